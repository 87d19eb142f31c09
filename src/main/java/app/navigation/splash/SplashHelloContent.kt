package app.navigation.splash

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import hello.HelloScreen

@Composable
fun AnimatedContentScope.SplashHelloContent(
    splash: NavBackStackEntry,
    onNavigate: (TabDestination) -> Unit
) {
    // Leaving the hello screen opens the main screen on its home tab.
    HelloScreen({ onNavigate(TabDestination.Home) })
}
