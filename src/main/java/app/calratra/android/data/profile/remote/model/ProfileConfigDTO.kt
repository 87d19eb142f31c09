package app.calratra.android.data.profile.remote.model

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** Profile settings from the back end; genders maps each key to a [ProfileGenderConfigDTO]. */
@Keep
data class ProfileConfigDTO(
    val age: ProfileAgeConfigDTO?,
    val avatars: List<String>?,
    val genders: JsonObject?,
    @SerializedName("plans_questions")
    val plansQuestionsDTO: List<PlansQuestionsDTO>?,
    val pages: List<PageDetailDTO>?,
)
