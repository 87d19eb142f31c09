package app.calratra.android.feature.navigation.graph

import app.calratra.android.feature.character.content.route.LorsaLia
import app.calratra.android.feature.character.list.route.Character
import navigation.NavigationManager

/** Opens the character list. */
fun NavigationManager.navigateToCharacter() = navigate(Character, null)

/** Opens the contents of the character [id], the [selectedIndex]th of the list. */
fun NavigationManager.navigateToLorsaLia(id: String, selectedIndex: Int) = navigate(LorsaLia(id, selectedIndex), null)
