package app.lazy;

import androidx.compose.runtime.Composer;
import app.climate.ui.DeferredAction;

/**
 * The Java face of the recent-apps panel helpers. RenderDataPanel (ComposeDispatchLambda kind 1) draws the
 * same recent apps panel as the shortcut bar's popup, over the DeferredAction that controls it
 * (RecentAppsController is that type); it is the compiled form (composer, changed) of RecentAppsPanel.
 */
public final class TorvetroHelpers {
    private TorvetroHelpers() {
    }

    public static void RenderDataPanel(DeferredAction controller, Composer composer, int changed) {
        TorvetroHelpersKt.RecentAppsPanel(controller, composer, changed);
    }
}
