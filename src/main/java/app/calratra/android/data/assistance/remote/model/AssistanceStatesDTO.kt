/*
 * Holds the assistant's per-state content parsed by Gson from a remote JSON object, with one list
 * of detail entries for each named state. Each JSON key comes from @SerializedName, so a
 * property's name need not match its key: enterMoreThatOneIfDoNotKnowKidName reads
 * "enter_more_than_one_if_dont_know_name". Every list is nullable, and a key missing from the
 * payload leaves its property null, so callers must handle null as well as empty lists.
 */
package app.calratra.android.data.assistance.remote.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AssistanceStatesDTO(
    @SerializedName("enter_first_time")
    val enterFirstTimeStates: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("enter_first_time_kid_dont_speak")
    val enterFirstTimeDoNotSpeakStates: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("enter_more_than_one_if_dont_know_name")
    val enterMoreThatOneIfDoNotKnowKidName: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("enter_sos")
    val enterSos: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("enter_story")
    val enterStory: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("enter_vod")
    val enterVod: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("error_state")
    val errorState: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("hold_button_error")
    val holdButtonError: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("thinking")
    val thinking: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("uploading")
    val uploading: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("listening")
    val listening: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("speak_answering")
    val speakAnswering: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("ran_out_of_request_credit")
    val ranOutOfRequestCredit: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("optional_update")
    val optionalUpdate: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("force_update")
    val forceUpdate: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("vpn_error")
    val vpnError: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("unknown_space_error")
    val unknownSpaceError: List<AssistanceStatesDetailsDTO>?,

    @SerializedName("permission_error")
    val permissionError: List<AssistanceStatesDetailsDTO>?,
)
