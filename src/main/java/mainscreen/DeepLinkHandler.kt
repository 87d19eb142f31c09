/*
 * Routes a launch intent's deep-link extras once login and terms-of-service status are known. A
 * logged-out user is sent to the launcher. For a logged-in user, the link type is resolved from
 * the type id or by matching the URL against each DeepLinkType pattern. The extras are then
 * removed, and the handler opens an external view intent, navigates, or redirects to login.
 */
package mainscreen

import android.content.Intent
import android.net.Uri
import app.calratra.android.activities.main.MainActivity
import deeplink.DeepLinkType

class DeepLinkHandler(
    private val activity: MainActivity,
    private val intent: Intent,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(
        isLoggedIn: Boolean,
        tosAccepted: Boolean,
    ) {
        with(activity) {
            if (isLoggedIn) {
                // Reading the lateinit property fails fast when it was never set
                navigationManager.navController
                with(this@DeepLinkHandler.intent) {
                    val isNotification = getBooleanExtra("DEEPLINK_IS_NOTIFICATION", false)
                    val deeplinkUrl = getStringExtra("DEEPLINK_URL")
                    val externalLink = getStringExtra("DEEPLINK_EXTERNAL_LINK").orEmpty()
                    val deeplinkTypeId = getIntExtra("DEEPLINK_TYPE_ID", 0)

                    // An explicit EXTERNAL_LINK id takes priority. Otherwise the first entry, in
                    // declaration order, whose regex matches the whole URL is chosen, and a
                    // missing URL is matched as an empty string. If nothing matches, deeplinkType
                    // stays null and the intent is left untouched.
                    val deeplinkType =
                        if (deeplinkTypeId == DeepLinkType.EXTERNAL_LINK.id) {
                            DeepLinkType.EXTERNAL_LINK
                        } else {
                            DeepLinkType.entries.firstOrNull {
                                Regex(it.regex).matchEntire(deeplinkUrl.orEmpty()) != null
                            }
                        }

                    // The extras are removed before navigating, so a later pass over this intent
                    // no longer sees the URL, type id or external link.
                    if (deeplinkType != null) {
                        removeExtra("DEEPLINK_URL")
                        removeExtra("DEEPLINK_TYPE_ID")
                        removeExtra("DEEPLINK_EXTERNAL_LINK")

                        // The extras are already gone even if this check fails. For example, a
                        // type matched from an empty URL with id 0 clears them but navigates
                        // nowhere.
                        if (!deeplinkUrl.isNullOrEmpty() || deeplinkTypeId != 0) {
                            val url = deeplinkUrl.orEmpty()
                            with(navigationManager) {
                                when (deeplinkType) {
                                    DeepLinkType.EXTERNAL_LINK -> {
                                        // Uses the separate external-link extra, not the deep-link
                                        // URL. A missing extra becomes an empty string before
                                        // parsing.
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalLink)))
                                    }

                                    DeepLinkType.SETTINGS -> {
                                        // Settings, and paywall types in the else branch, send the
                                        // user to login until the terms are accepted.
                                        if (tosAccepted) {
                                            navigateToDeepLink("exampleapp://settings")
                                        } else {
                                            navigateToDeepLink("jeekoapp://login")
                                        }
                                    }

                                    DeepLinkType.NEW_CHAT -> {
                                        val source =
                                            if (isNotification) {
                                                "NOTIFICATION"
                                            } else {
                                                "DEEP_LINK"
                                            }
                                        // Appends the source as a final path segment with exactly
                                        // one slash: "a/b/" and "a/b" both become
                                        // "a/b/NOTIFICATION" when the link came from a
                                        // notification.
                                        val deeplinkUrlWithTracking =
                                            if (url.endsWith("/")) url + source else "$url/$source"
                                        navigateToDeepLink(deeplinkUrlWithTracking)
                                    }

                                    else -> {
                                        if (deeplinkType.isPaywall && !tosAccepted) {
                                            navigateToDeepLink("jeekoapp://login")
                                        } else {
                                            navigateToDeepLink(url)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Not logged in: the extras are kept and the activity hands off to the launcher.
                activity.forwardToLauncher()
            }
        }
    }
}
