package lorsalia

/**
 * Deferred fetch, so the repository call runs only when the launcher invokes it.
 */
internal class LoadCharacterAction(
    val viewModel: LorsaLiaViewModel,
    val characterId: String,
    val page: Int,
    val size: Int,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        this.viewModel.repository.fetchPage(this.characterId, this.page, this.size)
}
