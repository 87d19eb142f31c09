package app.navigation.splash

/** The main screen's tab that the splash flow opens. */
enum class TabDestination { Home }
