/*
 * A checked exception type that adds nothing to Exception's default constructor.
 */
package app.recording;

public final class CaptureException extends Exception {}
