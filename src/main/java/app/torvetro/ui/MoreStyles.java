package app.torvetro.ui;

import app.runtime.ComposableBlock;

/**
 * Two shared composable blocks, one built from FactoryHolder and one from LambdaHolder. Each has
 * its own fixed key.
 */
public abstract class MoreStyles {
    public static final ComposableBlock first;
    public static final ComposableBlock second;

    static {
        FactoryHolder firstContent = FactoryHolder.moreFirst;
        first = new ComposableBlock(1920154524, firstContent, false);
        LambdaHolder secondContent = LambdaHolder.moreSecond;
        second = new ComposableBlock(984282269, secondContent, false);
    }
}
