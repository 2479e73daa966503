package app.climate.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.dashboard.DashboardScreens;
import app.dashboard.DashboardState;

/** ScreenContent's dashboard body: draws the dashboard for its ready state and overlay flag. */
public final class DashboardContentDraw {
    private DashboardContentDraw() {
    }

    public static void draw(Object state, Object overlay, Composer composer, int changed) {
        DashboardScreens.drawDashboard((DashboardState) state, (State) overlay, composer, changed);
    }
}
