/*
 * Empty marker interface that declares no methods, so implementing it only adds a type.
 */
package app.sync;

public interface UiEventMarker {

}
