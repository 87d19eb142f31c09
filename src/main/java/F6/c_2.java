package F6;

/** Builds the application component once it is first asked for. */
public interface c_2 {
    /**
     * Returns the application's dependency graph; when it is built rests with the implementation.
     */
    app.di.ApplicationComponent p();
}
