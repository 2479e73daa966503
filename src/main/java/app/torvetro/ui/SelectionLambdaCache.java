package app.torvetro.ui;

public abstract class SelectionLambdaCache {
    /**
     * Built once at class load, so every reader shares this one instance.
     */
    public static final S.a_2 defaultStyle = new S.a_2(-382399760, PanelActionLambdas.LAMBDA_5, false);

}
