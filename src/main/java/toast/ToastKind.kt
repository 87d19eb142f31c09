package toast

/** Kind of toast; picks its colour and icon. */
enum class ToastKind { Info, Error, Success, Warning }
