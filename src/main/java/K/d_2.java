package K;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Top-level functions of the Compose runtime that R8 merged into one class. Each member hands on
 * to the library function; composable ones are called by their compiled signature (the trailing
 * Composer and changed-flags arguments).
 */
public final class d_2 {
    private d_2() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags */
    public static int g0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set(value, block) on the node being composed */
    public static void c0(Composer composer, Function2 block, Object value) {
        UpdaterCalls.set(composer, block, value);
    }

    /** collectAsState() of a StateFlow; the state it returns is the one produceState remembers */
    public static MutableState x(StateFlow flow, Composer composer) {
        return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** currentCompositeKeyHash */
    public static int I(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /** mutableStateOf(value, policy) */
    public static MutableState Q(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** mutableIntStateOf(value) */
    public static MutableIntState O(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** mutableFloatStateOf(value) */
    public static MutableFloatState N(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** derivedStateOf(calculation) */
    public static State G(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** snapshotFlow(block) */
    public static Flow d0(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** rememberUpdatedState(value) */
    public static State Y(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** LaunchedEffect(key1, block) */
    public static void f(Composer composer, Function2 block, Object key1) {
        EffectsKt.LaunchedEffect(key1, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, key3, block) */
    public static void h(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** LaunchedEffect(*keys, block) */
    public static void i(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    /** DisposableEffect(key1, effect) */
    public static void c(Object key1, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    /** SideEffect(effect) */
    public static void j(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** CompositionLocalProvider(value, content) */
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** CompositionLocalProvider(*values, content) */
    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** composeImmediateRuntimeError(message): throws */
    public static void f0(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
