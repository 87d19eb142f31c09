/*
 * Maps an integer kind, fixed at construction, to one of several small callbacks in a single
 * function object. The results include 700 ms fade-in and fade-out animations, an entry id, string
 * lengths, an optional cast, a saved-state view model, a parent-graph lookup, a single-top option,
 * a destination id and a profile deep link. Each case casts its input to the type it needs, so a
 * mismatched input throws ClassCastException.
 */
package app.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.calratra.android.feature.profile.screens.profile.route.Profile
import element.TypedElement
import media.MediaTypes
import navstate.SavedStateViewModel
import routing.NavBackStackEntry2
import routing.NavDeepLinkBuilder
import routing.NavDestination
import routing.NavOptionsBuilder

// Several small navigation callbacks, chosen by kind
class NavSpecFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // Any kind below 0 or above 20 falls to the else branch, which casts the input to
        // NavDeepLinkBuilder.
        return when (kind) {
            0 -> fadeIn(tween(700))
            1 -> fadeOut(tween(700))
            2 -> fadeIn(tween(700))
            3 -> fadeOut(tween(700))
            4 -> fadeIn(tween(700))
            5 -> (input as NavBackStackEntry2).id
            6 -> fadeOut(tween(700))
            7 -> fadeIn(tween(700))
            8 -> fadeOut(tween(700))
            9 -> fadeIn(tween(700))
            10 -> fadeOut(tween(700))
            11 -> fadeOut(tween(700))
            12 -> Unit
            13 -> (input as CharSequence).length
            14 -> (input as MediaTypes).value.length
            // The safe cast yields null for any other input instead of throwing.
            15 -> input as? TypedElement
            16 -> SavedStateViewModel((input as CreationExtras).createSavedStateHandle())
            17 -> {
                val destination = input as NavDestination
                val parent = destination.parent
                // The parent graph is returned only when this destination is that graph's start
                // destination: with startId 5, a destination with id 5 gets its parent, and id 6
                // gets null.
                if (parent == null || parent.graphInfo.startId != destination.info.id) null else parent
            }
            18 -> {
                val destination = input as NavDestination
                val parent = destination.parent
                if (parent == null || parent.graphInfo.startId != destination.info.id) null else parent
            }
            19 -> {
                (input as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            20 -> (input as NavDestination).info.id
            else -> Profile.navDeepLinkBuilder(input as NavDeepLinkBuilder)
        }
    }
}
