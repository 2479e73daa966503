/*
 * Maps an integer index to one of nine shared composable contents and asks a screen panel to show
 * it, as a no-argument callback. The index and panel are fixed at construction, so each instance
 * always shows the same content, and every branch returns Unit.
 */
package app.commands;

import app.climate.theme.ScreenPanel;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Shows one of the panel contents, chosen by index, on the screen panel.
 */
public final class ResultDispatchAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Values 0 through 7 select the first through eighth content. Any other value, including
     * negatives, selects the fallback.
     */
    public final int index;
    public final ScreenPanel screenPanel;

    /**
     * The panel comes before the index here, the reverse of the field order.
     */
    public ResultDispatchAction(ScreenPanel screenPanel, int i) {
        this.index = i;
        this.screenPanel = screenPanel;
    }

    @Override
    public final Object invoke() {
        // For example, index 3 shows the fourth content, while index 8 or -1 goes to the default
        // branch.
        switch (this.index) {
            case 0: {
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda = PanelContents.first;
                this.screenPanel.show(composableLambda);
                return unit;
            }
            case 1: {
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda2 = PanelContents.second;
                this.screenPanel.show(composableLambda2);
                return unit2;
            }
            case 2: {
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda3 = PanelContents.third;
                this.screenPanel.show(composableLambda3);
                return unit3;
            }
            case 3: {
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda4 = PanelContents.fourth;
                this.screenPanel.show(composableLambda4);
                return unit4;
            }
            case 4: {
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda5 = PanelContents.fifth;
                this.screenPanel.show(composableLambda5);
                return unit5;
            }
            case 5: {
                kotlin.Unit unit6 = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda6 = PanelContents.sixth;
                this.screenPanel.show(composableLambda6);
                return unit6;
            }
            case 6: {
                kotlin.Unit unit7 = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda7 = PanelContents.seventh;
                this.screenPanel.show(composableLambda7);
                return unit7;
            }
            case 7: {
                kotlin.Unit unit8 = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda8 = PanelContents.eighth;
                this.screenPanel.show(composableLambda8);
                return unit8;
            }
            // Out-of-range indexes show the fallback content instead of throwing, so a bad index
            // never leaves the panel without content.
            default: {
                kotlin.Unit unit9 = kotlin.Unit.INSTANCE;
                ComposableLambda composableLambda9 = PanelContents.fallback;
                this.screenPanel.show(composableLambda9);
                return unit9;
            }
        }
    }
}
