package dialogmodel

/** Which dialog a button or dismiss belongs to; its name goes into the dialog's analytics events. */
enum class ButtonActions {
    /**
     * The names go into analytics events, so renaming an entry changes what is reported.
     */
    VPN_ERROR,
    UNKNOWN_SPACE,
    OPTIONAL_UPDATE,
    LOGOUT_CONFIRM,
    PDP_PLAYER_VOTE,
    PRIVACY_POLICY,
    RAN_OUT_OF_CREDIT
}
