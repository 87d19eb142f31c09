package descriptorimpl

import descriptors.FunctionDescriptor

/** A named declaration, the common part of every descriptor. */
open class DeclarationDescriptorImpl(val name: String) {
    /**
     * Prints as the bare name; equality stays by identity, since equals is not overridden.
     */
    override fun toString(): String = name
}

/**
 * The kinds below add nothing beyond the name; only their class tells them apart.
 */
class ClassDescriptorImpl(name: String) : DeclarationDescriptorImpl(name)

class ModuleDescriptorImpl(name: String) : DeclarationDescriptorImpl(name)

class PackageFragmentDescriptorImpl(name: String) : DeclarationDescriptorImpl(name)

class PackageViewDescriptorImpl(name: String) : DeclarationDescriptorImpl(name)

class ScriptDescriptorImpl(name: String) : DeclarationDescriptorImpl(name)

class TypeAliasDescriptorImpl(name: String) : DeclarationDescriptorImpl(name)

class ValueParameterDescriptorImpl(name: String) : DeclarationDescriptorImpl(name)

class ReceiverParameterDescriptorImpl(name: String) : DeclarationDescriptorImpl(name)

/**
 * Constructors and accessors also implement FunctionDescriptor, whose name is met by the inherited
 * val.
 */
class ConstructorDescriptorImpl(name: String) : DeclarationDescriptorImpl(name), FunctionDescriptor

class PropertyGetterDescriptorImpl(name: String) : DeclarationDescriptorImpl(name), FunctionDescriptor

class PropertySetterDescriptorImpl(name: String) : DeclarationDescriptorImpl(name), FunctionDescriptor

/**
 * A property: its receivers (superclass: the dispatch receiver, superinterfaces: the extension
 * receiver) decide how many arguments a reference to it takes.
 */
class PropertyDescriptorImpl(
    name: String,
    val superclass: Any?,
    val superinterfaces: Any?,
    val isCompanionObject: Boolean,
) : DeclarationDescriptorImpl(name)
