/*
 * Takes a Composer and an Integer and calls one of two composables again with the captured number,
 * text and Modifier. actionId 0 calls ModifierExtensions.ValueField, and any other id calls
 * CarDashboardKt.InfoTile.
 */
package app.ui2;

import app.commands.CarDashboardKt;
import app.recording.ModifierExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;

public final class FormActionDispatcher implements Function2<Object, Object, Object> {

    public final int actionId;
    public final Double number;
    public final String text;
    public final Modifier state;
    public final int value;

    /**
     * actionId comes last in the constructor, although it is the first field assigned.
     */
    public FormActionDispatcher(Double number, String text, Modifier state, int value, int actionId) {
        this.actionId = actionId;
        this.number = number;
        this.text = text;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int actionId = this.actionId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (actionId) {
            case 0: {
                // Both branches only check that the Integer is non-null, here with getClass and
                // below with intValue. Either throws on null, and the value itself is not used.
                num.getClass();
                // Both branches set bit 0 of the captured value before updateChangedFlags. For
                // example, 4 becomes 5.
                int i = ComposerKt.updateChangedFlags(value | 1);
                String text = this.text;
                Modifier state = this.state;
                ModifierExtensions.ValueField(number, text, state, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int i = ComposerKt.updateChangedFlags(value | 1);
                CarDashboardKt.InfoTile(number, this.text, this.state, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
