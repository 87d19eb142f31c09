/*
 * Restarts one of five composables that take two leading arguments plus flag words, chosen by
 * kind: the FAQ list, a dialog image, a single or multiple permission lifecycle check, or, for any
 * other kind, a toast. The fields first and second hold those two arguments and are cast per
 * branch, so their types must match kind or invoke throws ClassCastException. As in the sibling
 * handlers, p1 is the Composer and p2 is only null-checked. The changed flags get bit 0 set and go
 * through updateChangedFlags, while changedDefault passes through unchanged.
 */
package pricing;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import toast.ToastKt;
import toast.ToastState;

import unnamed.BasicDialogKt;
import unnamed.DialogMediaContent;

import permissions.PermissionState;
import permissions.PermissionsContentLifecycleCheckerKt;

import lists.ItemList;

import kotlin.jvm.functions.Function2;

// Multi Composable Handler
public final class MultiComposableLambda implements ComposableContent {
    public final int kind;
    /**
     * Per kind, this is an ItemList, a DialogMediaContent, a PermissionState, a List, or a
     * ToastState.
     */
    public final Object first;
    /**
     * A Modifier for kinds 0 and 1 and the default branch, and a Lifecycle.Event for kinds 2 and
     * 3.
     */
    public final Object second;
    public final int changed;
    public final int changedDefault;

    public MultiComposableLambda(Object first, Object second, int changed, int changedDefault, int kind) {
        this.kind = kind; // Store type of composable here
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;

        switch (kind) {
            case 0:
                num.getClass();
                // With changed = 2 the argument is updateChangedFlags(3). With changed = 3 it is
                // the same, since bit 0 is already set.
                int safeChanged0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int composableInt0 = this.changedDefault;
                PricingScreenKt.showFrequentlyQuestions((ItemList) this.first, (Modifier) this.second, composer, safeChanged0, composableInt0);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                int safeChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int composableInt1 = this.changedDefault;
                BasicDialogKt.updateDefaultDialogImageComponent((DialogMediaContent) this.first, (Modifier) this.second, composer, safeChanged1, composableInt1);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int safeChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int composableInt2 = this.changedDefault;
                // Kinds 2 and 3 differ only in taking one PermissionState rather than a List of
                // them, and both pair it with the Lifecycle.Event in second.
                PermissionsContentLifecycleCheckerKt.PermissionLifecycleCheckerEffect((PermissionState) this.first, (Lifecycle.Event) this.second, composer, safeChanged2, composableInt2);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int safeChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int composableInt3 = this.changedDefault;
                PermissionsContentLifecycleCheckerKt.PermissionsLifecycleCheckerEffect((List) this.first, (Lifecycle.Event) this.second, composer, safeChanged3, composableInt3);
                return Unit.INSTANCE;
            // Every kind other than 0 to 3 reaches the toast branch.
            default:
                num.intValue();
                int safeChanged4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int composableInt4 = this.changedDefault;
                ToastKt.CalratraToast((ToastState) this.first, (Modifier) this.second, composer, safeChanged4, composableInt4);
                return Unit.INSTANCE;
        }
    }
}
