package app.store

/** Kind hub joining two sources; 9 pairs the profile cache with the subscription repository. */
class PreferenceStore(val kind: Int, val first: Any?, val second: Any?)
