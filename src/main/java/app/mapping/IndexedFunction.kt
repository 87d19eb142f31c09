/*
 * Maps one argument to a result, with kind fixed at construction choosing the branch and
 * owner.context supplying names, components and types. Kinds 0 and 1 take a numeric index, pass it
 * with context.names to b_2.r, and look the result up. Local results go to
 * components.resolveClass, and other results go to ClassResolver.findClassifier on the module. Any
 * other kind expects a ClassNode and formats its outer class.
 */
package app.mapping

import proto.ClassNode
import metadata.ClassNameFormatter
import descriptors.ClassDescriptor
import descriptors.ClassResolver

class IndexedFunction(val owner: ClassLookupOwner, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        when (this.kind) {
            0 -> {
                val index = (param as Number).toInt()
                val context = owner.context
                val resolved = android.support.v4.media.session.b_2.r(context.names, index)
                val isLocal = resolved.isLocal
                val components = context.components
                return if (isLocal) {
                    components.resolveClass(resolved)
                } else {
                    ClassResolver.findClassifier(components.module, resolved)
                }
            }
            // Unlike kind 0, local results yield null, and any classifier that is not a
            // ClassDescriptor also yields null through the safe cast.
            1 -> {
                val index = (param as Number).toInt()
                val context = owner.context
                val resolved = android.support.v4.media.session.b_2.r(context.names, index)
                return if (resolved.isLocal) {
                    null
                } else {
                    ClassResolver.findClassifier(context.components.module, resolved) as? ClassDescriptor
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so an unexpected kind fails on this cast
                // unless given a ClassNode.
                val node = param as ClassNode
                return ClassNameFormatter.outerOf(node, owner.context.types)
            }
        }
    }
}
