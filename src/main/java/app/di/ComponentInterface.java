package app.di;

/** The application's component as BaseApplication reads it. */
public interface ComponentInterface {
}
