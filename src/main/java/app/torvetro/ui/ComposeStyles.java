package app.torvetro.ui;

import app.runtime.ComposableBlock;

/**
 * Holds four shared composable blocks that are built once when the class is first loaded.
 */
public abstract class ComposeStyles {

    public static final ComposableBlock styleOne;

    public static final ComposableBlock styleTwo;

    public static final ComposableBlock styleThree;

    public static final ComposableBlock styleFour;

    static {
        // Each block pairs a fixed integer key with its content. Changing a key gives that block a
        // new identity.
        FactoryHolder style = FactoryHolder.styleOne;
        styleOne = new ComposableBlock(-1654867696, style, false);
        FactoryHolder style2 = FactoryHolder.styleTwo;
        styleTwo = new ComposableBlock(-2035655289, style2, false);
        LambdaHolder style3 = LambdaHolder.styleThree;
        styleThree = new ComposableBlock(1441451793, style3, false);
        LambdaHolder style4 = LambdaHolder.styleFour;
        styleFour = new ComposableBlock(570501711, style4, false);
    }
}
