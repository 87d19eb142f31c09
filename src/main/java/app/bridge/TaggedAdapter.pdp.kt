/*
 * Wraps list, detail and paged requests behind one class whose untyped target decides which call
 * can work. request hands a query and paging to a RemoteApi target; requestMapped reaches a
 * RemoteApi through a nested TaggedAdapter and passes the list response to f2_2.t with a
 * ListResponseTransform; load calls the api of a DataSource target and passes the response on with
 * a DetailResponseTransform. Each method casts target itself, so target has to hold the type that
 * method expects before it is called.
 */
package app.bridge

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteException
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import appset.AppSetIdClient
import boundary.BoundaryCasts
import classdata.ClassData
import classdata.ClassDataFinder
import codec.AppContextHolder
import codec.BufferEnqueuer
import collections.CollectionUtils
import com.google.android.gms.internal.measurement.f2_2
import components.ComponentOwner
import config.ComponentConfig
import decoder.SecureBufferInfo
import delegate.PropertyWriter
import descriptors.PackageFragment
import descriptors.PackageFragmentProvider
import descriptors.PackageFragments
import descriptors.ResolvedClass
import deserialized.DeserializedFragment
import details.DetailResponseTransform
import factory.ValueFactory
import fragment.FragmentManagerImpl
import fragment.PermissionRequest
import holders.TaggedValue
import image.ComponentHolder
import image.ImageResource
import imageheader.ByteSource
import imageheader.EndOfStreamException
import imageheader.ResourceWrapper
import imageoptions.ResourceOptions
import io.sentry.android.core.SentryLogcatAdapter
import javaload.ClassFinder
import javamodel.JavaClass
import javapkg.JavaPackageFragment
import listing.ListResponseTransform
import lookup.LookupTrackingMode
import measurement.MeasurementComponent
import measurement.MeasurementHost
import measurement.RemoteApi
import names.ClassIdentifier
import network.ApiResponse
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import peers.PeerFactory
import recycler.BoundsCallback
import recycler.ItemHolder
import recycler.ItemInfo
import recycler.ItemLayoutParams
import recycler.ListItemAnimator
import recycler.ListLayoutManager
import reflection.PropertyRef
import repository.DataSource
import runnables.TaskRunnable
import state.ComponentState
import tagmanager.HitRecord
import tagmanager.HitStore
import tagmanager.TagLog
import taskutil.TaskFactory
import tasks.TaskContinuation
import tasks.TaskResult
import tasks.TaskSource
import tasks.TaskState
import transcode.ResourceConverter
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

// PDP roles of app.bridge.TaggedAdapter (list, detail and related requests over the CMS API).
// Their sources (RemoteApi, DataSource, the response transforms) exist nowhere.
class TaggedAdapter {
    /**
     * Fixed at 0 for every instance, and no method in this class reads it.
     */
    val kind: Int = 0
    /**
     * Methods cast this to what they need; if it is null or of another type, the unchecked as cast
     * throws instead of returning.
     */
    var target: Any? = null

    /**
     * Query, page and pageSize go through unchanged, and the result is only narrowed to
     * ApiResponse; any other result type throws at that cast.
     */
    suspend fun request(query: String, page: Int, pageSize: Int): ApiResponse {
        return (target as RemoteApi).request(query, page, pageSize) as ApiResponse
    }

    /**
     * Two levels of target must be set here: this adapter's target is another TaggedAdapter, and
     * that one's target is the RemoteApi.
     */
    suspend fun requestMapped(page: Int, size: Int, category: String, type: String, query: String): Any? {
        val response = ((target as TaggedAdapter).target as RemoteApi).requestList(page, size, category, type, query) as ApiResponse
        // The response goes to f2_2.t with a ListResponseTransform built from 2 and null, and
        // whatever it returns is returned unchanged.
        return f2_2.t(response, null, ListResponseTransform(2, null))
    }

    suspend fun load(): Any? {
        // The call goes through the api property of the DataSource target, not through target
        // directly.
        val response = (target as DataSource).api.load() as ApiResponse
        // Unlike the list path, the transform is given this adapter itself.
        return f2_2.t(response, null, DetailResponseTransform(this, null))
    }

}
