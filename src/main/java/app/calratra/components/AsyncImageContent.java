/*
 * Captures the arguments of one iconButtonCard call so the same call can run again later as a
 * Function2 that takes a Composer and a changed value. The constructor stores nine values, and
 * invoke hands them back in the same order. Both flag words pass through
 * RecomposeScopeImplKt.updateChangedFlags on the way, and no field changes after construction.
 */
package app.calratra.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AsyncImageContent implements Function2 {
    public final Function2 content;
    public final long backgroundColor;
    public final long borderColor;
    public final float borderWidth;
    /**
     * Flag words for the two trailing int parameters of iconButtonCard, kept exactly as given
     * until invoke adjusts them.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final Function0 imageModel;
    public final Modifier modifier;
    public final Shape shape;

    public AsyncImageContent(Function0 imageModel, Shape shape, long backgroundColor, Modifier modifier, long borderColor, float borderWidth, Function2 content, int changedFlags, int changedFlags2) {
        this.imageModel = imageModel;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The changed argument is unboxed and then ignored. The stored flags are passed through
     * updateChangedFlags, with bit 0 forced on the first set, like the other wrappers here.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        CalratraCharacterComponentsKt.iconButtonCard(this.imageModel, this.shape, this.backgroundColor, this.modifier, this.borderColor, this.borderWidth, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        // Function2 must return an Object, so Unit.INSTANCE is returned as Kotlin's no-result
        // value.
        return Unit.INSTANCE;
    }
}
