/*
 * A Function0 that changes one integer setting held in a MutableIntState and writes the new value
 * to AppPreferences, with the step code fixed at construction choosing the setting and the
 * direction. Codes 0 and 1 move the charge target by 5 within 50 to 100. Codes 3 and 4, and 8 and
 * 9, move the park SoC limit by 5 between off (0) and 60. Codes 5 and 6, 10, and the default move
 * the park battery limit by 2 between off and 130, saving the value divided by 10. Codes 2 and 7
 * remove the "surusKararlari" preference and zero the state.
 */
package app.ui2;

import app.automation2.SettingsScreensKt;
import app.trip.AppPreferences;
import app.torvetro.ui.DashboardScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

import java.util.List;
import java.util.Set;

public final class DurationStepAction implements Function0<Object> {

    public final int step;
    public final AppPreferences storage;
    public final MutableIntState durationState;

    public DurationStepAction(AppPreferences storage, MutableIntState durationState, int step) {
        this.step = step;
        this.storage = storage;
        this.durationState = durationState;
    }

    @Override
    public final Object invoke() {
        int lowStart = 20;
        int highStart = 120;
        int zero = 0;
        Unit unit = Unit.INSTANCE;
        AppPreferences appPrefs = this.storage;
        MutableIntState state = this.durationState;
        switch (step) {
            case 0: {
                int next = state.getIntValue() - 5;
                // Clamps at the lower bound. For example, 53 goes to 50, not 48.
                state.setIntValue(next < 50 ? 50 : next);
                // The clamped value is read back from the state, so the saved preference always
                // equals what the state shows.
                appPrefs.setChargeTarget(state.getIntValue());
                return unit;
            }
            case 1: {
                int next = state.getIntValue() + 5;
                // Clamps at the upper bound. For example, 98 goes to 100.
                state.setIntValue(next > 100 ? 100 : next);
                appPrefs.setChargeTarget(state.getIntValue());
                return unit;
            }
            case 2:
                // Only the preference key is removed and the state is zeroed; no AppPreferences
                // setter is called.
                appPrefs.prefs.edit().remove("surusKararlari").apply();
                state.setIntValue(0);
                return unit;
            case 3: {
                List bufferSizes = DashboardScreens.bufferSizes;
                // Steps down only while the limit is on. At 10 or below the next step turns it
                // off, so 15 goes to 10 and 10 goes to 0; values 1 to 9 are never produced.
                if (state.getIntValue() > 0) {
                    state.setIntValue(state.getIntValue() > 10 ? state.getIntValue() - 5 : zero);
                    appPrefs.setParkSocLimit(state.getIntValue());
                }
                return unit;
            }
            case 4: {
                List bufferSizes = DashboardScreens.bufferSizes;
                if (state.getIntValue() < 60) {
                    // Turning on from 0 jumps straight to 20; otherwise the value rises by 5. The
                    // check below 60 stops it at 60: 55 goes to 60, and a further step changes
                    // nothing.
                    state.setIntValue(state.getIntValue() != 0 ? state.getIntValue() + 5 : lowStart);
                    appPrefs.setParkSocLimit(state.getIntValue());
                }
                return unit;
            }
            case 5: {
                List bufferSizes = DashboardScreens.bufferSizes;
                if (state.getIntValue() > 0) {
                    // Steps down by 2 until 110. At 110 or below the next step turns it off, so
                    // 112 goes to 110 and 110 goes to 0.
                    state.setIntValue(state.getIntValue() > 110 ? state.getIntValue() - 2 : zero);
                    // The saved value is divided by 10.0F. For example, 118 is saved as 11.8 and 0
                    // as 0.0.
                    appPrefs.setParkBatteryLimit(state.getIntValue() / 10.0F);
                }
                return unit;
            }
            case 6: {
                List bufferSizes = DashboardScreens.bufferSizes;
                if (state.getIntValue() < 130) {
                    // Turning on from 0 starts at 120; otherwise the value rises by 2 up to 130,
                    // so 128 goes to 130.
                    state.setIntValue(state.getIntValue() != 0 ? state.getIntValue() + 2 : highStart);
                    appPrefs.setParkBatteryLimit(state.getIntValue() / 10.0F);
                }
                return unit;
            }
            case 7: {
                appPrefs.prefs.edit().remove("surusKararlari").apply();
                Set licenseTypes = SettingsScreensKt.licenseTypes;
                state.setIntValue(0);
                return unit;
            }
            // Codes 8 to 10 and the default repeat codes 3 to 6 with the same bounds and the same
            // setters.
            case 8: {
                Set licenseTypes = SettingsScreensKt.licenseTypes;
                if (state.getIntValue() > 0) {
                    state.setIntValue(state.getIntValue() > 10 ? state.getIntValue() - 5 : zero);
                    appPrefs.setParkSocLimit(state.getIntValue());
                }
                return unit;
            }
            case 9: {
                Set licenseTypes = SettingsScreensKt.licenseTypes;
                if (state.getIntValue() < 60) {
                    state.setIntValue(state.getIntValue() != 0 ? state.getIntValue() + 5 : lowStart);
                    appPrefs.setParkSocLimit(state.getIntValue());
                }
                return unit;
            }
            case 10: {
                Set licenseTypes = SettingsScreensKt.licenseTypes;
                if (state.getIntValue() > 0) {
                    state.setIntValue(state.getIntValue() > 110 ? state.getIntValue() - 2 : zero);
                    appPrefs.setParkBatteryLimit(state.getIntValue() / 10.0F);
                }
                return unit;
            }
            default: {
                Set licenseTypes = SettingsScreensKt.licenseTypes;
                if (state.getIntValue() < 130) {
                    state.setIntValue(state.getIntValue() != 0 ? state.getIntValue() + 2 : highStart);
                    appPrefs.setParkBatteryLimit(state.getIntValue() / 10.0F);
                }
                return unit;
            }
        }
    }
}
