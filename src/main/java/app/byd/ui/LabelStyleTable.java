/*
 * Three composable lambdas built at class initialization. The third wraps the ActionLambda default
 * branch, which composes the "uy.baslik" label in the body text style.
 */
package app.byd.ui;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LabelStyleTable {
    public static final ComposableLambda labelStyleA = new ComposableLambdaImpl(1417270536, false, ButtonContent.saveFileRetry);
    public static final ComposableLambda labelStyleB = new ComposableLambdaImpl(-180568657, false, ButtonContent.closeDefault);
    public static final ComposableLambda labelStyleC = new ComposableLambdaImpl(-150046604, false, ActionLambda.titleAction);
}
