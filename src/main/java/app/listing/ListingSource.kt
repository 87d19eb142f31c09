package app.listing

/** One source a listing is read from (the feed cache, or the subscription repository). */
class ListingSource(val source: Any?)
