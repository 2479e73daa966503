/*
 * Declares an empty interface with no methods, which types can implement as a marker.
 */
package app.torvetro.ui;

public interface ContentMarker {
}
