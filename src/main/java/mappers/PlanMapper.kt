/*
 * Turns a plan DTO, which may be null, into the display model. Every missing field becomes zero,
 * false or an empty string, and prices and durations are formatted as text.
 */
@file:JvmName("PlanMapper")

package mappers

import app.calratra.android.data.subscription.model.PlanItemDTO
import app.calratra.android.domain.subscription.model.PlanDetails
import app.calratra.android.domain.subscription.model.PlanItem
import extensions.orFalse
import extensions.orZero
import extensions.toDisplayString

/**
 * showDurationInMonths picks the month-and-day wording; otherwise the raw day count is shown.
 */
fun toPlanItem(dto: PlanItemDTO?, showDurationInMonths: Boolean): PlanItem {
    val displayDuration = if (showDurationInMonths) {
        // Months are counted as 30 days each. For example, 75 days gives 2 months and 15 remaining
        // days, shown with both words. 60 days shows months only, 10 shows days only, and 0 or a
        // null duration shows the zero-days text.
        val days = dto?.duration.orZero()
        val months = days / 30
        val remainingDays = days % 30

        when {
            months > 0 && remainingDays > 0 -> "$months ماه و $remainingDays روز"
            months > 0 -> "$months ماه"
            remainingDays > 0 -> "$remainingDays روز"
            else -> "۰ روز"
        }
    } else {
        // The plain day count is shown as text, for example "75".
        dto?.duration.orZero().toString()
    }

    // Both prices are divided by 10 before formatting, and a missing price reaches toDisplayString
    // as null.
    return PlanItem(
        details = PlanDetails(
            isPromoted = dto?.details?.isPromoted.orFalse(),
            originalPrice = (dto?.details?.originalPrice?.div(10)).toDisplayString(),
        ),
        duration = displayDuration,
        id = dto?.id.orZero(),
        name = dto?.name.orEmpty(),
        price = (dto?.price?.div(10)).toDisplayString(),
        requestsTotal = dto?.requestsTotal.orZero().toString(),
        title = dto?.title.orEmpty(),
    )
}
