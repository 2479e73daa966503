package app.torvetro.ui;

import app.runtime.ComposableBlock;

public abstract class DefaultTheme {
    /**
     * Built once at class load and shared by every user of theme.
     */
    public static final ComposableBlock theme = new ComposableBlock(208143015, PanelActionLambdas.INSTANCE, false);
}
