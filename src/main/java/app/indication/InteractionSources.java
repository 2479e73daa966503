package app.indication;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

/** A remembered MutableInteractionSource (InteractionSourceKt) under the name its callers use. */
public final class InteractionSources {
    private InteractionSources() {
    }

    /** remember { MutableInteractionSource() }. */
    public static MutableInteractionSource createAndRemember(Composer composer) {
        Object source = composer.rememberedValue();
        if (source == Composer.Companion.getEmpty()) {
            source = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(source);
        }
        return (MutableInteractionSource) source;
    }
}
