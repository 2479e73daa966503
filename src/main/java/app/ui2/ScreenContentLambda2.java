/*
 * Re-invokes one of several text composables with a captured string, modifier and changed flags,
 * chosen by caseId. Case 0 calls AracHelpers.drawLabel, cases 1 to 3
 * BatteryScreens.DownloadProgressRow, case 4 DashboardComponents.SectionHeader, case 5
 * VehicleScreens.StatusText, and any other value ComponentsKt.PlainText. Every case passes
 * changedFlags with bit 0 set through K.d_2.g0 before the call.
 */
package app.ui2;

import app.automation2.ComponentsKt;
import app.recording.AracHelpers;
import screens.VehicleScreens;
import app.torvetro.ui.BatteryScreens;
import app.torvetro.ui.DashboardComponents;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Flags saved from the original call. invoke ORs in 1 on every replay, so 2 becomes 3 and 3
     * stays 3.
     */
    public final int changedFlags;
    public final int caseId;

    public ScreenContentLambda2(String str, androidx.compose.ui.Modifier modifier, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.text = str;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Composer composer = (Composer) obj;
        // The second argument is cast to Integer and then touched through getClass or intValue,
        // either of which throws on null, but its value is never used.
        Integer num = (Integer) obj2;
        switch (caseId) {
            case 0:
                num.getClass();
                int updateChangedFlags = K.d_2.g0(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                AracHelpers.drawLabel(this.text, modifier2, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            // Cases 1, 2 and 3 make identical calls, so these three caseIds render the same row.
            case 1:
                num.intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier3 = this.modifier;
                BatteryScreens.DownloadProgressRow(this.text, modifier3, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = K.d_2.g0(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier4 = this.modifier;
                BatteryScreens.DownloadProgressRow(this.text, modifier4, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = K.d_2.g0(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier5 = this.modifier;
                BatteryScreens.DownloadProgressRow(this.text, modifier5, composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            case 4:
                num.getClass();
                int updateChangedFlags5 = K.d_2.g0(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier6 = this.modifier;
                DashboardComponents.SectionHeader(this.text, modifier6, composer, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            case 5:
                num.getClass();
                int updateChangedFlags6 = K.d_2.g0(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier7 = this.modifier;
                VehicleScreens.StatusText(this.text, modifier7, composer, updateChangedFlags6);
                return kotlin.Unit.INSTANCE;
            // Any caseId below 0 or above 5 lands here.
            default:
                num.getClass();
                int updateChangedFlags7 = K.d_2.g0(this.changedFlags | 1);
                androidx.compose.ui.Modifier modifier8 = this.modifier;
                ComponentsKt.PlainText(this.text, modifier8, composer, updateChangedFlags7);
                return kotlin.Unit.INSTANCE;
        }
    }
}
