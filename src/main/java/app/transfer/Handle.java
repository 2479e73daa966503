/*
 * Marker interface with no methods; VideoHandle implements it.
 */
package app.transfer;

public interface Handle {
}
