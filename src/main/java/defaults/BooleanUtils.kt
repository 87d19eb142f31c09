package defaults

object BooleanUtils {
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0
}
