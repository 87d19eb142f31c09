package util

import app.clock.Gender

/** The stored gender key back to [Gender]; an unknown or missing key gives Gender.NULL. */
fun String?.toGender(): Gender = Gender.entries.firstOrNull { it.key == this } ?: Gender.NULL
