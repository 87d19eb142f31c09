/*
 * Refreshes the request quota through a RequestQuotaRefresher and maps the returned PlanStatusDTO
 * into a PlanStatus. The PlanStatus holds the request-limit flag, the total and used counts, an
 * active-plan flag, and the subscription end date written as a Persian-digit day and a month name.
 * To build the date, the code turns the date into a day number, splits that number into a year and
 * a day of the year, divides the day of the year across the month lengths, and then maps the
 * digits. The changeSyncState method only writes a flag to the quota store.
 */
package app.subscription.plan

import app.calratra.android.data.subscription.model.PlanStatusDTO
import app.calratra.android.domain.subscription.model.PlanStatus
import app.calratra.android.common.network.ApiResponse
import subscription.quota.RequestQuotaRefresher
import util.PERSIAN_DIGITS
import util.PERSIAN_MONTHS
import utils.orFalse
import util.orZero
import kotlin.math.floor

class SubscriptionStatusLoader(private val repository: RequestQuotaRefresher) {

    suspend operator fun invoke(): ApiResponse<PlanStatus> {
        // The mapping lambda below takes a nullable DTO. Each field read is null-safe and falls
        // back through orFalse, orZero or an empty date.
        val requestQuota = repository.refreshRequestQuota()
        return ApiResponseMapperKt.transform(requestQuota, null, { input: PlanStatusDTO? ->

            val subscriptionEndDate = input?.subscription?.endTime
            val isRequestLimitEnabled = input?.requests?.canConsumeRequest.orFalse()
            val requestsTotal = input?.requests?.total.orZero()
            val requestsUsed = input?.requests?.used.orZero()
            // Converts a "year-month-day" Gregorian date to a Persian (Jalali) day and month name
            val endDate = if (subscriptionEndDate == null ||
                subscriptionEndDate.isEmpty() ||
                subscriptionEndDate.contains("null")
            ) {
                ""
            } else {
                // Parse "yyyy-M-d" to individual numbers
                val parts = subscriptionEndDate.split("-")
                // This branch runs only for a non-empty value that has no "null" in it. The value
                // still needs at least three integer parts separated by dashes, or the indexing or
                // toInt throws, and nothing here catches that.
                val gy = parts[0].toInt()    // year
                val gm = parts[1].toInt()    // month (1-12)
                val gd = parts[2].toInt()    // day

                // Gregorian date to day number
                val a = (14 - gm) / 12
                val y = gy + 4800 - a
                val m = gm + 12 * a - 3
                // For 2024-3-20: a=0, y=6824, m=0, so jdn = 20 + 0 + 2490760 + 1706 - 68 + 17 =
                // 2492435. Here a is 1 only for months 1 and 2, which are counted as months 10 and
                // 11 of the year before.
                val jdn = gd + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400

                // Day number to Jalali year and day of the year
                val dCore = jdn - 2153492
                val rCore = floor(dCore / 365.242198581)

                val jy = rCore.toInt()
                // The base here is one less than the base used for dCore, so jd is 1-based: the
                // first day after the floored year boundary gives jd 1.
                var jd = (jdn - 2153491 - floor(jy * 365.242198581)).toInt()

                // Day of the year to month and day of the month
                var jm = 1
                // Takes whole months off jd until the rest fits in the current month. For example,
                // jd 200 loses 6×31=186 and leaves day 14 of month 7. A jd larger than the whole
                // year falls back to day 1 of month 1.
                while (true) {
                    if (jm > 12) {
                        jd = 1
                        jm = 1
                        break
                    }
                    val monthLength = if (jm <= 6) {
                        31
                    } else if (jm > 11) {
                        // The last month has 30 days in the leap years of the 33-year cycle
                        val cycleYear = (jy - 1).toDouble() % 33.0
                        if (cycleYear == 1.0 || cycleYear == 5.0 || cycleYear == 9.0 || cycleYear == 13.0 ||
                            cycleYear == 17.0 || cycleYear == 22.0 || cycleYear == 26.0 || cycleYear == 30.0
                        ) {
                            30
                        } else {
                            29
                        }
                    } else {
                        30
                    }
                    if (jd <= monthLength) {
                        break
                    }
                    jd -= monthLength
                    // When the loop ends, jm is at most 12, because the guard above resets it, so
                    // the later index jm - 1 into PERSIAN_MONTHS stays in 0..11.
                    jm++
                }

                // Day of the month written with Persian digits
                val persianDay = StringBuilder()
                for (c in jd.toString()) {
                    if (c.isDigit()) {
                        // c - '0' turns the ASCII digit into an index from 0 to 9 into
                        // PERSIAN_DIGITS.
                        persianDay.append(PERSIAN_DIGITS[c - '0'])
                    } else {
                        // A zero or negative jd stops the loop at month 1, so its minus sign
                        // reaches this branch and is copied unchanged.
                        persianDay.append(c)
                    }
                }

                "$persianDay ${PERSIAN_MONTHS[jm - 1]}"
            }
            // The arguments are positional, in the order limit flag, total, used, end date,
            // active-plan flag; an empty end date means no date.
            PlanStatus(
                isRequestLimitEnabled,
                requestsTotal,
                requestsUsed,
                endDate,
                input?.subscription?.hasActivePlan.orFalse()
            )
        })
    }

    /**
     * Only writes the flag to requestQuotaStore; it makes no API call.
     */
    suspend fun changeSyncState(isRequired: Boolean) {
        repository.requestQuotaStore.setSyncRequired(isRequired)
    }
}
