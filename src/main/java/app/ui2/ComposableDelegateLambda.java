/*
 * Re-invokes a composable with arguments captured at construction. Cases 0 and 1 call
 * AracHelpers.drawConnectionScreen with a license status and a flag, and case 2 calls
 * Styles.Banner with a flag and a content lambda. Each case passes the stored changedFlags with
 * its lowest bit set through K.d_2.g0 and forwards changedFlags1 unchanged.
 */
package app.ui2;

import app.license.auto.LicenseStatus;
import app.recording.AracHelpers;
import app.torvetro.ui.Styles;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableDelegateLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int changedFlags;
    public final int changedFlags1;
    public final int caseId;
    /**
     * Holds a LicenseStatus for cases 0 and 1 and a ComposableLambda for case 2; invoke casts it
     * to the type of its branch.
     */
    public final Object license;
    public final boolean flag;

    public ComposableDelegateLambda(LicenseStatus status, boolean flag, int changedFlags, int changedFlags1, int caseId) {
        this.caseId = caseId;
        this.license = status;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Fixes caseId at 2, which selects the Banner branch.
     */
    public ComposableDelegateLambda(boolean flag, ComposableLambda content, int changedFlags, int changedFlags1) {
        this.caseId = 2;
        this.flag = flag;
        this.license = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (caseId) {
            case 0:
                // OR-ing 1 sets bit 0 of the saved flags, so 4 becomes 5, while 5 stays 5.
                int updateChangedFlags = K.d_2.g0(this.changedFlags | 1);
                int i = this.changedFlags1;
                AracHelpers.drawConnectionScreen((LicenseStatus) this.license, this.flag, composer, updateChangedFlags, i);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = K.d_2.g0(this.changedFlags | 1);
                int i2 = this.changedFlags1;
                AracHelpers.drawConnectionScreen((LicenseStatus) this.license, this.flag, composer, updateChangedFlags2, i2);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags3 = K.d_2.g0(this.changedFlags | 1);
                Styles.Banner(this.flag, (ComposableLambda) this.license, composer, updateChangedFlags3, this.changedFlags1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
