package app.climate.ui;

import compose.ComposableBlock;

public abstract class DefaultStyles {
    /**
     * Both blocks are built once when the class loads and are shared by every user of these
     * fields.
     */
    public static final ComposableBlock defaultStyle = new ComposableBlock(876095368, StatusPanelContent.PRIMARY, false);
    public static final ComposableBlock accentStyle = new ComposableBlock(740813903, StatusPanelContent.SECONDARY, false);
}
