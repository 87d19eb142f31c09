package unnamed

/** What a dialog shows above its text: an image or a Lottie animation from a URL. */
sealed class DialogMediaContent

/** A dialog button; NoButtonContent leaves the slot empty. */
sealed class ButtonContent

/**
 * A single shared instance, matched with `is` or ==.
 */
object NoButtonContent : ButtonContent()

/** The action a dialog button stands for. */
enum class ButtonKind { OK, CANCEL, UPDATE, LOGOUT, SHOW_PLAN_LIST }
