package localuser

import app.calratra.android.data.user.model.LocalUserDTO

/**
 * يعيد نسخة من المستخدم بعد تعيين الحقل الثامن إلى false
 */
suspend fun ClearEighthFieldUpdate(
    user: LocalUserDTO,
): LocalUserDTO {
    // Position eight is set to false and the other eight components are passed through in order.
    return user.copy(
        user.component1(),
        user.component2(),
        user.component3(),
        user.component4(),
        user.component5(),
        user.component6(),
        user.component7(),
        false,
        user.component9(),
    )
}
