package app.torvetro.ui;

import androidx.compose.ui.text.TextStyle;

/**
 * The gauge labels' tabular text style as PanelActionLambdas reads it: the compiled default entry
 * of BatteryScreens.tabularTextStyle (font size, weight, defaults mask).
 */
public final class GaugeTextStyles {
    private GaugeTextStyles() {
    }

    public static TextStyle tabularTextStyleDefault(int fontSize, int weight, int mask) {
        return BatteryScreens.tabularTextStyleDefault(fontSize, weight, mask);
    }
}
