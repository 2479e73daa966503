/*
 * Creates a dynamic composition local once, at class initialisation, with its default from
 * DefaultValueLambda(10). The policy K.W_2.l decides when a newly provided value counts as changed
 * and triggers recomposition of the readers.
 */
package app.dashboard;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class ProvidedLocalsHolder {
    public static final ProvidableCompositionLocal providedLocal;

    static {
        final DefaultValueLambda factory = new DefaultValueLambda(10);
        final SnapshotMutationPolicy policy = K.W_2.l;
        providedLocal = CompositionLocalKt.compositionLocalOf(policy, factory);
    }
}
