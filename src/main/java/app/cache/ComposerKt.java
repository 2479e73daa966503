package app.cache;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/** R8-merged Compose runtime functions; each member hands on to the library function. */
public final class ComposerKt {
    private ComposerKt() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set(value, block) */
    public static void update(Composer composer, Function2 block, Object value) {
        K.UpdaterCalls.set(composer, block, value);
    }

    public static void set(Composer composer, Function2 block, Object value) {
        K.UpdaterCalls.set(composer, block, value);
    }

    public static void updateNode(Composer composer, Function2 block, Object value) {
        K.UpdaterCalls.set(composer, block, value);
    }

    /** currentCompositeKeyHash */
    public static int compositeKeyHash(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /** mutableStateOf(value, policy) */
    public static MutableState mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static MutableState stateOf(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** derivedStateOf(calculation) */
    public static State derivedStateOf(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** collectAsState() of a StateFlow; the state it returns is the one produceState remembers */
    public static MutableState collectAsState(StateFlow flow, Composer composer) {
        return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** produceState(initialValue, producer); the state it returns is a remembered mutableStateOf */
    public static MutableState produceState(Composer composer, Function2 producer, Object initialValue) {
        return (MutableState) SnapshotStateKt.produceState(initialValue, producer, composer, 0);
    }

    /** LaunchedEffect(key1, block) */
    public static void launchedEffect(Composer composer, Function2 block, Object key1) {
        EffectsKt.LaunchedEffect(key1, block, composer, 0);
    }

    /** DisposableEffect(key1, effect) */
    public static void disposableEffect(Object key1, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    /** SideEffect(effect) */
    public static void sideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** CompositionLocalProvider(value, content) */
    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** CompositionLocalProvider(*values, content) */
    public static void provideAll(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** composeImmediateRuntimeError(message): throws */
    public static void fail(String message) {
        androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError(message);
    }
}
