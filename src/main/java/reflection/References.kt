package reflection

/** A class or package whose members references are made to. */
interface DeclarationContainer {
    /**
     * Its class name comes first in every reference's toString.
     */
    val jClass: Class<*>
}

/** A reference to a member of [container] described by [descriptor]. */
open class CallableReference(val container: DeclarationContainer, val descriptor: Any) {
    /**
     * Prints as class name, "::", then the descriptor; class Foo and descriptor bar give
     * "Foo::bar".
     */
    override fun toString(): String = "${container.jClass.name}::$descriptor"
}

/**
 * Function and property references differ only by type; all print the same way.
 */
class FunctionReference(container: DeclarationContainer, descriptor: Any) : CallableReference(container, descriptor)

/** Property references taking 0, 1 or 2 receivers. */
class PropertyReference0(container: DeclarationContainer, descriptor: Any) : CallableReference(container, descriptor)

class PropertyReference1(container: DeclarationContainer, descriptor: Any) : CallableReference(container, descriptor)

class PropertyReference2(container: DeclarationContainer, descriptor: Any) : CallableReference(container, descriptor)

/** The same for properties of a companion object. */
class CompanionPropertyReference0(container: DeclarationContainer, descriptor: Any) : CallableReference(container, descriptor)

class CompanionPropertyReference1(container: DeclarationContainer, descriptor: Any) : CallableReference(container, descriptor)

class CompanionPropertyReference2(container: DeclarationContainer, descriptor: Any) : CallableReference(container, descriptor)
