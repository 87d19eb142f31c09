/*
 * Filters content items by the resolved class of their type info. Two shared instances pick the
 * check through mode.
 */
package app.media.filter

import content.ContentItem
import descriptors.ClassDescriptor
import descriptors.ResolvedClassWithDescriptor

class ContentTypePredicate(val mode: Int) : (ContentItem) -> Boolean {

    companion object {
        @JvmField
        val TYPED_SOURCE_CHECK = ContentTypePredicate(0)

        @JvmField
        val TYPED_CHECK = ContentTypePredicate(1)
    }

    override fun invoke(item: ContentItem): Boolean = when (mode) {
        0 -> {
            val typeInfo = item.typeInfo().resolvedClass()
            // Mode 0 accepts only a ResolvedClassWithDescriptor whose inner descriptor is a
            // ClassDescriptor; null or any other kind gives false.
            if (typeInfo == null || typeInfo !is ResolvedClassWithDescriptor) false
            else typeInfo.descriptor() is ClassDescriptor
        }
        else -> {
            val typeInfo = item.typeInfo().resolvedClass()
            // Any mode other than 0 uses this looser test, which does not look at the inner
            // descriptor.
            if (typeInfo == null) false else typeInfo is ClassDescriptor || typeInfo is ResolvedClassWithDescriptor
        }
    }
}
