package app.clock

enum class Gender(val key: String) {
    NULL(""),
    BOY("male"),
    GIRL("female"),
}
