/*
 * Marker interface with no members.
 */
package app.transfer;

public interface Tagged {
}
