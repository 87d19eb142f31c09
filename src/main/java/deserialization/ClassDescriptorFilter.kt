/*
 * Filters classes by an integer mode and answers every member lookup with EmptyCollections.EMPTY,
 * whatever descriptor or name is passed. Mode 1 accepts every class, and any other mode rejects
 * classes carrying AppComponent.EXCLUDED_ANNOTATION. The companion holds one shared instance for
 * each of modes 0, 1 and 2.
 */
package deserialization

import collections.EmptyCollections
import name.DescriptorName
import component.KotlinAnnotated
import descriptors.ClassDescriptor

class ClassDescriptorFilter(val mode: Int) : MemberScopeFilter, ClassifierScopeSource {
    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any?> {
        return EmptyCollections.EMPTY
    }

    override fun getFunctions(name: DescriptorName, classDescriptor: ClassDescriptor): Collection<Any?> {
        return EmptyCollections.EMPTY
    }


    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Any?> {
        return EmptyCollections.EMPTY
    }

    override fun getSuperClasses(classDescriptor: ClassDescriptor): Collection<Any?> {
        return EmptyCollections.EMPTY
    }

    override fun isIncluded(
        classDescriptor: ClassDescriptor,
        klass: KotlinAnnotated
    ): Boolean {
        // Only mode 1 is special. Modes 0 and 2, and any other value, all take the annotation
        // check, so annotatedExclusionFilter and secondaryAnnotationFilter give the same answers.
        return when (mode) {
            1 -> true
            else -> !klass.annotations.hasAnnotation(AppComponent.EXCLUDED_ANNOTATION)
        }
    }

    companion object {
        // Filter that excludes annotated classes
        val annotatedExclusionFilter = ClassDescriptorFilter(0)
        // Filter that accepts all classes
        val acceptAllFilter = ClassDescriptorFilter(1)
        // Filter that also excludes annotated classes
        val secondaryAnnotationFilter = ClassDescriptorFilter(2)
    }
}
