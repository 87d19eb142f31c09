/*
 * Closed set of navigation graph keys, each a serializable singleton with a string name. Because
 * the class is sealed, a when over Graph is exhaustive only when it covers all six.
 */
package app.calratra.android.feature.navigation.graph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
sealed class Graph(val graph: String) {
    @Serializable
    @Keep
    data object Splash : Graph("splash_graph")
    @Serializable
    @Keep
    data object Auth : Graph("auth_graph")
    @Serializable
    @Keep
    data object Ai : Graph("ai_graph")
    @Serializable
    @Keep
    data object Settings: Graph("settings_graph")
    @Serializable
    @Keep
    data object VOD: Graph("vod_graph")
    @Serializable
    @Keep
    data object Payment : Graph("payment_graph")
}
