package app.calratra.android.feature.navigation.graph

import app.calratra.android.feature.profile.screens.greeting.route.Greeting
import app.calratra.android.feature.profile.screens.login.route.Login
import navigation.NavigationManager

fun NavigationManager.navigateToLogin(planId: Int = 0) {
    navigate(Login(planId), null)
}

/** Leaves the current screen for the greeting, which takes its place. */
fun NavigationManager.navigateToGreeting() {
    val currentRoute = navController.currentDestination?.route ?: ""
    navigateAndPopUp(Greeting, true, currentRoute, false, false)
}
