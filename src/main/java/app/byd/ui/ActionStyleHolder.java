/*
 * Builds one composable lambda around ActionLambda variant 0 in the static initializer and keeps
 * it for the life of the class.
 */
package app.byd.ui;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ActionStyleHolder {
    public static final ComposableLambda actionStyle;

    static {
        actionStyle = new ComposableLambdaImpl(-780328763, false, ActionLambda.plateReportAction);
    }
}
