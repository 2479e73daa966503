package app.torvetro.ui;

public abstract class ComposableSlotsAlt {
    /**
     * Built once when the class loads; every reference gets this same instance.
     */
    public static final app.composable.ComposableLambda slot = new app.composable.ComposableLambda(225594445, PanelActionLambdas.LAMBDA_4, false);
}
