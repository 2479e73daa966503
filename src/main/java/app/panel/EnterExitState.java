package app.panel;

import androidx.compose.runtime.Composer;

/**
 * ScreenLambdas' three shared panel bodies under the name the compiled singleton holders read them by
 * (ComposableHolders, ComposableHolder), as a composable lambda of one argument (argument, composer,
 * changed), the form ComposableLambdaImpl invokes: primaryContent is the wide panel body (GENIS_PANEL),
 * secondaryContent the hand-drawing panel closed by its callback (KAPAT_PANEL), tertiaryContent the
 * section body (BOLUM_PANEL).
 */
public final class EnterExitState implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public static final EnterExitState primaryContent = new EnterExitState(ScreenLambdas.Companion.getGENIS_PANEL());
    public static final EnterExitState secondaryContent = new EnterExitState(ScreenLambdas.Companion.getKAPAT_PANEL());
    public static final EnterExitState tertiaryContent = new EnterExitState(ScreenLambdas.Companion.getBOLUM_PANEL());

    private final ScreenLambdas body;

    private EnterExitState(ScreenLambdas body) {
        this.body = body;
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        body.invoke(arg, (Composer) composer, ((Integer) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
