/*
 * Deferred call that draws AutomationScreensKt.RuleCard for a Card when invoked with a Composer.
 * It captures all ten of RuleCard's leading arguments at construction and forwards them in the
 * same order. Adding or reordering a RuleCard parameter therefore means changing the fields, the
 * constructor and this call together.
 */
package app.torvetro.ui;

import app.automation.Card;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PanelRender implements Function2 {
    public final Card model;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onTap;
    public final Function1 onLongTap;
    public final androidx.compose.ui.Modifier state;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onSwipe;
    public final Function0 onBack;
    public final int flags;

    public PanelRender(Card arac, boolean enabled, boolean visible, Function1 onTap, Function1 onLongTap, androidx.compose.ui.Modifier state, Function0 onOpen, Function0 onClose, Function0 onSwipe, Function0 onBack, int flags) {
        this.model = arac;
        this.enabled = enabled;
        this.visible = visible;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.state = state;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSwipe = onSwipe;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the flag word changes per call: bit 1 is set and the value goes through K.d_2.g0,
        // leaving the stored flags as captured.
        int i = K.d_2.g0(this.flags | 1);
        AutomationScreensKt.RuleCard(this.model, enabled, visible, onTap, onLongTap, state, onOpen, onClose, onSwipe, onBack, composer, i);
        return Unit.INSTANCE;
    }
}
