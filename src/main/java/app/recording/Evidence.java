/*
 * Empty marker interface with no members.
 */
package app.recording;

public interface Evidence {
}
