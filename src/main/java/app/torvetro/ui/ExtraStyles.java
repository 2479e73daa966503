package app.torvetro.ui;

import app.runtime.ComposableBlock;

/**
 * Holds one shared composable block built once around FactoryHolder.extraStyle with a fixed key.
 */
public abstract class ExtraStyles {
    public static final ComposableBlock style;

    static {
        FactoryHolder extra = FactoryHolder.extraStyle;
        style = new ComposableBlock(-649943655, extra, false);
    }
}
