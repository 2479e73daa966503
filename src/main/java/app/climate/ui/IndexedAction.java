package app.climate.ui;

/** Forwards an integer level together with the captured key to the climate controller. */
public final class IndexedAction implements kotlin.jvm.functions.Function1<Object, Object>, kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final ClimateController controller;
    public final String key;
    /** Kind 11 (a step row's select tap): the step list's selection state and the row's index. */
    public final app.components.StepListState listState;
    public final int index;
    /** Kind 0 (the shortcut panel's layout effect): the fit at the collapsed width and the holder it is published to. */
    public final app.support.ActionBuckets buckets;
    public final UiStateHolder layoutState;

    public IndexedAction(ClimateController climateController, String str, int i) {
        this.variant = i;
        this.controller = climateController;
        this.key = str;
        this.listState = null;
        this.index = 0;
        this.buckets = null;
        this.layoutState = null;
    }

    /** Kind 11: a tap on step row [index] selects it (1-based), or clears the selection when it is already selected. */
    public IndexedAction(kotlin.jvm.functions.Function1<?, ?> onChange, app.components.StepListState listState, int index, int i) {
        this.variant = i;
        this.controller = null;
        this.key = null;
        this.listState = listState;
        this.index = index;
        this.buckets = null;
        this.layoutState = null;
    }

    /** Kind 0: after each layout of the shortcut panel, publishes its collapsed fit and the rows that fit below it. */
    public IndexedAction(app.support.ActionBuckets buckets, UiStateHolder layoutState, int visibleRows, int i) {
        this.variant = i;
        this.controller = null;
        this.key = null;
        this.listState = null;
        this.index = visibleRows;
        this.buckets = buckets;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke() {
        if (this.layoutState != null) {
            LayoutStateKt.publishFit(this.layoutState, this.buckets, this.index);
            return kotlin.Unit.INSTANCE;
        }
        Integer number = this.index + 1;
        this.listState.setSelected(number.equals(this.listState.getSelected()) ? null : number);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both variants make the same call, so the variant does not change behavior.
        int i = this.variant;
        // A null argument throws NullPointerException here, before the controller is reached.
        int intValue = ((Integer) obj).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                this.controller.setLevelCommand(intValue, this.key);
                return unit;
            default:
                this.controller.setLevelCommand(intValue, this.key);
                return unit;
        }
    }
}
