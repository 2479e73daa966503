/*
 * Records one automation step choice into a Selections held in a MutableState, as a no-argument
 * callback. Action 0 treats the source as a StepItem and stores the suffix as is. Any other action
 * treats it as a TargetStep and stores the suffix joined with the step's action. In both cases the
 * state receives the result of withStep on its current value.
 */
package app.torvetro.ui;

import Q2.DisplayItem;
import Q2.Selections;
import Q2.StepItem;
import Q2.TargetStep;
import androidx.compose.runtime.MutableState;

public final class UpdateStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int action;
    public final DisplayItem source;
    public final MutableState stateHolder;
    public final String suffix;

    public UpdateStateAction(DisplayItem displayItem, String str, MutableState mutableState, int i) {
        this.action = i;
        this.source = displayItem;
        this.suffix = str;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                Object icons = AutomationScreensKt.categoryIcons;
                MutableState mutableState = this.stateHolder;
                // The source must really be a StepItem here, otherwise the cast throws
                // ClassCastException. The selection is keyed by its step.
                mutableState.setValue(((Selections) mutableState.getValue()).withStep(((StepItem) this.source).step, this.suffix));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Object icons2 = AutomationScreensKt.categoryIcons;
                MutableState mutableState2 = this.stateHolder;
                Selections selections = (Selections) mutableState2.getValue();
                // The source must be a TargetStep in this branch. The selection is keyed by its
                // order.
                TargetStep targetStep = (TargetStep) this.source;
                // The stored text is the suffix, a colon, then the target's action. For example,
                // suffix "on" and action "x" give "on:x".
                mutableState2.setValue(selections.withStep(targetStep.order, this.suffix + ":" + targetStep.action));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
