/*
 * Marker interface with no members, implemented by RequestStatus.
 */
package app.sync;

public interface RequestStateMarker {

}
