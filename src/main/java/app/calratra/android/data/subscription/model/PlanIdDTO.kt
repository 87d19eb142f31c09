/*
 * Gson-mapped wrapper that holds a single nullable integer under the "plan_id" key.
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PlanIdDTO(

    @SerializedName("plan_id")
    val planId: Int?

)
