/*
 * Fills an AdsTrackingScope's loading, success and error handlers from the stored flag, view
 * model, index and position, picking one of two handler sets by kind.
 */
package lorsalia

import callback.AdsTrackingScope
import app.search.SearchPairLambda
import character.list.CharacterListSetupLambda
import character.list.CharacterViewModel
import app.viewmodel.EventViewModel

/**
 * Used as a plain function value: each call overwrites the scope's three handlers and keeps no
 * state of its own.
 */
internal class ApiConfigurator(
    val enabled: Boolean,
    val viewModel: EventViewModel,
    val selectedIndex: Int,
    val position: Int,
    val kind: Int,
) : (AdsTrackingScope) -> Unit {
    override fun invoke(scope: AdsTrackingScope) {
        // Kind 0 must come with a LorsaLiaViewModel and any other kind with a
        // CharacterViewModel, or the cast throws ClassCastException.
        when (kind) {
            // Each branch passes its own numbers to LottieLambda and SearchPairLambda: 0 and 1
            // here, 1 and 2 below.
            0 -> {
                val vm = viewModel as LorsaLiaViewModel
                scope.onLoading=LottieLambda(this@ApiConfigurator.enabled, vm, 0)
                scope.onSuccess=SetupLambda(vm, this@ApiConfigurator.enabled, this@ApiConfigurator.selectedIndex, this@ApiConfigurator.position)
                scope.onError=SearchPairLambda(this@ApiConfigurator.enabled, vm, 1)
            }
            else -> {
                val vm = viewModel as CharacterViewModel
                scope.onLoading=LottieLambda(this@ApiConfigurator.enabled, vm, 1)
                scope.onSuccess=CharacterListSetupLambda(vm, this@ApiConfigurator.enabled, this@ApiConfigurator.selectedIndex, this@ApiConfigurator.position)
                scope.onError=SearchPairLambda(this@ApiConfigurator.enabled, vm, 2)
            }
        }
    }
}
