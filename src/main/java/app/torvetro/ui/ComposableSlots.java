package app.torvetro.ui;

public abstract class ComposableSlots {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final app.composable.ComposableLambda slot = new app.composable.ComposableLambda(-1119810596, PanelActionLambdas.LAMBDA_3, false);
}
