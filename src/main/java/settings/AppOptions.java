package settings;

/** A module of the application component; it holds nothing. */
public final class AppOptions {
}
