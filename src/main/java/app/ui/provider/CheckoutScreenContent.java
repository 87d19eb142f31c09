/*
 * Composable content lambda for the checkout screen's bottom payment bar. It remembers a function
 * reference to the view model's purchaseRequest and rebuilds it only when the view model instance
 * changes. It then reads the label from the current CheckoutDetails and passes the click handler
 * and label to invokePaymentBottomBarDefault.
 */
package app.ui.provider;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.checkout.CheckoutDetails;

import app.search.SettingsFunctionReference;

import app.state.StateWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class CheckoutScreenContent implements Function2 {
    public final CheckoutViewModel viewModel;

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-376802882, i, -1, "app.calratra.android.feature.purchase.screen.checkout.CheckoutScreen.<anonymous> (CheckoutScreen.kt:105)");
            }
            // The replace group scopes the remembered slot, so rememberedValue and
            // updateRememberedValue touch the same entry; endReplaceGroup must follow.
            composer.startReplaceGroup(-653375526);
            CheckoutViewModel viewModel = this.viewModel;
            boolean changedInstance = composer.changedInstance(viewModel);
            Object current = composer.rememberedValue();
            // A reference is built on first composition, when the slot is empty, or when another
            // view model instance arrives, so clicks never target a stale view model.
            if (changedInstance || current == Composer.Companion_2.getEmpty()) {
                SettingsFunctionReference reference = new SettingsFunctionReference(0, viewModel, CheckoutViewModel.class, "purchaseRequest", "purchaseRequest()V", 0, 4);
                composer.updateRememberedValue(reference);
                current = reference;
            }
            KFunction function = (KFunction) current;
            composer.endReplaceGroup();
            Function0 onClick = (Function0) function;
            // data is null when no details are loaded; a null label becomes an empty string below.
            CheckoutDetails content = (CheckoutDetails) ((StateWrapper) viewModel.uiState.getValue()).data;
            String text;
            if (content != null) {
                text = content.label;
            } else {
                text = null;
            }
            CheckoutScreenKt.invokePaymentBottomBarDefault(onClick, text == null ? "" : text, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public CheckoutScreenContent(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
