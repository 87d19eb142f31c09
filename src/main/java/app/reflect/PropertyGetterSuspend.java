package app.reflect;

import functions.ComposableContent;

public interface PropertyGetterSuspend extends PropertyMember, ComposableContent {
    /**
     * Narrows getGetter's return type to SuspendGetter for this property kind.
     */
    SuspendGetter getGetter();
}
