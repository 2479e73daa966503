package ui;

import app.automation2.Opening;
import i18n.Localizer;
import kotlin.jvm.functions.Function1;

/**
 * Turns one list item into its label for a joined summary; kind picks the item type. Kind 8 is the
 * phone-control card's feature list (MenuScreenKt.SettingsScreen): each feature shows its
 * translated label key. Anything else shows its own text.
 */
public final class ItemLabel implements Function1<Object, CharSequence> {
    public final int kind;

    public ItemLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        if (kind == 8 && item instanceof Opening) {
            return Localizer.localize(((Opening) item).getLabelKey());
        }
        return String.valueOf(item);
    }
}
