/*
 * Immutable profile setup data grouping avatar, gender, plan-question and page lists with a
 * minimum and maximum age.
 */
package app.calratra.android.domain.profile.model

import kotlinx.collections.immutable.ImmutableList

/**
 * All list fields are ImmutableList, so holders cannot add or remove elements through this object.
 */
data class ProfileConfig(
    val avatars: ImmutableList<app.calratra.android.domain.user.model.GenderAvatarModel>,
    val genders: ImmutableList<app.calratra.android.domain.common.model.authentication.GenderConfigModel>,
    val minAge: Int,
    val maxAge: Int,
    val plansQuestionsDTO: ImmutableList<app.calratra.android.domain.common.model.model.PlansQuestions>,
    val pages: ImmutableList<app.calratra.android.domain.common.model.model.PageDetail>
)
