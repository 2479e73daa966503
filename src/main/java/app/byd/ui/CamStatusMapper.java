/*
 * Builds an ordered map from every CamKontrolu.Cam entry to the value CamKontrolu.konum gives it,
 * for use inside a composition. It combines three inputs: the collected CamKontrolu durum state, a
 * remembered flow of per-cam pairs collected while the lifecycle is at least STARTED, and a
 * lifecycle-keyed effect object. The outer replace group opened at the start is closed just before
 * the single return, and both inner groups are opened and closed in order. Every call recomputes
 * the whole map from the current state values.
 */
package app.byd.ui;

import androidx.compose.runtime.State;

import app.actions.IndexedCollector;
import app.trip.ReadingCache;
import app.torvetro.arac.byd.CamKontrolu;
import app.torvetro.ui2.ComponentUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CamStatusMapper {
    public static final LinkedHashMap camStatusMap(Composer composer) {
        // This group is paired with the endReplaceGroup before the return. Any added early return
        // would leave it open.
        composer.startReplaceGroup(321951910);
        ProvidableCompositionLocal localLifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner();
        androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) composer.consume(localLifecycleOwner);
        State durumState = ComponentUtils.collectWithLifecycleStarted(CamKontrolu.INSTANCE.getDurum(), composer);
        composer.startReplaceGroup(2098660440);
        // The flow is built only when the slot still holds the empty marker, which happens on the
        // first composition. Later compositions reuse the same flow object, so collection is not
        // restarted.
        Object rememberedFlow = composer.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        if (rememberedFlow == emptyMarker) {
            kotlinx.coroutines.flow.StateFlow snapshotView = ReadingCache.outputSnapshotView;
            rememberedFlow = app.state.A_2.e(new IndexedCollector(snapshotView, 7));
            composer.updateRememberedValue(rememberedFlow);
        }
        kotlinx.coroutines.flow.Flow flow = (kotlinx.coroutines.flow.Flow) rememberedFlow;
        composer.endReplaceGroup();
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        androidx.lifecycle.LifecycleOwner lifecycleOwner2 = (androidx.lifecycle.LifecycleOwner) composer.consume(localLifecycleOwner);
        androidx.lifecycle.Lifecycle.State started = androidx.lifecycle.Lifecycle.State.STARTED;
        kotlin.coroutines.EmptyCoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        // Starts from an empty map. Until the flow emits, every cam lookup below finds no pair,
        // and konum receives null for both the Integer and the Long.
        State positionState = ComponentUtils.collectWithLifecycle(flow, emptyMap, lifecycleOwner2.getLifecycle(), started, emptyContext, composer, 48);
        composer.startReplaceGroup(2098672949);
        // The StopActivitiesOnResumed object is rebuilt when the lifecycle owner instance changes,
        // or on first use. Otherwise the remembered one is passed on with the owner as its key.
        boolean changed = composer.changedInstance(lifecycleOwner);
        Object rememberedEffect = composer.rememberedValue();
        if (changed || rememberedEffect == emptyMarker) {
            rememberedEffect = new StopActivitiesOnResumed(lifecycleOwner, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) rememberedEffect;
        composer.endReplaceGroup();
        K.d_2.f(composer, effect, lifecycleOwner);
        Iterable<CamKontrolu.Cam> iterableEntries = CamKontrolu.Cam.getEntries();
        int iMapCapacity = B3.D_2.L(B3.r_2.b0(iterableEntries, 10));
        // The capacity derived from the entries is raised to at least 16. For example, a derived 4
        // becomes 16, while 20 stays 20.
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
        // Keys follow the order of Cam.getEntries(), and the LinkedHashMap keeps that order for
        // callers that iterate it.
        for (Object obj : iterableEntries) {
            Object key = obj;
            CamKontrolu.Cam cam = (CamKontrolu.Cam) obj;
            CamKontrolu camKontrolu = CamKontrolu.INSTANCE;
            CamKontrolu.Durum durum = (CamKontrolu.Durum) durumState.getValue();
            kotlin.Pair pair = (kotlin.Pair) ((Map) positionState.getValue()).get(cam);
            // A cam missing from the position map yields null for both parts. A present pair gives
            // its first value as the Integer and its second as the Long.
            Integer num = pair != null ? (Integer) pair.getFirst() : null;
            kotlin.Pair pair2 = (kotlin.Pair) ((Map) positionState.getValue()).get(cam);
            linkedHashMap.put(key, camKontrolu.konum(cam, durum, num, pair2 != null ? (Long) pair2.getSecond() : null));
        }
        composer.endReplaceGroup();
        return linkedHashMap;
    }
}
