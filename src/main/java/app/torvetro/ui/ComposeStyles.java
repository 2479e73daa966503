/*
 * Holds four composable lambdas that are built once when the class loads. Each one wraps a content
 * object taken from FactoryHolder or LambdaHolder under its own fixed key, so every caller reuses
 * the same instance.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeStyles {

    public static final ComposableLambda styleOne;

    public static final ComposableLambda styleTwo;

    public static final ComposableLambda styleThree;

    public static final ComposableLambda styleFour;

    static {
        FactoryHolder style = FactoryHolder.styleOne;
        // The false argument creates the lambda untracked, which suits a static instance shared
        // across compositions.
        styleOne = new ComposableLambdaImpl(-1654867696, false, style);
        FactoryHolder style2 = FactoryHolder.styleTwo;
        styleTwo = new ComposableLambdaImpl(-2035655289, false, style2);
        LambdaHolder style3 = LambdaHolder.styleThree;
        styleThree = new ComposableLambdaImpl(1441451793, false, style3);
        LambdaHolder style4 = LambdaHolder.styleFour;
        styleFour = new ComposableLambdaImpl(570501711, false, style4);
    }
}
