package media.source

import com.google.android.gms.internal.measurement.A1_2

/**
 * Equality and hashCode depend only on url. A null url is allowed, and two instances with null are
 * equal.
 */
data class FromUrl(val url: String?) : A1_2()
