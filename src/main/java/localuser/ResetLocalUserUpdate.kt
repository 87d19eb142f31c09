package localuser

import app.calratra.android.data.user.model.LocalUserDTO

/**
 * يعيد نسخة من المستخدم بعد تفريغ الحقول الثالث والرابع والخامس والتاسع وتعيين الحقل السادس إلى false
 */
suspend fun ResetLocalUserUpdate(
    user: LocalUserDTO,
): LocalUserDTO {
    // copy takes its arguments by position, so the order must follow component1 to component9;
    // nulls go to fields three, four, five and nine.
    return user.copy(
        user.component1(),
        user.component2(),
        null,
        null,
        null,
        false,
        user.component7(),
        user.component8(),
        null,
    )
}
