package app.navigation.splash

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.Graph
import app.calratra.android.feature.splash.hello.route.Hello
import navigation.NavigationManager

// The splash graph's screens cross-fade over 700 ms both ways.
fun EnterFwd(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn(tween(700))
fun ExitFwd(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut(tween(700))
/**
 * scope is never read, so the fade is the same whatever entries are involved. Keep all four in
 * step.
 */
fun EnterBack(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = fadeIn(tween(700))
fun ExitBack(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = fadeOut(tween(700))

/** Opens the hello intro in place of the splash graph, so back does not return to the splash. */
fun NavigationManager.navigateToHello(isIran: Boolean, isMute: Boolean) =
    navigateAndPopUp(Hello(isIran, isMute), true, Graph.Splash, false, false)
