/*
 * A no-argument action that calls DashboardCardsKt.climateTemperature with the captured query,
 * screen state, amount, context and target, plus a last argument of -1.0 or 1.0 chosen by mode.
 * Modes 1, 2 and 3 pass 1.0, while mode 0, mode 4 and any other mode pass -1.0. Each branch makes
 * just that one call and returns Unit.
 */
package app.torvetro.ui;

public final class ZoomAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final String query;
    public final app.climate.theme.ScreenState mapState;
    public final Double amount;
    public final android.content.Context context;
    public final PageStateHolder target;

    public ZoomAction(String query, app.climate.theme.ScreenState mapState, Double amount, android.content.Context context, PageStateHolder target, int mode) {
        this.mode = mode;
        this.query = query;
        this.mapState = mapState;
        this.amount = amount;
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // For example, an action built with mode 2 ends its call with 1.0. One built with mode 7
        // falls to the default branch and ends with -1.0.
        switch (this.mode) {
            case 0:
                DashboardCardsKt.climateTemperature(this.query, this.mapState, this.amount, this.context, this.target, -1.0d);
                return kotlin.Unit.INSTANCE;
            case 1:
                DashboardCardsKt.climateTemperature(this.query, this.mapState, this.amount, this.context, this.target, 1.0d);
                return kotlin.Unit.INSTANCE;
            case 2:
                DashboardCardsKt.climateTemperature(this.query, this.mapState, this.amount, this.context, this.target, 1.0d);
                return kotlin.Unit.INSTANCE;
            case 3:
                DashboardCardsKt.climateTemperature(this.query, this.mapState, this.amount, this.context, this.target, 1.0d);
                return kotlin.Unit.INSTANCE;
            case 4:
                DashboardCardsKt.climateTemperature(this.query, this.mapState, this.amount, this.context, this.target, -1.0d);
                return kotlin.Unit.INSTANCE;
            default:
                DashboardCardsKt.climateTemperature(this.query, this.mapState, this.amount, this.context, this.target, -1.0d);
                return kotlin.Unit.INSTANCE;
        }
    }
}
