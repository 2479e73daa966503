package app.torvetro.ui;

public abstract class ComposableKeyHolder {
    /**
     * Created once at class load; every reader shares this instance.
     */
    public static final S.a_2 defaultKey = new S.a_2(-1648253716, PanelActionLambdas.LAMBDA_6, false);

}
