/*
 * Three composable lambdas built at class initialization. The third wraps ActionLambda variant 5,
 * which composes the "tn.paylasilacak" label in the body text style.
 */
package app.byd.ui;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconStyleTable {
    public static final ComposableLambda iconStyleA = new ComposableLambdaImpl(732594953, false, ButtonContent.saveFile);
    public static final ComposableLambda iconStyleB = new ComposableLambdaImpl(-190572473, false, ButtonContent.close);
    public static final ComposableLambda iconStyleC = new ComposableLambdaImpl(503148770, false, ActionLambda.shareAction);
}
