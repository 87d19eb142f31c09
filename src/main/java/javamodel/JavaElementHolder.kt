/*
 * Adapts a Java structure element into a source element for Kotlin reflection descriptors, with no
 * containing file.
 */
package javamodel

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElement
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

class JavaElementHolder(

    private val javaElement: JavaElement
) : JavaSourceElement {
    override fun getJavaElement(): JavaElement = javaElement

    /**
     * Every holder reports the shared no-source marker, whatever element it wraps.
     */
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    override fun toString(): String {
        return JavaElementHolder::class.java.name + ": " + javaElement
    }
}
