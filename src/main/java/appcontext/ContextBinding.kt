package appcontext

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * Binds a context for the sign-in screens: kind 4 keeps the context it is given (registering the SMS
 * receiver on it), any other kind keeps the application context.
 */
class ContextBinding(context: Context, val kind: Int) {
    /**
     * Any kind other than 4 keeps the application context, so the binding never holds the caller's
     * own context.
     */
    @JvmField
    val context: Context = if (kind == 4) context else context.applicationContext

    /**
     * The 11-character hash the SMS Retriever API matches at the end of a message: base64 of the
     * first 9 bytes of SHA-256 over "package signature". Null when the app has no signature.
     */
    fun getAppSignatureHash(): String? {
        val packageName = context.packageName
        val signatures = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // An unknown package or an app with no signatures gives null rather than a hash.
        val signature = signatures?.firstOrNull() ?: return null
        val digest = MessageDigest.getInstance("SHA-256").digest("$packageName ${signature.toCharsString()}".toByteArray())
        // 9 bytes are 72 bits, which is 12 base64 characters; the substring keeps the first 11.
        return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
