package app.request

import subscription.quota.RequestQuotaRefresher

/** Kind hub over the subscription repository; 23 looks orders up for payment verification. */
class AccountRequestSource(val repository: RequestQuotaRefresher, val kind: Int)
