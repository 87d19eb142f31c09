/*
 * Empty marker type passed to EntryPointAccessors.fromApplication when the factory reaches the
 * application component.
 */
package app.hilt;

public interface ViewModelEntryPoint {
}
