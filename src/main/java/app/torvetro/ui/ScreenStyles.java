package app.torvetro.ui;

/**
 * Holds one shared token set, created once when the class loads.
 */
public abstract class ScreenStyles {
    public static final U.x_2 DEFAULT_TOKENS = new U.x_2();
}
