package routes

import Z5.ContentRouteObject
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.calratra.android.feature.character.content.route.LorsaLia
import app.calratra.android.feature.character.list.route.Character
import app.calratra.android.feature.pdp.route.PDP
import app.calratra.android.feature.profile.screens.profile.route.Profile
import app.calratra.android.feature.profile.screens.settings.route.Settings
import tls.g
import navigation.NavigationManager

/**
 * Index chooses which group of routes is added to the builder: 0 adds settings and profile, any
 * other value adds the content, character and PDP routes.
 */
class NavGraphContent(
    val navigationManager: NavigationManager,
    val index: Int,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Each g.o call registers one typed route class together with its deep links and its
     * composable.
     */
    override fun invoke(p1: NavGraphBuilder) {
        when (index) {

            0 -> {
                p1.composable<Settings>(deepLinks = Settings.deepLinks) {
                    SettingsDestination(navigationManager)(this, it)
                }
                //profile
                p1.composable<Profile>(deepLinks = Profile().deepLinks) {
                    ProfileRoute(navigationManager)(this, it)
                }
            }

            else -> {
                // Every destination shares the same navigationManager, so all of them navigate
                // through a single controller.
                g.o(
                    p1,
                    ContentRouteObject::class,
                    ContentRouteObject.deepLinks,
                    composableLambdaInstance(
                        529295155,
                        true,
                        VodScreenRoute(navigationManager)
                    )
                )

                g.o(
                    p1,
                    Character::class,
                    Character.deepLinks,
                    composableLambdaInstance(
                        1792477930,
                        true,
                        VodCharacterScreenRoute(
                            navigationManager
                        )
                    )
                )

                g.o(
                    p1,
                    LorsaLia::class,
                    LorsaLia().deepLinks,
                    composableLambdaInstance(
                        -1702914837,
                        true,
                        LorsaLiaRoute(
                            navigationManager
                        )
                    )
                )

                g.o(
                    p1,
                    PDP::class,
                    PDP().deepLinks,
                    composableLambdaInstance(-903340308, true, PdpRoute(navigationManager))
                )
            }
        }
    }

}
