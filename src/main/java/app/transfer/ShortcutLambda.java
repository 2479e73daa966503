package app.transfer;

/**
 * SwitchLambda under the name WindowInsetsHelper.rememberBottomInset builds it by, with the same
 * (first, kind, second) arguments: kind 7 is the bottom-inset effect (first the view, second the
 * inset state), which registers the layout listener and hands back its dispose.
 */
public final class ShortcutLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    private final SwitchLambda target;

    public ShortcutLambda(Object first, int kind, Object second) {
        this.target = new SwitchLambda(first, kind, second);
    }

    @Override
    public Object invoke(Object p1) {
        return target.invoke(p1);
    }
}
