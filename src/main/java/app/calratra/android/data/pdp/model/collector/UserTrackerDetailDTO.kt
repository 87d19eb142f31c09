/*
 * Declares the string fields that any user tracking detail type must expose, none of them
 * nullable.
 */
package app.calratra.android.data.pdp.model.collector

interface UserTrackerDetailDTO {

    val playerAction: String

    val fcmToken: String

    val userAgent: String

    val sourcePage: String

    val version: String
}
