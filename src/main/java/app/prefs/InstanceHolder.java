package app.prefs;

/**
 * Holds the one instance that MainActivity's receiver creates.
 */
public class InstanceHolder {
    public static InstanceHolder instance;
}
