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
    // The tab destination callback is handed straight to HelloScreen.
    HelloScreen(onNavigate)
}
