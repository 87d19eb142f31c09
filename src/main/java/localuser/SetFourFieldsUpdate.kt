package localuser

import app.calratra.android.data.user.model.LocalUserDTO

/**
 * يعيد نسخة من المستخدم مع تعيين الحقول من الثالث إلى السادس
 */
suspend fun SetFourFieldsUpdate(
    user: LocalUserDTO,
    firstValue: String,
    secondValue: String,
    thirdValue: String?,
    flag: Boolean
): LocalUserDTO {
    // The four arguments fill positions three to six in this order, so firstValue lands in the
    // third field, not the first.
    return user.copy(
        user.component1(),
        user.component2(),
        firstValue,
        secondValue,
        thirdValue,
        flag,
        user.component7(),
        user.component8(),
        user.component9(),
    )
}
