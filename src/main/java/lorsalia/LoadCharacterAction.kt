/*
 * Defers one repository.fetchPage call for a character page as a suspend function value that
 * returns that call's result.
 */
package lorsalia

internal class LoadCharacterAction(
    val viewModel: LorsaLiaViewModel,
    val characterId: String,
    val limit: Int,
    val offset: Int,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        this.viewModel.repository.fetchPage(this.characterId, this.limit, this.offset)
}
