/*
 * Four composable lambdas built at class initialization, each wrapping a shared ButtonContent
 * instance under its own key.
 */
package app.byd.ui;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TextStyleTable {
    public static final ComposableLambda textStyleA = new ComposableLambdaImpl(1791489355, false, ButtonContent.title);
    public static final ComposableLambda textStyleB = new ComposableLambdaImpl(-816492279, false, ButtonContent.fetchMiddle);
    public static final ComposableLambda textStyleC = new ComposableLambdaImpl(79371319, false, ButtonContent.mirrorButton);
    public static final ComposableLambda textStyleD = new ComposableLambdaImpl(-127446637, false, ButtonContent.done);
}
