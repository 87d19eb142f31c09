package callbacks

/** A watch log of the player: content id, position and duration (or percent and 1.0), whether it is the last. */
typealias ComposableFunction4 = (String, Float, Float, Boolean) -> Unit

/** An ad's progress log: ad id, position and duration, whether it is the last, its placement. */
typealias AdsTrackerFunction = (String, Float, Float, Boolean, String) -> Unit
