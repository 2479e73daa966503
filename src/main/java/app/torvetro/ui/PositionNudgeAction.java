/*
 * A click action that moves one edge of a registration plan's recording window by five minutes and
 * saves the new plan through RecordingPolicy with the captured context. Variants 0 and 1 lower or
 * raise minutesBefore. Variant 2 lowers minutesAfter, and any other value raises it. Each case
 * builds the new plan with copyWithDefaults from the captured plan, so repeated presses on the
 * same instance save the same value. For example, minutesBefore 10 saves 5 in variant 0 and 15 in
 * variant 1.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import app.recording.RecordingPolicy;
import app.recording.RegistrationPlan;
import kotlin.Unit;

import java.util.List;

public final class PositionNudgeAction implements Function0<Object> {
    public final int variant;
    public final RegistrationPlan plan;
    public final Context context;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.variant) {
            case 0:
                RegistrationPlan policy = this.plan;
                // The subtraction is not checked here, so any lower bound has to come from
                // copyWithDefaults or save.
                RegistrationPlan policy2 = RegistrationPlan.copyWithDefaults(policy, null, null, false, false, policy.minutesBefore - 5, 0, 0, false, false, false, 1007);
                List bufferSizes = DashboardScreens.bufferSizes;
                // The plan is saved right away on each press, with no confirmation step.
                RecordingPolicy.save(context, policy2);
                return unit;
            case 1:
                RegistrationPlan policy3 = this.plan;
                RegistrationPlan policy4 = RegistrationPlan.copyWithDefaults(policy3, null, null, false, false, policy3.minutesBefore + 5, 0, 0, false, false, false, 1007);
                List bufferSizes2 = DashboardScreens.bufferSizes;
                RecordingPolicy.save(context, policy4);
                return unit;
            case 2:
                RegistrationPlan policy5 = this.plan;
                RegistrationPlan policy6 = RegistrationPlan.copyWithDefaults(policy5, null, null, false, false, 0, policy5.minutesAfter - 5, 0, false, false, false, 991);
                List bufferSizes3 = DashboardScreens.bufferSizes;
                RecordingPolicy.save(context, policy6);
                return unit;
            default:
                RegistrationPlan policy7 = this.plan;
                RegistrationPlan policy8 = RegistrationPlan.copyWithDefaults(policy7, null, null, false, false, 0, policy7.minutesAfter + 5, 0, false, false, false, 991);
                List bufferSizes4 = DashboardScreens.bufferSizes;
                RecordingPolicy.save(context, policy8);
                return unit;
        }
    }

    public PositionNudgeAction(RegistrationPlan policy, Context context, int i) {
        this.variant = i;
        this.plan = policy;
        this.context = context;
    }
}
