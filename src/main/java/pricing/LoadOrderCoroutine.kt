package pricing

/**
 * index is the plan position given to the purchase repository.
 */
class LoadOrderCoroutine(val viewModel: PricingViewModel, val index: Int) {

    suspend fun load(): Any {
        return viewModel.purchaseRepository.purchase(index)
    }
}
