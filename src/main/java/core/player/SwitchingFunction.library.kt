/*
 * Picks one of many unrelated jobs by caseIndex and runs it on a single untyped payload. Each
 * branch first casts payload to the type it expects, then returns either Unit or the object it
 * built. The two largest branches do image loading. Case 15 decodes a raster image with
 * BitmapFactory: a bounds pass, an EXIF orientation read, sampling and density scaling, then a
 * flip-and-rotate redraw. Case 25 loads an SVG and fits it into a sized painter or bitmap. Other
 * branches build serialization descriptors, size a memory cache, collect classpath roots, send an
 * HTTP/2 ping and fetch a back stack entry's saved-state handle.
 */
package core.player

import ai.AiViewModel
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.platform.TextToolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.DataHub
import app.calratra.android.activities.launcher.LauncherActivity
import app.calratra.android.core.utils.model.AssistantStateType
import app.savedstate.SavedStateObserver
import app.savedstate.SavedStateOwner
import app.serial.PaginationComponents
import app.assistance.ui.AssistanceScreenBase
import buffer.DataBuffer
import callbacks.ActionCallback
import character.list.CharacterViewModel
import lorsalia.LorsaLiaViewModel
import classpath.ClasspathScanner
import classpath.ZipFileSystems
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.android.gms.internal.measurement.J1_2
import compose.ComposeNodeHelper
import coroutines.CoroutineJob
import coroutines.CoroutineLauncher
import coroutines.DefaultDispatchers
import coroutines.IoDispatchers
import css.RuleParser
import decoding.DecodeResult
import decoding.ErrorTrackingSource
import decoding.ExifSourceStream
import decoding.ImagePaints
import decoding.ImageRequest
import decoding.ImageSource
import decoding.OrientationPolicy
import decoding.PlayerControlButtonUpdate
import descriptors.PolymorphicDescriptor
import descriptors.SerialKinds
import descriptors.SetupLambda
import dispatch.EventDispatcher
import errors.IllegalBranchException
import app.launcher.ui.EventStateHolder
import app.launcher.ui.ObserveEventsAction
import app.launcher.ui.StringCollector
import exif.ExifReader
import files.FileRef
import http2.ErrorCode
import http2.Http2Session
import image.svg.ResourceLoader
import image.svg.SvgKeys
import image.svg.SvgPainter
import imageoptions.ConfigKeys
import imageoptions.SizeKeys
import imaging.DecodedImage
import imaging.DecodedImages
import imaging.MediaItemClickAction
import io.ktor.utils.io.H_2
import app.state.LoadedState
import memory.CacheBuilder
import app.network.pipeline.NavOptionsAction
import navigation.DeepLinkPattern
import navigation.NavBackStackEntry2
import navstate.SavedStateViewModel
import painting.PainterHolder
import producers.ProducerBlock
import producers.ResultProvider
import producers.WriteRequest
import scaling.DecodeUtils
import serializers.GraphSerializer
import app.serialization.PolymorphicSerializer
import serializers.SwitchingAction
import serializers.SwitchingBuilder
import sizes.SizeHolder
import sizing.Precision
import app.geometry.Size2
import sources.FullScreenButtonUpdate
import streams.SourceInputStream
import svg.parse.SvgDocument
import svg.parse.SvgLength
import svg.parse.SvgReader
import svg.parse.SvgRect
import svgload.Interpreter
import text.StringPrefixes
import text.StringSearch
import tls.parseSvgDocument
import callback.AdsTrackingScope
import callback.AdsTrackingStarter
import callback.SuccessCallHandler
import util.ArrayUtils
import vector.SvgImage
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections

// Library roles of core.player.SwitchingFunction (image decoding, SVG, HTTP/2, serialization
// descriptors, classpath scanning, navigation), merged into the class by the shrinker; the
// libraries serve them, so they stay out of the build.
class SwitchingFunction(val payload: Any?, val caseIndex: Int) : ActionCallback<Any?> {
    /**
     * Any caseIndex without its own branch falls to the else branch, which needs a String payload;
     * a payload of the wrong type for the chosen index fails at its cast.
     */
    override fun invoke(): Any? = when (caseIndex) {
        1 -> {
            val owner = payload as SavedStateOwner
            // The observer is given the same owner whose lifecycle it is added to.
            owner.lifecycle.addObserver(SavedStateObserver(owner))
            Unit
        }
        2 -> {
            val serializer = payload as PolymorphicSerializer<*>
            // Builds a polymorphic-kind descriptor named kotlinx.serialization.Polymorphic with no
            // type parameters, passing a SwitchingAction over the serializer with index 0.
            val descriptor = J1_2.d(
                "kotlinx.serialization.Polymorphic",
                SerialKinds.polymorphic,
                emptyArray(),
                SwitchingAction(serializer, 0)
            )
            // Pairs the descriptor with the serializer's baseClass so the result records which
            // class hierarchy it covers.
            PolymorphicDescriptor(descriptor, serializer.baseClass)
        }
        3 -> {
            val serializer = payload as GraphSerializer
            // Same construction as case 2, but of structure-class kind under the Graph name, with
            // a SwitchingBuilder over the serializer.
            J1_2.d(
                "app.calratra.android.feature.navigation.graph.Graph",
                SerialKinds.structureClass,
                emptyArray(),
                SwitchingBuilder(serializer, 0)
            )
        }
        4 -> {
            val descriptor = payload as SetupLambda
            PaginationComponents.wrapDescriptor(descriptor, descriptor.kind)
        }
        11 -> {
            val session = payload as Http2Session
            // If writing the ping throws IOException, the whole connection is failed with
            // PROTOCOL_ERROR as both error codes, and the exception is passed along.
            try {
                session.writer.ping(2, 0, false)
            } catch (e: IOException) {
                session.failConnection(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
            Unit
        }
        12 -> {
            (payload as SizeHolder).size / 2
        }
        13 -> {
            ArrayUtils.fromPair(payload as Pair<*, *>)
        }
        14 -> {
            // The cache is capped at a share of the app's memory: 20% by default and 15% on
            // low-RAM devices. If getting the ActivityManager throws, including a null service
            // failing the !! check, the 20% default stays.
            val builder = CacheBuilder(0)
            val context = (payload as DataHub).value as Context
            var percent = 0.2
            try {
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                if (activityManager.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (e: Exception) {
                // Keep the default percentage.
            }
            builder.maxSizePercent(percent, context)
            builder.build()
        }
        15 -> {
            // Decodes in two passes over one buffered source. The first pass reads only the
            // bounds, mime type and EXIF data; the second is the real decode with sample size and
            // density set. ErrorTrackingSource records read failures, and the recorded exception
            // is rethrown after the bounds pass, the EXIF read and the final decode. This keeps a
            // stream error from passing as a bad or partial image.
            val options = BitmapFactory.Options()
            val request = payload as ImageRequest
            val source = (request.source as ImageSource).openBuffered()
            val errorSource = ErrorTrackingSource(source)
            val buffered = FullScreenButtonUpdate.buffer(errorSource)
            // Read only the bounds and the mime type first.
            options.inJustDecodeBounds = true
            // The bounds pass and the EXIF reader read through peek(), leaving the main stream
            // unconsumed. The full decode later relies on this to read buffered from its first
            // byte.
            BitmapFactory.decodeStream(SourceInputStream(buffered.peek(), 2), null, options)
            errorSource.exception?.let { throw it }
            options.inJustDecodeBounds = false
            ImagePaints.paint
            val mimeType = options.outMimeType
            request.exifPolicy as OrientationPolicy
            // Only JPEG, WebP, HEIC and HEIF are probed for EXIF; any other or unknown mime type
            // gets PlayerControlButtonUpdate.NONE.
            val exifData = if (mimeType != null && (mimeType == "image/jpeg" ||
                    mimeType == "image/webp" || mimeType == "image/heic" ||
                    mimeType == "image/heif")) {
                ExifReader.enabled
                val exif = ExifReader(ExifSourceStream(SourceInputStream(buffered.peek(), 2)))
                val orientation = exif.readOrientation()
                // The mirrored EXIF orientations are 2, 4, 5 and 7. Traced with the mapping below,
                // 7 gives a flip plus 90 degrees, and 4 gives a flip plus 180.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                // Map the EXIF orientation to a rotation in degrees.
                val rotationDegrees = when (exif.readOrientation()) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                PlayerControlButtonUpdate(isFlipped, rotationDegrees)
            } else {
                PlayerControlButtonUpdate.NONE
            }
            errorSource.exception?.let { throw it }
            options.inMutable = false
            val colorSpaceKey = ConfigKeys.colorSpaceKey
            val imageOptions = request.options
            // A color space from the options is set only when one is present; otherwise the
            // decoder's default stays.
            if (DecodedImages.getExtra(imageOptions, colorSpaceKey) as ColorSpace? != null) {
                options.inPreferredColorSpace = DecodedImages.getExtra(imageOptions, colorSpaceKey) as ColorSpace?
            }
            // The premultiplied extra is cast to a non-null Boolean, so the options must carry a
            // value for it.
            options.inPremultiplied = DecodedImages.getExtra(imageOptions, ConfigKeys.premultipliedKey) as Boolean
            var config = DecodedImages.getExtra(imageOptions, ConfigKeys.configKey) as Bitmap.Config?
            val rotation = exifData.rotationDegrees
            val isFlipped = exifData.isFlipped
            // A flip or rotation requires a later redraw onto a software Canvas, which cannot read
            // a HARDWARE bitmap. So a missing or HARDWARE config becomes ARGB_8888.
            if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is used only when the options allow it, the config is ARGB_8888 and the
            // source is JPEG, which has no alpha to lose.
            if (DecodedImages.getExtra(imageOptions, ConfigKeys.rgb565Key) as Boolean &&
                config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            // outConfig comes from the bounds pass. An RGBA_F16 source keeps that config unless
            // HARDWARE was chosen.
            options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }
            val outWidth = options.outWidth
            if (outWidth > 0 && options.outHeight > 0) {
                val outHeight = options.outHeight
                // For 90 or 270 degrees, width and height are swapped, so sizing is done on the
                // image as it will appear. For example, a 4000x3000 photo with rotation 90 is
                // sized as 3000x4000.
                val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                val size = DecodedImages.getExtra(imageOptions, SizeKeys.sizeKey) as Size2
                val targetSize = imageOptions.size
                val scale = imageOptions.scale
                val packed = DecodeUtils.computeDstSize(srcWidth, srcHeight, targetSize, scale, size)
                // computeDstSize packs the target size in one Long: width in the high 32 bits,
                // height in the low 32.
                val dstWidth = (packed shr 32).toInt()
                val dstHeight = (packed and 0xffffffffL).toInt()
                // highestOneBit rounds each integer ratio down to a power of two. For example,
                // 3000 / 1000 = 3 becomes 2, and 4000 / 900 = 4 stays 4.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                // Taking the smaller power keeps both sampled sides at or above their targets.
                // Ordinal 1 takes the larger power, which can leave one side below its target.
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw IllegalBranchException(0)
                }
                // A source smaller than its target gives a ratio of 0, and highestOneBit(0) is 0,
                // so the sample is raised to 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                // Ratio of target size to sampled size on each side. For example, source 3000,
                // sample 2 and target 1000 give 1000 / 1500 ≈ 0.667.
                val widthPercent = dstWidth / (srcWidth / sample)
                val heightPercent = dstHeight / (srcHeight / sample)
                var multiplier = when (scale.ordinal) {
                    0 -> Math.max(widthPercent, heightPercent)
                    1 -> Math.min(widthPercent, heightPercent)
                    else -> throw IllegalBranchException(0)
                }
                // With INEXACT precision the multiplier is capped at 1, so the decode only shrinks
                // the image or leaves it as is.
                if (imageOptions.precision == Precision.INEXACT && multiplier > 1.0) {
                    multiplier = 1.0
                }
                val unscaled = multiplier == 1.0
                options.inScaled = !unscaled
                // Calculate the density to scale by.
                if (!unscaled) {
                    // BitmapFactory scales by inTargetDensity / inDensity. Pinning one of the two
                    // at Int.MAX_VALUE keeps the other within Int range. A multiplier of 2.0 gives
                    // inDensity ≈ Int.MAX_VALUE / 2, and 0.667 gives inTargetDensity ≈ 0.667 ×
                    // Int.MAX_VALUE.
                    if (multiplier > 1.0) {
                        options.inDensity = DecodeUtils.roundToInt(Int.MAX_VALUE / multiplier)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = DecodeUtils.roundToInt(Int.MAX_VALUE * multiplier)
                    }
                }
            } else {
                // Without usable bounds, the image is decoded at full size with no scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }
            // use closes the buffered source after the decode, also when the decode throws.
            val decoded = buffered.use {
                BitmapFactory.decodeStream(SourceInputStream(buffered, 2), null, options)
            }
            errorSource.exception?.let { throw it }
            var bitmap = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            val context = imageOptions.context
            // Matching the display density that BitmapDrawable takes from resources keeps the
            // drawable's intrinsic size equal to the bitmap's pixel size.
            bitmap.density = context.resources.displayMetrics.densityDpi
            // Apply the EXIF flip and rotation.
            if (isFlipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    // The flip is applied before the rotation, and both pivot on the bitmap's
                    // center.
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                // Mapping the bounds shows where the turned image lands, and the translate moves
                // its top-left corner back to the origin. For example, a 400x300 bitmap rotated 90
                // degrees about (200,150) maps to left 50, top -50, so it is shifted by (-50, 50).
                matrix.mapRect(rect)
                val left = rect.left
                if (left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-left, -rect.top)
                }
                // A 90 or 270 degree turn swaps the output dimensions; a null source config falls
                // back to ARGB_8888.
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, ImagePaints.paint)
                // The source bitmap is recycled once it has been drawn, so from here on only the
                // transformed one is used.
                bitmap.recycle()
                bitmap = transformed
            }
            val resources = context.resources
            // Convert the bitmap to a drawable.
            val image = DecodedImages.fromDrawable(BitmapDrawable(resources, bitmap))
            // The flag is true when sampling or density scaling changed the decoded size from the
            // source's.
            DecodeResult(image, options.inSampleSize > 1 || options.inScaled)
        }
        16 -> {
            // Collects the roots to scan, in two groups. First come the class loader's file:
            // resources for the empty name, each paired with the system file system. Then come the
            // JARs holding a META-INF/MANIFEST.MF, each opened as a zip file system and paired
            // with ClasspathScanner.ROOT. Non-file directory URLs and manifests outside jar:file:
            // URLs are skipped, and directory roots come first in the result.
            val scanner = payload as ClasspathScanner
            val classLoader = scanner.classLoader
            val directoryUrls: Iterable<URL> = Collections.list(classLoader.getResources(""))
            val list = ArrayList<Pair<*, *>>()
            for (url in directoryUrls) {
                val root = if (url.protocol != "file") {
                    null
                } else {
                    FileRef.separator
                    Pair(scanner.systemFileSystem, com.bumptech.glide.c_2.j(File(url.toURI())))
                }
                if (root != null) {
                    list.add(root)
                }
            }
            val manifestUrls: Iterable<URL> = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
            val list1 = ArrayList<Pair<*, *>>()
            for (url in manifestUrls) {
                val s = url.toString()
                var root: Pair<*, *>? = null
                if (StringPrefixes.startsWith(s, "jar:file:", false)) {
                    val index = StringSearch.find(0, 6, s, "!")
                    if (index != -1) {
                        // Open the JAR that holds the manifest as a zip file system.
                        FileRef.separator
                        // The text between the jar: prefix and the '!' is the JAR's own file URI.
                        // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF, this gives file:/a/b.jar.
                        val jarPath = s.substring(4, index)
                        val zip = ZipFileSystems.openZip(
                            com.bumptech.glide.c_2.j(File(URI.create(jarPath))),
                            scanner.systemFileSystem,
                            NavOptionsAction(21)
                        )
                        root = Pair(zip, ClasspathScanner.ROOT)
                    }
                }
                if (root != null) {
                    list1.add(root)
                }
            }
            list + list1
        }
        17 -> {
            PainterHolder(payload as DrawablePainter)
        }
        18 -> {
            (payload as CoroutineJob).cancel()
            Unit
        }
        19 -> {
            (payload as ResultProvider<*>).provide()
        }
        22 -> {
            val request = payload as WriteRequest
            H_2.r(IoDispatchers.instance, DefaultDispatchers.dispatcher, ProducerBlock(request.provider, request, null), 2)
        }
        24 -> {
            val buffer = DataBuffer()
            com.bumptech.glide.d.K(buffer, payload as ByteArray)
            buffer
        }
        25 -> {
            // Loads an SVG in several steps. It parses the document, finds its intrinsic size and
            // fits it to the requested size. It then sets the root to 100% width and height and
            // applies any CSS from the options. The result is a painter, or an ARGB_8888 bitmap
            // when loader.isOffline is set.
            val loader = payload as ResourceLoader
            val source = loader.dataSource.openBuffered()
            var document: Interpreter? = null
            // The source is closed on both paths. After a parse error, that error is what gets
            // thrown even if closing also fails. After a successful parse, a failure to close is
            // thrown instead.
            var error: Throwable? = try {
                document = parseSvgDocument(source)
                null
            } catch (e: Throwable) {
                try {
                    source.close()
                } catch (closeError: Throwable) {
                    com.bumptech.glide.e_2.e(e, closeError)
                }
                e
            }
            if (error == null) {
                error = try {
                    source.close()
                    null
                } catch (e: Throwable) {
                    e
                }
            }
            if (error != null) {
                throw error
            }
            val parsed = document!!
            val root = (parsed.svg as SvgImage).root as SvgDocument?
                ?: throw IllegalArgumentException("SVG document is empty")
            // Extract the intrinsic dimensions of the SVG.
            val viewBox = root.viewBox
            val bounds = if (viewBox == null) {
                null
            } else {
                RectF(viewBox.x, viewBox.y, viewBox.right(), viewBox.bottom())
            }
            val viewBoxValues = if (bounds != null) {
                floatArrayOf(bounds.left, bounds.top, bounds.right, bounds.bottom)
            } else {
                null
            }
            val image = parsed.svg as SvgImage
            var width: Float
            var height: Float
            // With isCached set and a view box present, the view box gives the size; for example,
            // viewBox 0 0 24 24 gives 24x24. Otherwise the document's own size is used.
            if (loader.isCached && viewBoxValues != null) {
                width = viewBoxValues[2] - viewBoxValues[0]
                height = viewBoxValues[3] - viewBoxValues[1]
            } else {
                if (image.root as SvgDocument? == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                width = image.documentSize().width
                if (image.root as SvgDocument? == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                height = image.documentSize().height
            }
            val imageOptions = loader.options
            // With isLogged set and no requested size, positive dimensions are multiplied by the
            // display density; for example, 24 at density 2.75 becomes 66.
            if (loader.isLogged && imageOptions.size == Size2.ZERO) {
                val density = imageOptions.context.resources.displayMetrics.density
                if (width > 0.0f) {
                    width *= density
                }
                if (height > 0.0f) {
                    height *= density
                }
            }
            // A dimension that is zero or negative falls back to 512 pixels.
            val srcWidth = if (width > 0.0f) DecodeUtils.roundFloatToInt(width) else 512
            val srcHeight = if (height > 0.0f) DecodeUtils.roundFloatToInt(height) else 512
            val scale = imageOptions.scale
            val packed = DecodeUtils.computeDstSize(
                srcWidth,
                srcHeight,
                imageOptions.size,
                scale,
                DecodedImages.getExtra(imageOptions, SizeKeys.sizeKey) as Size2
            )
            var dstWidth = (packed shr 32).toInt()
            var dstHeight = (packed and 0xffffffffL).toInt()
            // When both dimensions are known, one multiplier is applied to both to keep the aspect
            // ratio, and the results are truncated to int. For example, 24x12 with a computed
            // target of 100x100 gives scales 4.17 and 8.33; ordinal 1 picks 4.17, which gives
            // 100x50.
            if (width > 0.0f && height > 0.0f) {
                val widthScale = dstWidth / width
                val heightScale = dstHeight / height
                val multiplier = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw IllegalBranchException(0)
                }
                dstWidth = (multiplier * width).toInt()
                dstHeight = (multiplier * height).toInt()
                // Without a view box, use the document size as the view box.
                if (viewBoxValues == null) {
                    val values = floatArrayOf(0.0f, 0.0f, width, height)
                    val x = values[0]
                    val y = values[1]
                    val boxWidth = values[2] - x
                    val boxHeight = values[3] - y
                    val target = image.root as SvgDocument?
                        ?: throw IllegalArgumentException("SVG document is empty")
                    target.viewBox = SvgRect(x, y, boxWidth, boxHeight)
                }
            }
            val widthTarget = image.root as SvgDocument?
                ?: throw IllegalArgumentException("SVG document is empty")
            // Width and height of 100% make the root fill whatever viewport the painter gives it.
            widthTarget.width = SvgLength.parse("100%")
            val heightTarget = image.root as SvgDocument?
                ?: throw IllegalArgumentException("SVG document is empty")
            heightTarget.height = SvgLength.parse("100%")
            // Apply the CSS given in the options, if any.
            val css = DecodedImages.getExtra(imageOptions, SvgKeys.css) as String?
            if (css != null) {
                // The parsed CSS rules go on a new EventDispatcher, stored as the document's
                // render options; the painter receives it below.
                val renderOptions = EventDispatcher(14)
                val ruleParser = RuleParser(2)
                val reader = SvgReader(css)
                reader.prepare()
                renderOptions.rules = ruleParser.parse(reader)
                parsed.renderOptions = renderOptions
            }
            // Create the painter to render the svg.
            val painter = SvgPainter(image, parsed.renderOptions as EventDispatcher?, dstWidth, dstHeight)
            var result: DecodedImage = painter
            val rasterize = loader.isOffline
            // Render the svg painter to a bitmap if requested.
            if (rasterize) {
                val bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
                painter.draw(Canvas(bitmap))
                result = DecodedImages.fromBitmap(bitmap)
            }
            // The flag is true only on the rasterized path.
            DecodeResult(result, rasterize)
        }
        27 -> {
            // The handle can be reached only between the entry joining the back stack and its
            // destruction; the checks below throw outside that span. ViewModelProvider reuses the
            // view model already stored for the owner, so repeated calls reach the same handle.
            val state = (payload as NavBackStackEntry2).state
            if (!state.isAttached) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (state.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            val factory = state.defaultFactory.value as ViewModelProvider.Factory
            ViewModelProvider.create(state.owner, factory).get(SavedStateViewModel::class).handle
        }
        else -> {
            // Any other caseIndex builds a DeepLinkPattern and needs a String payload.
            DeepLinkPattern(payload as String)
        }
    }
}
