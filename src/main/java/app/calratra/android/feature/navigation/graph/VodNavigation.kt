package app.calratra.android.feature.navigation.graph

import navigation.NavigationManager

/** Opens the VOD tab, keeping the current screen under it. */
fun NavigationManager.navigateToVOD() = navigate(Graph.VOD, null)
