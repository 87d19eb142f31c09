/*
 * Returns a copy of the user with only the second component replaced by secondValue.
 */
package localuser

import app.calratra.android.data.user.model.LocalUserDTO

/**
 * يعيد نسخة من المستخدم مع تعيين قيمة الحقل الثاني
 */
suspend fun SetSecondFieldUpdate(
    user: LocalUserDTO,
    secondValue: String
): LocalUserDTO {
    // The arguments are positional and copied from user in component order, with secondValue
    // filling the second slot.
    return user.copy(
        user.component1(),
        secondValue,
        user.component3(),
        user.component4(),
        user.component5(),
        user.component6(),
        user.component7(),
        user.component8(),
        user.component9(),
    )
}
