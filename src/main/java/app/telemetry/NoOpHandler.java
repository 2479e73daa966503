/*
 * Single shared instance of an AracHelpers subclass that adds no members.
 */
package app.telemetry;

import app.recording.AracHelpers;

public final class NoOpHandler extends AracHelpers {
    public static final NoOpHandler instance = new NoOpHandler();
}
