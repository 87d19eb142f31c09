/*
 * Defines the callable-descriptor contract and a visitor with one method per descriptor class,
 * each taking the descriptor and an untyped data value and returning an untyped result.
 * Constructors and property accessors also implement FunctionDescriptor, so they fit both their
 * own method and visitFunctionDescriptor.
 */
package descriptors

import descriptorimpl.ClassDescriptorImpl
import descriptorimpl.ConstructorDescriptorImpl
import descriptorimpl.ModuleDescriptorImpl
import descriptorimpl.PackageFragmentDescriptorImpl
import descriptorimpl.PackageViewDescriptorImpl
import descriptorimpl.PropertyDescriptorImpl
import descriptorimpl.PropertyGetterDescriptorImpl
import descriptorimpl.PropertySetterDescriptorImpl
import descriptorimpl.ReceiverParameterDescriptorImpl
import descriptorimpl.ScriptDescriptorImpl
import descriptorimpl.TypeAliasDescriptorImpl
import descriptorimpl.ValueParameterDescriptorImpl

/** A declaration that can be called: functions, constructors and property accessors. */
interface FunctionDescriptor {
    /**
     * The implementing classes satisfy this with the name they inherit from
     * DeclarationDescriptorImpl.
     */
    val name: String
}

/** Visits one kind of declaration descriptor per method and returns what it builds for it. */
interface DescriptorVisitor {
    /**
     * The interface does not say what data carries or what a method returns, and either may be
     * null.
     */
    fun visitClassDescriptor(descriptor: ClassDescriptorImpl, data: Any?): Any?
    fun visitConstructorDescriptor(descriptor: ConstructorDescriptorImpl, data: Any?): Any?
    fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Any?): Any?
    fun visitModuleDeclaration(descriptor: ModuleDescriptorImpl, data: Any?): Any?
    fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptorImpl, data: Any?): Any?
    fun visitPackageViewDescriptor(descriptor: PackageViewDescriptorImpl, data: Any?): Any?
    fun visitPropertyDescriptor(descriptor: PropertyDescriptorImpl, data: Any?): Any?
    fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptorImpl, data: Any?): Any?
    fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptorImpl, data: Any?): Any?
    fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptorImpl, data: Any?): Any?
    fun visitScriptDescriptor(descriptor: ScriptDescriptorImpl, data: Any?): Any?
    fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptorImpl, data: Any?): Any?
    fun visitValueParameterDescriptor(descriptor: ValueParameterDescriptorImpl, data: Any?): Any?
}
