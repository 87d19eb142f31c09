/*
 * Pairs a loaded class with its Kotlin class header; equality and hashing use only the class, so
 * the header never affects map or set lookups.
 */
package javamodel

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader

class ClassRef(val javaClass: Class<*>, val origin: KotlinClassHeader) {

  fun classFilePath(): String {
    // a.b.C becomes a/b/C.class.
    return javaClass.name.replace('.', '/') + ".class"
  }

  override fun equals(other: Any?): Boolean {
    if (other is ClassRef) {
      if (javaClass == other.javaClass) {
        return true
      }
    }
    return false
  }

  override fun hashCode(): Int {
    return javaClass.hashCode()
  }

  override fun toString(): String {
    return ClassRef::class.java.name + ": " + javaClass
  }
}
