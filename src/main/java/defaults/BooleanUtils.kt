package defaults

/**
 * Java-callable null defaults; orZero and toInt behave alike, as do orFalse and toBoolean.
 */
object BooleanUtils {
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    /** A missing number counts as 0. */
    @JvmStatic
    fun toInt(value: Int?): Int = value ?: 0

    /** A missing flag counts as false. */
    @JvmStatic
    fun toBoolean(value: Boolean?): Boolean = value ?: false

    /**
     * Null and false both give false.
     */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
