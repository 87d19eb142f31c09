package app.upload

/** The logs back end's client (events, FCM token), under the name app/di builds it by. */
typealias UploadClient = logapi.LogApiClient
