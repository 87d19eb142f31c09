/*
 * Returns a copy of the user with only the ninth component replaced by ninthValue.
 */
package localuser

import app.calratra.android.data.user.model.LocalUserDTO

/**
 * يعيد نسخة من المستخدم مع تعيين قيمة الحقل التاسع
 */
suspend fun SetNinthFieldUpdate(
    user: LocalUserDTO,
    ninthValue: String
): LocalUserDTO {
    // The arguments are positional, so their order must match LocalUserDTO's components;
    // reordering its properties could shift values into other fields.
    return user.copy(
        user.component1(),
        user.component2(),
        user.component3(),
        user.component4(),
        user.component5(),
        user.component6(),
        user.component7(),
        user.component8(),
        ninthValue,
    )
}
