package anim

import app.clock.Gender
import util.toGender

object AnimationSpecs {
    @JvmStatic
    fun toGender(key: String?): Gender = key.toGender()

    /** Fails with a NullPointerException when a component hands out a null context. */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        // Throws a NullPointerException with no message; a non-null value passes silently.
        if (value == null) throw NullPointerException()
    }
}
