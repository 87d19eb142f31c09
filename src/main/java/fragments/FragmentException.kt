/*
 * Unchecked exception that carries the Fragment it concerns alongside a message.
 */
package fragments

import fragment.Fragment

class FragmentException(
    val fragment: Fragment, message: String?
) : RuntimeException(message)
