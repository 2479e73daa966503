/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.torvetro.ui;

public interface Tagged {
}
