/*
 * A no-argument action that acts on a message and a ScreenState, with the behavior chosen by mode.
 * Modes 0 to 3 pass both to DashboardCardsKt.reportMessage. Mode 4 shows an InfoWidgetContent for
 * the message in the screen's panel. Any other mode sends the message as text. The two
 * constructors differ only in argument order and both keep the given mode.
 */
package app.torvetro.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ShowMessageAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final app.climate.theme.ScreenState mapState;
    public final String message;

    public ShowMessageAction(app.climate.theme.ScreenState mapState, String message, int mode) {
        this.mode = mode;
        this.mapState = mapState;
        this.message = message;
    }

    public ShowMessageAction(String message, app.climate.theme.ScreenState mapState, int mode) {
        this.mode = mode;
        this.message = message;
        this.mapState = mapState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                DashboardCardsKt.reportMessage(this.message, this.mapState);
                return kotlin.Unit.INSTANCE;
            case 1:
                DashboardCardsKt.reportMessage(this.message, this.mapState);
                return kotlin.Unit.INSTANCE;
            case 2:
                DashboardCardsKt.reportMessage(this.message, this.mapState);
                return kotlin.Unit.INSTANCE;
            case 3:
                DashboardCardsKt.reportMessage(this.message, this.mapState);
                return kotlin.Unit.INSTANCE;
            case 4:
                // A new tracked composable lambda wrapping the message is built on each call and
                // handed to panel.show.
                this.mapState.panel.show(new ComposableLambdaImpl(1461785257, true, new InfoWidgetContent(this.message, 3)));
                return kotlin.Unit.INSTANCE;
            default:
                String str = this.message;
                // A null message is replaced by the localized text for the key ya.basiliTut before
                // sending, so the default branch does not pass the null message on.
                if (str == null) {
                    str = app.input.MediaUtilsKt.localize("ya.basiliTut");
                }
                this.mapState.sendText(str);
                return kotlin.Unit.INSTANCE;
        }
    }
}
