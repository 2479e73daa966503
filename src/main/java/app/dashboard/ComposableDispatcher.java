/*
 * Routes one Compose call to a screen chosen by a numeric id, so one Function2 class serves many
 * parameterless composables. The id is fixed at construction. invoke receives the Composer and an
 * Integer, sets bit 0 of the stored changed flags, passes them through K.d_2.g0, and hands that
 * result plus the Composer to the target. Each branch returns Unit.
 */
package app.dashboard;

import app.recording.MathUtils;
import app.recording.RecordingControls;
import app.recording.RecordingIntro;
import app.recording.RecordingList;
import app.recording.RecordingStatus;
import app.ui2.ScreenDefaults;
import app.torvetro.ui.DashboardScreens;
import app.torvetro.ui.GaugeScreens;
import app.torvetro.ui.WidgetScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableDispatcher implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the target in invoke: ids 0 to 28 map to named screens, and any other value,
     * including negatives, falls to WidgetScreens.Content.
     */
    public final int classId;
    /**
     * Flags forwarded to the target after bit 0 is set, e.g. 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    /**
     * Always builds a dispatcher for id 2, the RecordingIntro content.
     */
    public ComposableDispatcher(final int changed) {
        super();
        this.classId = 2;
        final ComposableLambda content = ScreenDefaults.content;
        this.changed = changed;
    }

    /**
     * Argument order is changed, then classId; passing them swapped selects the wrong screen
     * without any error, since every int is accepted.
     */
    public ComposableDispatcher(final int changed, final int classId) {
        super();
        this.classId = classId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final kotlin.Unit instance = kotlin.Unit.INSTANCE;
        final int changed = this.changed;
        final int classId = this.classId;
        final Composer composer = (Composer) o;
        // The Integer is only dereferenced, never read for its value. A null second argument
        // throws NullPointerException in every branch, while any non-null value renders the same.
        final Integer n = (Integer) o2;
        switch (classId) {
            // Ids 0 and 1 both render DashboardCompose.renderDashboard. Several pairs below repeat
            // the same way (3 and 4, 5 and 6, 7 and 8, 14 and 15, 20 and 21), so either id of a
            // pair gives the same output.
            case 0: {
                n.intValue();
                DashboardCompose.renderDashboard(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 1: {
                n.intValue();
                DashboardCompose.renderDashboard(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 2: {
                // Unlike most ids, this branch touches n with getClass rather than intValue; the
                // effect is the same null check.
                n.getClass();
                final int flags = K.d_2.g0(changed | 0x1);
                final ComposableLambda content = ScreenDefaults.content;
                RecordingIntro.Content(flags, composer);
                return instance;
            }
            case 3: {
                n.intValue();
                RecordingList.Content(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 4: {
                n.intValue();
                RecordingList.Content(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 5: {
                n.intValue();
                RecordingControls.Content(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 6: {
                n.intValue();
                RecordingControls.Content(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 7: {
                n.intValue();
                RecordingStatus.Content(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 8: {
                n.intValue();
                RecordingStatus.Content(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            // Ids 9 to 13 reach the compact, wide, header, footer and body variants of the
            // recording screens.
            case 9: {
                n.intValue();
                RecordingList.ContentCompact(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 10: {
                n.intValue();
                RecordingList.ContentWide(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 11: {
                n.intValue();
                RecordingControls.Header(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 12: {
                n.intValue();
                RecordingControls.Footer(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 13: {
                n.intValue();
                RecordingControls.Body(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            // Ids 14 and 15 route the Composer into MathUtils.clearData with the same flags the
            // screens receive.
            case 14: {
                n.intValue();
                MathUtils.clearData(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 15: {
                n.intValue();
                MathUtils.clearData(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            // Ids 16 to 24 cover the DashboardScreens composables, with 20 and 21 both drawing
            // NavigationBar.
            case 16: {
                n.intValue();
                DashboardScreens.MainScreen(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 17: {
                n.intValue();
                DashboardScreens.DetailScreen(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 18: {
                n.intValue();
                DashboardScreens.InfoScreen(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 19: {
                n.intValue();
                DashboardScreens.HeaderBar(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 20: {
                n.intValue();
                DashboardScreens.NavigationBar(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 21: {
                n.intValue();
                DashboardScreens.NavigationBar(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 22: {
                n.intValue();
                DashboardScreens.FooterBar(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 23: {
                n.intValue();
                DashboardScreens.QuickPanel(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 24: {
                n.intValue();
                DashboardScreens.ControlPanel(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            // Ids 25 to 28 draw the GaugeScreens parts in the order Dial, Readout, Header, Panel.
            case 25: {
                n.intValue();
                GaugeScreens.Dial(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 26: {
                n.intValue();
                GaugeScreens.Readout(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 27: {
                n.intValue();
                GaugeScreens.Header(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            case 28: {
                n.intValue();
                GaugeScreens.Panel(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
            // Ids below 0 or above 28 draw WidgetScreens.Content instead of failing, so a wrong id
            // shows the widget content rather than an error.
            default: {
                n.getClass();
                WidgetScreens.Content(K.d_2.g0(changed | 0x1), composer);
                return instance;
            }
        }
    }
}
