package localuser

import app.calratra.android.data.user.model.LocalUserDTO

/**
 * يعيد نسخة من المستخدم مع تعيين قيمة الحقل الأول
 */
suspend fun SetFirstFieldUpdate(
    user: LocalUserDTO,
    firstValue: String
): LocalUserDTO {
    // The first position gets the new value and components two to nine are passed through
    // unchanged.
    return user.copy(
        firstValue,
        user.component2(),
        user.component3(),
        user.component4(),
        user.component5(),
        user.component6(),
        user.component7(),
        user.component8(),
        user.component9(),
    )
}
