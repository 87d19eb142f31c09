/*
 * Returns the element count of a ClassNode argument, cast unchecked.
 */
package app.mapping

import proto.ClassNode

object ElementCountFunction : Function1<Any?, Int> {
    override fun invoke(param: Any?): Int {
        return (param as ClassNode).elements.size
    }
}
