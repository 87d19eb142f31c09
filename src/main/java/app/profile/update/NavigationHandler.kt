/*
 * Forwards profile edits to the ProfileApi behind the adapter. Each method casts service.target to
 * ProfileApi and builds a tracker detail from appearance fields plus profileSource's identifier. A
 * non-null ItemList is wrapped with f2_2.C.
 */
package app.profile.update

import app.bridge.TaggedAdapter
import app.collections.ItemList
import app.session.ProfileApi
import app.tracker.TrackerDetails
import com.google.android.gms.internal.measurement.f2_2
import mapping.ProfileDataSource

/**
 * service.target must be a ProfileApi, or either call fails with ClassCastException.
 */
class NavigationHandler(
    val service: TaggedAdapter,
    val profileSource: ProfileDataSource
) {

    /**
     * An age shorter than eight characters gets an "00:" prefix, so "12:30" is sent as "00:12:30";
     * others pass unchanged.
     */
    suspend fun saveProfile(
        name: String,
        avatar: String,
        age: String,
        latitude: Float,
        longitude: Float,
        forced: Boolean,
        gender: String,
        height: String,
        shape: String,
        hairColor: String,
        eyesColor: String,
        skinColor: String,
        country: ItemList?
    ): Any? = (service.target as ProfileApi).updateProfile(
        name = name,
        avatar = avatar,
        age = if (age.length < 8) "00:$age" else age,
        latitude = latitude,
        longitude = longitude,
        forced = forced,
        userTrackerDetail = TrackerDetails.createUserTrackerDetail(
            shape,
            height,
            hairColor,
            eyesColor,
            gender,
            profileSource.fetchIdentifier()
        ),
        country = country?.let { f2_2.C(it) },
        skinColor = skinColor
    )

    /**
     * The nationality goes out as the API's country; no age, location, force flag or skin color is
     * sent here.
     */
    suspend fun saveProfileDetails(
        name: String,
        nationality: String,
        gender: String,
        shape: String,
        height: String,
        hairColor: String,
        eyesColor: String,
        items: ItemList?
    ): Any? = (service.target as ProfileApi).updateProfileDetails(
        name = name,
        country = nationality,
        userTrackerDetail = TrackerDetails.createUserTrackerDetail(
            shape,
            height,
            hairColor,
            eyesColor,
            gender,
            profileSource.fetchIdentifier()
        ),
        items = items?.let { f2_2.C(it) }
    )
}
