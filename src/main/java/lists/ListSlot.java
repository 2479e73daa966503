package lists;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.climate.theme.CarColorPalette;
import app.commands.InfoCard;
import app.commands.MenuScreenKt;
import app.torvetro.ui2.ComponentUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A page body listing cards, in a column of its own that scrolls (the page scaffold does not).
 * Kind 27 is the system tab's settings list (MenuScreenKt.SettingsScreen): one full-width
 * MenuItemRow per card, in the list's order. The capability profile is read so the list is drawn
 * again when the car's abilities change (the summaries depend on them).
 */
public final class ListSlot implements Function3<Object, Composer, Integer, Unit> {
    public final CarColorPalette palette;
    public final MutableState profile;
    public final List cards;
    public final int kind;

    public ListSlot(CarColorPalette palette, MutableState profile, List cards, int kind) {
        this.palette = palette;
        this.profile = profile;
        this.cards = cards;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object columnScope, Composer composer, Integer changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (profile != null) {
            profile.getValue();
        }
        Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        ComponentUtils.scrollingBody((rowComposer, rowChanged) -> {
            for (Object card : cards) {
                MenuScreenKt.MenuItemRow((InfoCard) card, rowModifier, rowComposer, 48);
            }
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
