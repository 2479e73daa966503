/*
 * A no-argument action with two behaviours, chosen by which constructor built it. The Context
 * constructor (id 0) does one of three things: it cancels a running job held in a Pair state,
 * offers a choice section through DashboardCardsKt.addSection, or uses a Boolean state as a
 * two-tap confirm before BatteryScreens.sendVehicleCommand. The DriveMode constructor (id 1)
 * either sends a localized text or stores the drive mode and resets three other states. f$3 and
 * f$5 are typed Object and hold different kinds of value depending on the constructor.
 */
package app.torvetro.ui;

import android.content.Context;
import app.climate.theme.ScreenState;
import app.input.MediaUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class TrunkToggleAction implements Function0 {
    public final int $r8$classId;
    public final ScreenState f$0;
    public final MutableState f$1;
    public final MutableState f$2;
    public final Object f$3;
    public final MutableState f$4;
    public final Object f$5;
    public final boolean f$6;
    public final boolean f$7;

    /**
     * Sets id 1. Here f$3 holds the DriveMode and f$5 holds a Boolean MutableState that invoke
     * sets to true.
     */
    public TrunkToggleAction(boolean z, boolean z2, ScreenState screenState, DriveMode driveMode, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$r8$classId = 1;
        this.f$6 = z;
        this.f$7 = z2;
        this.f$0 = screenState;
        this.f$3 = driveMode;
        this.f$1 = mutableState;
        this.f$2 = mutableState2;
        this.f$4 = mutableState3;
        this.f$5 = mutableState4;
    }

    /**
     * Sets id 0. Here f$3 holds the Context and f$5 holds the Function1 that is passed on with
     * each command.
     */
    public TrunkToggleAction(boolean z, boolean z2, ScreenState screenState, MutableState mutableState, MutableState mutableState2, Context context, Function1 function1, MutableState mutableState3) {
        this.$r8$classId = 0;
        this.f$6 = z;
        this.f$7 = z2;
        this.f$0 = screenState;
        this.f$1 = mutableState;
        this.f$2 = mutableState2;
        this.f$3 = context;
        this.f$5 = function1;
        this.f$4 = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.f$5;
        MutableState mutableState = this.f$4;
        MutableState mutableState2 = this.f$2;
        Object obj2 = this.f$3;
        boolean z = this.f$7;
        boolean z2 = this.f$6;
        switch (this.$r8$classId) {
            case 0:
                MutableState mutableState3 = this.f$1;
                // When f$6 is true, the only action is cancellation: the second element of the
                // Pair in f$1 is read as a Job and cancelled. A null Pair or a null Job leaves
                // nothing to do.
                if (z2) {
                    kotlin.Pair pair = (kotlin.Pair) mutableState3.getValue();
                    if (pair != null) {
                        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) pair.getSecond();
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                } else {
                    boolean zBooleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
                    ScreenState screenState = this.f$0;
                    Context context = (Context) obj2;
                    Function1 function1 = (Function1) obj;
                    // When f$2 holds true and f$7 is false, a section with the two localized
                    // choices is added. Picking a choice goes to a TrunkCommandCallback with id 1,
                    // which sends "bagajAc" for index 0 and "bagajKapat" otherwise.
                    if (zBooleanValue && !z) {
                        DashboardCardsKt.addSection(screenState, MediaUtilsKt.localize("dz.w.bagaj"), B3.q.U(new String[]{MediaUtilsKt.localize("ae.k.bagajAc"), MediaUtilsKt.localize("ae.k.bagajKapat")}), new TrunkCommandCallback(screenState, context, mutableState3, function1, 1));
                    } else if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        // A first tap while the confirm state is false only arms it; nothing is
                        // sent.
                        mutableState.setValue(Boolean.TRUE);
                    } else {
                        mutableState.setValue(Boolean.FALSE);
                        // A second tap disarms the state and sends "bagajKapat" when f$7 is true,
                        // or "bagajAc" when it is false.
                        BatteryScreens.sendVehicleCommand(screenState, context, mutableState3, function1, z ? "bagajKapat" : "bagajAc", null);
                    }
                }
                return unit;

            default:
                // With f$6 true and f$7 false, only a text is sent and no state changes.
                if (z2 && !z) {
                    String strLocalize = MediaUtilsKt.localize("ae.dikeyDuzenle");
                    this.f$0.sendText(strLocalize);
                } else {
                    float baseSize = BatteryScreens.baseSize;
                    DriveMode driveMode = (DriveMode) obj2;
                    // Otherwise the drive mode is stored in f$1, f$2 is cleared to null, f$4 is
                    // set false and the state in f$5 is set true, in that order.
                    this.f$1.setValue(driveMode);
                    mutableState2.setValue(null);
                    mutableState.setValue(Boolean.FALSE);
                    ((MutableState) obj).setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
