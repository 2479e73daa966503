/*
 * Holds two constant key sets built with Kotlin's setOf: one holding a single buffer key and one
 * holding five keys.
 */
package app.recording;

import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class AudioKeys {
    public static final Set bufferKeys = SetsKt.setOf("sesBuffer");
    public static final Set permissionKeys = SetsKt.setOf(new String[]{"mikrofonIzni", "mikrofonMesgul", "sesBoyutu", "sesAcma", "sesBaslamadi"});
}
