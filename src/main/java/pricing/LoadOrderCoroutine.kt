/*
 * Suspends on the view model's purchaseRepository.purchase for the given index and returns its
 * result.
 */
package pricing

class LoadOrderCoroutine(val viewModel: PricingViewModel, val index: Int) {

    suspend fun load() =
        viewModel.purchaseRepository.purchase(index)
}
