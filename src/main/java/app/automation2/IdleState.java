/*
 * Memberless KadranBridgeState with one shared instance, INSTANCE; equality is by identity.
 */
package app.automation2;

public final class IdleState implements KadranBridgeState {
    public static final IdleState INSTANCE = new IdleState();
}
