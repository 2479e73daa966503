/*
 * Two shared ClimateState instances, first and second, that add no fields.
 */
package app.recording;

public final class SimpleState extends ClimateState {
    public static final SimpleState first = new SimpleState();
    public static final SimpleState second = new SimpleState();
}
