/*
 * Renders CharacterSkeleton2 with the composer and the modifier given at construction, whatever
 * view state it is invoked with.
 */
package character.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import characterstate.CharacterViewState

class CharacterCarouselContentLambda(private val modifier: Modifier) : Function3<CharacterViewState, Composer?, Int, Unit> {
    @Composable
    override fun invoke(it: CharacterViewState, composer: Composer?, i: Int) {
        CharacterSkeleton2(composer, modifier)
    }
}
