package providers;

/** A provider held by the application component. */
public interface ValueProvider extends javax.inject.Provider<Object> {
}
