/*
 * Produces one object per call, chosen by the integer passed at construction. The results are
 * theme holders, a main-thread Handler, recorders, empty collections, single-service lists, a
 * ViewModel factory or a reflected method. Because it is a () -> Any?, an instance can go wherever
 * a zero-argument producer is expected. The caller must cast the result to the type its code
 * yields. Codes outside 0 to 22 reach the reflective fallback.
 */
package app.ui.theme

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.auth.factory.ServiceFactory
import app.calratra.android.feature.profile.screens.greeting.route.Greeting
import app.calratra.components.CalratraAsyncImageState
import app.provider.ProviderService
import app.provider.ProviderState
import app.theme.ColorScheme
import app.theme.DimensionSet
import app.theme.FlagState
import app.theme.NavigationState
import app.theme.ScaffoldState
import audio.recording.FlacRecorder
import colors.ErrorColor
import defaults.Defaults
import holder.ValueHolder
import java.util.Arrays
import java.util.ServiceConfigurationError
import loading.ServiceLists
import unnamed.AacRecordHolder
import unnamed.AudioRecordHolder
import viewmodels.ExtrasFactory
import viewmodels.HandlesViewModel

class StateProviderFactory(@JvmField val initializer: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Most branches construct a new object on every call. Codes 7 and 10 return whatever
        // Defaults.instance and ErrorColor.defaultValue hold.
        return when (initializer) {
            0 -> ColorScheme()
            1 -> NavigationState()
            2 -> ScaffoldState()
            3 -> DimensionSet()
            4 -> FlagState(false)
            5 -> mutableStateOf(CalratraAsyncImageState.INIT)
            6 -> Handler(Looper.getMainLooper())
            7 -> Defaults.instance
            8 -> Greeting.createSerializer()
            9 -> ProviderState(
                ValueHolder()
            )
            10 -> ErrorColor.defaultValue
            // Codes 11 and 16 never return, because error throws IllegalStateException with the
            // given message.
            11 -> error("CalratraScaffoldState not provided")
            12 -> AudioRecordHolder()
            13 -> FlacRecorder()
            14 -> AacRecordHolder()
            15 -> LinkedHashMap<Any, Any>()
            16 -> error("CalratraNavigationState not provided")
            17 -> {
                // The service implementations bundled with the app.
                val iterator = try {
                    Arrays.asList(ProviderService()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                // The list holds exactly one element when ServiceLists.wrap receives it.
                ServiceLists.wrap(iterator.asSequence().toList())
            }
            18 -> {
                val iterator = try {
                    Arrays.asList(ServiceFactory()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceLists.wrap(iterator.asSequence().toList())
            }
            19 -> ArrayList<Any>()
            20 -> ArrayList<Any>()
            21 -> SavedStateViewModelFactory()
            // Registers HandlesViewModel with its initializer and builds the factory. Each call
            // yields a separate factory.
            22 -> InitializerViewModelFactoryBuilder().apply {
                addInitializer(HandlesViewModel::class, ExtrasFactory(16))
            }.build()
            else -> {
                // Returns the reflected public no-argument Method, not the result of calling it.
                // Any failure to load the class or find the method yields null.
                try {
                    val className = "io.ktor.utils.io.jvm.javaio.PollersKt"
                    val methodName = "isParkingAllowed"

                    val clazz = Class.forName(className)
                    val method = clazz.getMethod(methodName)
                    method
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }
}
