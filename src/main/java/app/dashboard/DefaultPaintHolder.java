/*
 * Holds one static ComposableLambda wrapping SlotLambda.first, whose body renders the dashboard.
 */
package app.dashboard;

public abstract class DefaultPaintHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultPaint =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(1600938306, false, SlotLambda.first);
}
