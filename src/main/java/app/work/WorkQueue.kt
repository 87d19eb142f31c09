package app.work

/** The endpoint URLs over the config store, under the name app/di builds them by. */
typealias WorkQueue = api.ApiUrls
