package app.calratra.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.AppTheme
import android.content.Context
import app.di.ApplicationComponent
import coil3.ImageLoader
import coil3.SingletonImageLoader
import components.ComponentHolder

/**
 * The application component's ImageLoader (ServiceProvider kind 6), looked up once on the
 * application context as the Java form did; an application without the component (a plain test
 * host) gets Coil's singleton loader.
 */
internal fun appImageLoader(context: Context): ImageLoader =
    (context.applicationContext as? ComponentHolder)
        ?.let { (it.generatedComponent() as? ApplicationComponent)?.encryptionProvider?.get() as ImageLoader? }
        ?: SingletonImageLoader.get(context.applicationContext)

enum class CalratraAsyncImageState { INIT, LOADING, SUCCESS, FAILED }

/** The name the first commit's image states (StateSetter, VideoListItemContent) use for it. */
typealias ImageColorFilter = CalratraAsyncImageState

/** What shows while the image is not loaded: nothing, a shimmer, or the placeholder content. */
enum class ImagePlaceholder { NONE, SHIMMER, PLACE_HOLDER }

/**
 * Kotlin form of components/AsyncImageKt.java's CalratraAsyncImage: loads [model] (sized to the
 * measured width) through Coil, retries failed loads up to [retryLimit] times, and shows the
 * loading overlay of [placeholder] until the image is in.
 */
@Composable
fun CalratraAsyncImage(
    model: String?,
    modifier: Modifier = Modifier,
    placeholder: ImagePlaceholder = ImagePlaceholder.SHIMMER,
    backgroundColor: Color = AppTheme.colorSchema.imageBackground,
    shape: Shape? = null,
    colorFilter: ColorFilter? = null,
    retryLimit: Int = 3,
    state: CalratraAsyncImageState? = null,
    onStateChanged: ((CalratraAsyncImageState) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Crop,
    placeholderContent: (@Composable () -> Unit)? = null,
) {
    val context = LocalContext.current
    val imageLoader = remember(context) { appImageLoader(context) }
    val box = remember { mutableStateOf(CalratraAsyncImageState.INIT) }
    val retry = remember(model) { mutableIntStateOf(0) }
    val attempt = remember(model) { mutableIntStateOf(0) }
    val loaded = remember { mutableStateOf(false) }
    val status = state ?: box.value
    BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
        AsyncImageContent3(
            model, retryLimit, status, placeholderContent, context, retry, attempt, imageLoader, status,
            PainterStateListener(status, retryLimit, model.orEmpty(), retry.intValue, state, onStateChanged, box, retry),
            loaded, contentScale, colorFilter, placeholder, Modifier, shape, backgroundColor, placeholderContent ?: {}
        ).invoke(this)
    }
}
