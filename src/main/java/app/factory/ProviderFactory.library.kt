/*
 * Returns one value per id from a single invoke(), so each instance, fixed to its id at
 * construction, acts as a zero-argument provider. Most ids yield serializers or descriptors for
 * navigation routes and enums, and others return fields held by other classes. Id 28 sets a
 * builder's value from the name coil3_disk_cache and returns what the builder makes.
 */
package app.factory

import Mb.K_2
import Mb.Z_2
import Mb.d

import Nb.q_2
import Nb.t_2
import Nb.x_2

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

import route.ContentRouteObject

import app.calratra.android.feature.character.list.route.Character
import app.calratra.android.feature.common.base.BaseRoute
import app.calratra.android.feature.navigation.graph.Graph
import app.calratra.android.feature.profile.screens.settings.route.Settings
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import d6.c_2
import d6.k_2

// Library roles of app.factory.ProviderFactory (route and enum serializers, composition-local
// defaults, Coil's disk cache), merged into the class by the shrinker; the libraries and the
// serialization plugin serve them, so they stay out of the build.
class ProviderFactory(val id: Int) : ba.a_2 {

    /**
     * Ids that are not listed fall to the else branch, and so do negative ids and ids above 28. Id
     * 4 is one of them.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> Settings.createSerializerDescriptor()
            // Ids 1 and 2 each pass the enum's fully qualified name along with every one of its
            // constants, taken from values().
            1 -> M1.p_2("io.ktor.util.date.WeekDay", WeekDay.values())
            2 -> M1.p_2("io.ktor.util.date.Month", Month.values())
            // Id 3 never returns a value, so a caller that asks for it always gets this exception.
            3 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            5 -> Pricing.createSerializerDescriptor()
            6 -> d(K_2.a, 0)
            7 -> Nb.A_2.b
            8 -> t_2.b
            9 -> q_2.b
            10 -> x_2.b
            11 -> Nb.f_2.b
            12 -> Character.createSerializer()
            13 -> BaseRoute.createSerializer()
            // Id 14 pairs the VOD route's qualified name with the ContentRouteObject instance and
            // an empty annotation array.
            14 -> Z_2("app.calratra.android.feature.vod.screens.route.VOD", ContentRouteObject, emptyArray<Annotation>())
            15 -> ViewModelLazy.a()
            16 -> LocalLifecycleOwnerKt.a()
            17 -> LocalViewModelStoreOwner.a()
            18 -> {
                // Reads the composition local so its holder is initialized before the value is returned
                val compositionLocal: ProvidableCompositionLocal<*> = d6.q_2.a
                c_2.a
            }
            19 -> k_2.a
            20 -> B9.e_2()
            21 -> Graph.createSerializer()
            22 -> Graph.Ai.createSerializer()
            23 -> Graph.Auth.createSerializer()
            24 -> Graph.Payment.createSerializer()
            25 -> Graph.Settings.createSerializer()
            26 -> Graph.Splash.createSerializer()
            27 -> Graph.VOD.createSerializer()
            28 -> {
                // A new builder is made on every call with id 28, so no result is shared between
                // calls.
                val builder = g6.a_2()
                builder.a = gc.k_2.v.e("coil3_disk_cache")
                builder.a()
            }
            else -> w2.d()
        }
    }
}
