package app.dashboard;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultPaintHolder {
    /**
     * Built once at class load around SlotLambda.first. Every reader shares this instance.
     */
    public static final ComposableLambda defaultPaint =
            new ComposableLambdaImpl(1600938306, false, SlotLambda.first);
}
