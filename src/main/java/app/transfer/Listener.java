/*
 * An empty marker interface with no methods.
 */
package app.transfer;

public interface Listener {
}
