package javamodel

import ra.JavaElementType
import xa.JavaElement

class JavaElementHolder(

    val javaElement: JavaElement
) : JavaElementType {

    /**
     * Prints the holder's class name followed by the wrapped element.
     */
    override fun toString(): String {
        return JavaElementHolder::class.java.name + ": " + javaElement
    }
}
