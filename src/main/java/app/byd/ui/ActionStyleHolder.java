package app.byd.ui;

public abstract class ActionStyleHolder {
    public static final S.a_2 actionStyle;

    static {
        // Wraps the shared plateReportAction preset. It is built once, when the class loads.
        actionStyle = new S.a_2(-780328763, ActionLambda.plateReportAction, false);
    }
}
