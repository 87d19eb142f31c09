package app.calratra.android.domain.profile.model

import collections.ItemList

/**
 * Age bounds and the option lists a profile form draws from; the lists are not checked here.
 */
data class ProfileConfig(
    val avatars: ItemList,
    val genders: ItemList,
    val minAge: Int,
    val maxAge: Int,
    val plansQuestionsDTO: ItemList,
    val pages: ItemList
)
