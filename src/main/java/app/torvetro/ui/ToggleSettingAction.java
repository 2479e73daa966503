/*
 * Switch handler that saves a RegistrationPlan with one boolean replaced by the incoming value.
 * invoke casts its argument to Boolean, builds a copy through RegistrationPlan.copyWithDefaults
 * and persists it with RecordingPolicy.save using the captured Context.
 */
package app.torvetro.ui;

import android.content.Context;

import app.recording.RecordingPolicy;
import app.recording.RegistrationPlan;

public final class ToggleSettingAction implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Index 0 puts the value in the fourth copyWithDefaults argument; any other index puts it in
     * the third.
     */
    public final int index;
    public final RegistrationPlan settings;
    public final Context context;

    public ToggleSettingAction(RegistrationPlan registrationPlan, Context context, int i) {
        this.index = i;
        this.settings = registrationPlan;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = index;
        Context context = this.context;
        RegistrationPlan registrationPlan = this.settings;
        switch (i) {
            case 0:
                // An argument that is not a Boolean fails this cast with ClassCastException before
                // anything is saved.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                RegistrationPlan copyWithDefaults = RegistrationPlan.copyWithDefaults(registrationPlan, null, null, false, booleanValue, 0, 0, 0, false, false, false, 1015);
                RecordingPolicy recordingPolicy = RecordingPolicy.instance;
                RecordingPolicy.save(context, copyWithDefaults);
                return unit;

            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // The two calls differ in which boolean slot carries the value and in the final
                // int argument: 1019 here against 1015 above.
                RegistrationPlan copyWithDefaults2 = RegistrationPlan.copyWithDefaults(registrationPlan, null, null, booleanValue2, false, 0, 0, 0, false, false, false, 1019);
                RecordingPolicy.save(context, copyWithDefaults2);
                return unit;
        }
    }
}
