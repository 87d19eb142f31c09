/*
 * Builds the enter and exit animation for a change between two back stack entries, keeping a
 * z-index per entry id in zIndices so the entry being shown draws above or below the one it
 * replaces. invoke reads the initial and target states as NavBackStackEntry2 and finds or seeds
 * the initial z-index. It shifts that value by one step, stores it under the target id, and builds
 * a ContentTransform from the dir, dirOut and sizeDir lambdas. When the initial entry is not in
 * entries, it returns a transform with no animation.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import collection.FloatValueMap
import routing.NavBackStackEntry2

internal class NavContentTransform(
    val zIndices: FloatValueMap<String>,
    val mapping: PaginationDirectionMapping,
    val dir: AnimatedContentTransitionScope<Any?>.() -> EnterTransition,
    val dirOut: AnimatedContentTransitionScope<Any?>.() -> ExitTransition,
    val sizeDir: AnimatedContentTransitionScope<Any?>.() -> SizeTransform?,
    val entries: State<List<NavBackStackEntry2>>,
    val reverse: MutableState<Boolean>,
) : (AnimatedContentTransitionScope<Any?>) -> ContentTransform? {
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): ContentTransform? {
        // The initial entry must still be in the current entries list to get the stored-z-index
        // transform; otherwise the else branch below runs.
        return if (entries.value.contains(scope.initialState as NavBackStackEntry2)) {
            // An entry without a stored z-index starts at 0
            var zIndex = zIndices.indexOf((scope.initialState as NavBackStackEntry2).id)
                .let { index ->
                    if (index >= 0) {
                        zIndices.values[index]
                    } else {
                        // Seeding the map means later transitions out of this entry find 0 instead
                        // of seeding again.
                        zIndices.set((scope.initialState as NavBackStackEntry2).id, 0f)
                        0f
                    }
                }
            // Moving forward raises the target above the current entry, moving back lowers it
            if ((scope.targetState as NavBackStackEntry2).id != (scope.initialState as NavBackStackEntry2).id) {
                if (mapping.popping.value || reverse.value) zIndex -= 1f else zIndex += 1f
            }
            // Worked example: initial z-index 2, moving forward gives the target 3; popping or
            // reverse gives 1; with the same id it stays 2.
            zIndices.set((scope.targetState as NavBackStackEntry2).id, zIndex)
            ContentTransform(
                scope.dir(),
                scope.dirOut(),
                zIndex,
                scope.sizeDir()
            )
        } else {
            // An initial entry that is absent from entries is swapped out at once.
            EnterTransition.None togetherWith ExitTransition.None
        }
    }
}
