package app.compose.interaction;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

/** A remembered MutableInteractionSource (InteractionSourceKt) under the name its callers use. */
public final class Interactions {
    private Interactions() {
    }

    /** remember { MutableInteractionSource() }. */
    public static MutableInteractionSource rememberSource(Composer composer) {
        Object source = composer.rememberedValue();
        if (source == Composer.Companion.getEmpty()) {
            source = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(source);
        }
        return (MutableInteractionSource) source;
    }
}
