/*
 * Three shared marker states, LOADING, READY and ERROR, told apart by identity since equals is not
 * overridden.
 */
package app.automation2;

public final class ScreenState implements KadranBridgeState {
    public static final ScreenState LOADING = new ScreenState();
    public static final ScreenState READY = new ScreenState();
    public static final ScreenState ERROR = new ScreenState();
}
