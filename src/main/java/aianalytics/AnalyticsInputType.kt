package aianalytics

/** How a question was put, as logged in the conversation events. */
enum class AnalyticsInputType { TEXT, VOICE }
