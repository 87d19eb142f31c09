package notification

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target that hands the loaded bitmap, or null when the load fails, to [callback]. */
class BitmapCallbackTarget(private val callback: (Any?) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback(null)
    }

    /**
     * This target keeps no reference to the bitmap, so there is nothing to drop when Glide clears
     * it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
