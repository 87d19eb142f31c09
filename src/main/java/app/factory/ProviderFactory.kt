package app.factory

/**
 * Single factory dispatching on id; each id maps to one fixed value, so ids must stay stable for
 * every caller that constructs it. (The shrinker merged library roles into this class; they are
 * kept out of the build in ProviderFactory.library.kt.)
 */
class ProviderFactory(val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            // The no-op action: a caller with nothing to do passes it.
            4 -> Unit
            else -> error("ProviderFactory id $id is not built")
        }
    }
}
