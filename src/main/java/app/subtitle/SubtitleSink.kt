/*
 * One class implements several unrelated contracts: an image memory cache, a descriptor visitor,
 * Play services task listeners and a Media3 subtitle parser. It also has suspend calls to network
 * services, and all of these act on the single inst object. Which members work depends on what
 * inst holds, because each member casts inst to the type it needs, so a call meant for another
 * kind fails with ClassCastException. The kind constructor builds either the ParsableByteArray the
 * parser reads through or a one-count latch that the task listeners release. The visitor turns
 * property and function descriptors into reflection references over inst as a
 * DeclarationContainer.
 */
package app.subtitle

import app.calratra.android.domain.pdp.model.like.LikeState
import cachestore.WeakCacheStore
import androidx.media3.extractor.text.SubtitleParser.OutputOptions
import androidx.media3.extractor.text.CuesWithTiming as TimedCues
import app.subscription.plan.ApiResponseMapperKt
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.authentication.model.OTPInfo
import auth.AuthSessionManager
import androidx.media3.common.text.Cue
import cues.CueBuilder
import datasource.RemoteSource
import descriptorimpl.ClassDescriptorImpl
import descriptorimpl.ConstructorDescriptorImpl
import descriptorimpl.ModuleDescriptorImpl
import descriptorimpl.PackageFragmentDescriptorImpl
import descriptorimpl.PackageViewDescriptorImpl
import descriptorimpl.PropertyDescriptorImpl
import descriptorimpl.PropertyGetterDescriptorImpl
import descriptorimpl.PropertySetterDescriptorImpl
import descriptorimpl.ReceiverParameterDescriptorImpl
import descriptorimpl.ScriptDescriptorImpl
import descriptorimpl.TypeAliasDescriptorImpl
import descriptorimpl.ValueParameterDescriptorImpl
import descriptors.FunctionDescriptor
import kotlin.text.Charsets as KnownCharsets
import coil3.Image
import like.LikeValues
import media.Checks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import coil3.memory.MemoryCache.Key as CacheKey
import coil3.memory.MemoryCache.Value as CacheValue
import network.ProductService
import reflection.DeclarationContainer
import reflection.FunctionReference
import reflection.PropertyReference2
import repository.Loader
import services.ServiceHolder
import webvtt.WebvttCueBuilder
import webvtt.WebvttCueParser
import androidx.media3.common.Format
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

open class SubtitleSink(var inst: Any?) :
    memorycache.MemoryCacheStore,
    descriptors.DescriptorVisitor,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    com.google.android.gms.tasks.OnCanceledListener,
    androidx.media3.extractor.text.SubtitleParser {

    /**
     * Kind 5 makes a parser instance. Every other kind makes a latch with count 1, so a single
     * success, failure or cancel callback opens it.
     */
    constructor(kind: Int) : this(
        when (kind) {
            5 -> ParsableByteArray()
            else -> CountDownLatch(1)
        }
    )

    constructor(container: DeclarationContainer) : this(container as Any?)

    constructor() : this(null)

    /**
     * On the cache side, size is always zero, get finds nothing, remove returns false, and clear
     * and trimToSize do nothing. Only set reaches the WeakCacheStore held in inst, so values
     * written through this object are never read back through it.
     */
    override val size: Long
        get() = 0L

    override fun onCanceled() {
        (inst as CountDownLatch).countDown()
    }

    /**
     * Descriptor kinds with no reference type here return null.
     */
    override fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptorImpl, data: Any?): Any? = null

    override fun visitScriptDescriptor(descriptor: ScriptDescriptorImpl, data: Any?): Any? = null

    /**
     * Constructors, getters and setters all become a FunctionReference through
     * visitFunctionDescriptor.
     */
    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptorImpl, data: Any?): Any? =
        visitFunctionDescriptor(descriptor, data)

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptorImpl, data: Any?): Any? {
        val container = inst as DeclarationContainer
        val hasSuperclass = descriptor.superclass != null
        val hasSuperinterfaces = descriptor.superinterfaces != null
        val isCompanionObject = descriptor.isCompanionObject
        // The count of non-null fields among superclass and superinterfaces, from 0 to 2, picks
        // the reference class, and companion objects get the Companion variants. For example, a
        // set superclass with null superinterfaces counts 1, which gives PropertyReference1, or
        // CompanionPropertyReference1 for a companion.
        return if (isCompanionObject) {
            when (
                (if (hasSuperinterfaces) 1 else 0) + (if (hasSuperclass) 1 else 0)
            ) {
                0 -> reflection.CompanionPropertyReference0(container, descriptor)
                1 -> reflection.CompanionPropertyReference1(container, descriptor)
                2 -> reflection.CompanionPropertyReference2(container, descriptor)
                else -> throw errors.ReflectionError("Unsupported property: $descriptor")
            }
        } else {
            when (
                (if (hasSuperinterfaces) 1 else 0) + (if (hasSuperclass) 1 else 0)
            ) {
                0 -> reflection.PropertyReference0(container, descriptor)
                1 -> reflection.PropertyReference1(container, descriptor)
                2 -> PropertyReference2(container, descriptor)
                else -> throw errors.ReflectionError("Unsupported property: $descriptor")
            }
        }
    }

    override fun visitModuleDeclaration(descriptor: ModuleDescriptorImpl, data: Any?): Any? = null

    suspend fun getPage(page: Int, pageSize: Int): Any? {
        // Both casts must hold: inst must be a ServiceHolder and its service must be a
        // ProductService.
        val response = ((inst as ServiceHolder).service as ProductService).getPage(page, pageSize)
        // The service call result is passed through ApiResponseMapperKt.transform with an identity mapper.
        return ApiResponseMapperKt.transform(response, null) { it }
    }

    /** Character list kind (a CMS [app.bridge.TaggedAdapter]): one page of characters, [limit] from [offset]. */
    suspend fun loadSegment(limit: Int, offset: Int): Any? = (inst as app.bridge.TaggedAdapter).loadCharacters(limit, offset)

    /**
     * Start-up kind over the subscription's [subscription.quota.RequestQuotaRefresher]: the plan
     * state that decides which spaces open, loaded once the app starts.
     */
    suspend fun loadInitial(): ApiResponse<*> = (inst as subscription.quota.RequestQuotaRefresher).refreshRequestQuota()

    /** The same plan state, fetched again for the user's spaces [ids] once the user is signed in. */
    suspend fun getSpaces(ids: List<String>): ApiResponse<*> = loadInitial()

    suspend fun load(): Any? {
        // inst must be a Loader, and the result is wrapped the same way as in getPage.
        val response = (inst as Loader).load()
        return ApiResponseMapperKt.transform(response, null) { it }
    }

    override fun visitClassDescriptor(descriptor: ClassDescriptorImpl, data: Any?): Any? = null

    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: OutputOptions,
        output: Consumer<TimedCues>,
    ) {
        // inst must be the ParsableByteArray from the kind-5 constructor. It is reused across
        // calls, so each parse resets it first.
        val reader = inst as ParsableByteArray
        // The limit is offset + length, so bytes after the sample are never read even when data is
        // longer.
        reader.reset(data, offset + length)
        reader.setPosition(offset)
        val groups = ArrayList<Cue>()

        // Each top-level box starts with a 4-byte size that counts its own 8-byte header, followed
        // by a 4-byte type.
        while (reader.bytesLeft() > 0) {
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8)
            val boxSize = reader.readInt()
            // 'vttc' box
            if (reader.readInt() == 1987343459) {
                // remaining counts the child bytes still to read in this cue box. It drops by 8
                // for each header and then by the payload length, so a 20-byte child leaves 12
                // payload bytes and lowers remaining by 20 in total.
                var remaining = boxSize - 8
                var text: CharSequence? = null
                var builder: CueBuilder? = null
                while (remaining > 0) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8)
                    val childSize = reader.readInt()
                    val childType = reader.readInt()
                    remaining -= 8
                    val payloadLength = childSize - 8
                    // A child size below 8, or one that runs past the end of the buffer, is
                    // rejected here before any payload is read.
                    Checks.checkArgument(
                        "Invalid vtt cue box size found.",
                        payloadLength >= 0 && payloadLength <= reader.bytesLeft(),
                    )
                    val bytes = reader.data
                    val position = reader.position
                    val sdkLevel = Util.SDK_INT
                    // Every child's payload is decoded and then skipped, so child types other than
                    // the two below are consumed and ignored.
                    val payload = String(bytes, position, payloadLength, KnownCharsets.UTF_8)
                    reader.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // 'sttg' settings box
                    if (childType == 1937011815) {
                        // A later settings box replaces an earlier one. Settings and text are
                        // combined only after all children are read, so their order inside the box
                        // does not matter.
                        val info = WebvttCueBuilder()
                        WebvttCueParser.parseCueSettings(payload, info)
                        builder = info.toCueBuilder()
                        continue
                    }
                    // 'payl' payload box
                    if (childType == 1885436268) {
                        // Characters at or below space are trimmed from both ends first, and a
                        // later payload box overwrites the text of an earlier one.
                        text = WebvttCueParser.parseCueText(null, payload.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A cue box with no payload child still yields a cue, with empty text.
                if (text == null) {
                    text = ""
                }
                val cue: Cue
                // Without a settings box, the cue comes from a fresh WebvttCueBuilder that holds
                // only the text.
                if (builder != null) {
                    builder.text = text
                    cue = builder.build()
                } else {
                    val headerPattern: Pattern = WebvttCueParser.cuePattern
                    val info = WebvttCueBuilder()
                    info.text = text
                    cue = info.toCueBuilder().build()
                }
                groups.add(cue)
                continue
            }
            // Any other top-level box is skipped whole, after its size is checked to fit the
            // remaining buffer.
            Checks.checkArgument(
                "Invalid Mp4Webvtt Top Level box size found.",
                boxSize >= 8 && boxSize - 8 <= reader.bytesLeft(),
            )
            reader.skipBytes(boxSize - 8)
        }

        // All cues from the sample go out in one TimedCues call, even when the list is empty. Both
        // timing fields get the same fixed value.
        output.accept(
            TimedCues(groups, -9_223_372_036_854_775_807L, -9_223_372_036_854_775_807L)
        )
    }

    override fun trimToSize(size: Long) {}

    /**
     * inst serves as the declaration container for every function reference, including those for
     * constructors, getters and setters.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Any?): Any? =
        FunctionReference(inst as DeclarationContainer, descriptor)

    override fun remove(key: CacheKey): Boolean = false

    override fun set(key: CacheKey, image: Image, extras: Map<String, Any>, size: Long) {
        (inst as WeakCacheStore).set(key, image, extras, size)
    }

    suspend fun fetch(first: String, second: String): Any? {
        // inst must be a RemoteSource, and both strings pass straight to its api.
        val response = (inst as RemoteSource).api.fetch(first, second)
        return ApiResponseMapperKt.transform(response, null) { it }
    }

    /**
     * Failure, success and cancel all release the same latch, so a waiter learns only that the
     * task ended, not how it ended.
     */
    override fun onFailure(e: Exception) {
        (inst as CountDownLatch).countDown()
    }

    override fun onSuccess(t: Any?) {
        (inst as CountDownLatch).countDown()
    }

    suspend fun setLikeState(first: String, second: String, state: LikeState): Any? {
        // LikeValues reduces the like state to a Boolean before the service call.
        val liked = LikeValues.isLiked(state.value)
        val response = ((inst as ServiceHolder).service as ProductService).setLiked(first, second, liked)
        return ApiResponseMapperKt.transform(response, null) { it }
    }

    override fun clear() {}

    override fun get(key: CacheKey): CacheValue? = null

    override fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptorImpl, data: Any?): Any? = null

    override fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptorImpl, data: Any?): Any? = null

    override fun visitPackageViewDescriptor(descriptor: PackageViewDescriptorImpl, data: Any?): Any? = null

    override fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptorImpl, data: Any?): Any? =
        visitFunctionDescriptor(descriptor, data)

    override fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptorImpl, data: Any?): Any? = null

    override fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptorImpl, data: Any?): Any? =
        visitFunctionDescriptor(descriptor, data)

    // Each cue box replaces the cues before it.
    override fun getCueReplacementBehavior(): Int = Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE

    /** Sign-in kind: asks for a code sent to the number, with the SMS app hash. */
    suspend fun fetchByIds(countryCodeText: String, phoneNumber: String): ApiResponse<OTPInfo> =
        ApiResponseMapperKt.transform((inst as AuthSessionManager).requestOtpCode(countryCodeText, phoneNumber), null) {
            // A missing remainingTime becomes 0, and a missing profile status counts as not
            // completed.
            OTPInfo(it.remainingTime ?: 0, it.profileStatus?.isProfileCompleted ?: false)
        }

    /**
     * This result is returned as it is, without going through transform.
     */
    suspend fun fetchPrivacyPolicy(): ApiResponse<String> = (inst as AuthSessionManager).fetchPrivacyPolicy()
}
