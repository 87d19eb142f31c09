/*
 * Describes an enum-like serial type whose kind is fixed to l_2.h. Its per-element descriptors are
 * created once and then reused by getElementDescriptor. Equality checks kind, serial name and type
 * parameters, while hashCode and toString walk the element names.
 */
package app.serial

import Kb.l_2
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.f2_2
import descriptors.ElementNameIterator
import descriptors.ElementNames
import descriptors.MessageSource

class EnumSerialDescriptor(
    serialName: String,
    elementsCount: Int
) : CircleProgressComponents(serialName, null, elementsCount) {

    override val kind: f2_2 = l_2.h

    // Element descriptors are built on first access
    val elementDescriptors: Lazy<Array<MessageSource>> = A1_2.l {
        createElementDescriptors(elementsCount, serialName, this)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        other !is MessageSource -> false
        other.kind !== l_2.h -> false
        serialName != other.serialName -> false
        typeParameters(this) != typeParameters(other) -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        // Element names fold from 1 as acc*31+hash, so names a, b give (31+h(a))*31+h(b), and
        // their order changes the result.
        result = 31 * result + ElementNameIterator(this).iterator().asSequence().fold(1) { acc, it -> acc * 31 + it.hashCode() }
        return result
    }

    override fun getElementDescriptor(index: Int): MessageSource {
        // The first call creates the array, and an index outside it throws
        // ArrayIndexOutOfBoundsException.
        return elementDescriptors.value[index]
    }

    override fun toString(): String =
        ElementNames(
            this, 0
        ).joinToString(", ", "$serialName(", ")")
}
