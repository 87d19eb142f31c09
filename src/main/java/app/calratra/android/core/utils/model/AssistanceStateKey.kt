/*
 * Lists assistant UI states, each paired with a string key identical to its constant name, with
 * the same entries as AssistantStateType.
 */
package app.calratra.android.core.utils.model

/**
 * For example, FIRST_TIME.key is "FIRST_TIME", so key and name currently agree for every entry.
 */
enum class AssistanceStateKey(val key: String) {
    FIRST_TIME("FIRST_TIME"),
    MORE_TIME("MORE_TIME"),
    SILENT_USER("SILENT_USER"),
    OPEN_SOS("OPEN_SOS"),
    OPEN_STORY("OPEN_STORY"),
    OPEN_VOD("OPEN_VOD"),
    OPEN_GENERAL("OPEN_GENERAL"),
    ERROR("ERROR"),
    HOLD_BUTTON_ERROR("HOLD_BUTTON_ERROR"),
    RAN_OUT_OF_REQUEST_CREDIT("RAN_OUT_OF_REQUEST_CREDIT"),
    UPLOADING("UPLOADING"),
    THINKING("THINKING"),
    LISTENING("LISTENING"),
    ANSWER_SPEAKING("ANSWER_SPEAKING"),
    OPTIONAL_UPDATE("OPTIONAL_UPDATE"),
    FORCE_UPDATE("FORCE_UPDATE"),
    VPN_ERROR("VPN_ERROR"),
    UNKNOWN_SPACE_ERROR("UNKNOWN_SPACE_ERROR"),
    PERMISSION_ERROR("PERMISSION_ERROR"),
    INIT("INIT"),

}
