/*
 * Registers one group of typed routes on a navigation graph builder, with the group chosen by
 * index. Each route's screen is drawn by a small destination class built from the shared
 * NavigationManager.
 */
package routes

import route.vod.ContentRouteObject
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.calratra.android.feature.character.content.route.LorsaLia
import app.calratra.android.feature.character.list.route.Character
import app.calratra.android.feature.pdp.route.PDP
import app.calratra.android.feature.profile.screens.profile.route.Profile
import app.calratra.android.feature.profile.screens.settings.route.Settings
import navigation.NavigationManager

/**
 * An index of 0 adds the Settings and Profile routes. Any other value adds the content, Character,
 * LorsaLia and PDP routes.
 */
class NavGraphContent(
    val navigationManager: NavigationManager,
    val index: Int,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Each composable call registers one typed route class together with its deep links and its
     * composable.
     */
    override fun invoke(p1: NavGraphBuilder) {
        when (index) {

            0 -> {
                p1.composable<Settings>(deepLinks = Settings.deepLinks) {
                    // A new SettingsDestination is built each time this entry composes. It is
                    // invoked with the AnimatedContentScope receiver and the back-stack entry.
                    SettingsDestination(navigationManager)(this, it)
                }
                //profile
                p1.composable<Profile>(deepLinks = Profile().deepLinks) {
                    ProfileRoute(navigationManager)(this, it)
                }
            }

            else -> {
                p1.composable<ContentRouteObject>(deepLinks = ContentRouteObject.INSTANCE.deepLinks) { VodScreenRoute(navigationManager)(this, it) }

                p1.composable<Character>(deepLinks = Character.deepLinks) { VodCharacterScreenRoute(navigationManager)(this, it) }

                p1.composable<LorsaLia>(deepLinks = LorsaLia().deepLinks) { LorsaLiaRoute(navigationManager)(this, it) }

                p1.composable<PDP>(deepLinks = PDP().deepLinks) { PdpRoute(navigationManager)(this, it) }
            }
        }
    }

}
