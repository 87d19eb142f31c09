package app.feed

/** Kind hub over a repository; 4 is the profile repository's cached side. */
class FeedCacheSource(val repository: Any?, val kind: Int)
