package localuser

import app.calratra.android.data.user.model.LocalUserDTO

/**
 * يعيد نسخة من المستخدم بعد تعيين الحقل السابع إلى false
 */
suspend fun ClearSeventhFieldUpdate(
    user: LocalUserDTO,
): LocalUserDTO {
    // Position seven is set to false and every other argument repeats its component in the same
    // order.
    return user.copy(
        user.component1(),
        user.component2(),
        user.component3(),
        user.component4(),
        user.component5(),
        user.component6(),
        false,
        user.component8(),
        user.component9(),
    )
}
