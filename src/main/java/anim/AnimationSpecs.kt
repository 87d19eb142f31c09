package anim

import app.clock.Gender
import util.toGender

object AnimationSpecs {
    @JvmStatic
    fun toGender(key: String?): Gender = key.toGender()
}
