/*
 * Turns a fraction into a byte limit for a memory cache, taking the per-app memory class from
 * ActivityManager, or the large one when the app requests a large heap.
 */
package app.cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import callback.ActionCallback

internal class MemoryPercentFactory(
    private val percent: Double,
    private val context: Context,
) : ActionCallback<Long> {
    override fun invoke(): Long {
        // Stays 256 when the lookup throws; memoryClass 256 with percent 0.25 gives 256 × 1024 ×
        // 1024 × 0.25 = 67108864 bytes.
        var manager = 256
        try {
            val activityManager = context.getSystemService(ActivityManager::class.java)!!
            manager = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                activityManager.largeMemoryClass
            } else {
                activityManager.memoryClass
            }
        } catch (ignored: Exception) {
        }

        val sizeBytes = manager.toLong() * 1024 * 1024
        return (percent * sizeBytes).toLong()
    }
}
