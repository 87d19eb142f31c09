/*
 * Gson-mapped request body carrying one nullable string under the "gateway" JSON key.
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreatePaymentBodyDTO(

    @SerializedName("gateway")
    val gateway: String?

)
