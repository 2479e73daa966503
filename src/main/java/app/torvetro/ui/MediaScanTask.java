/*
 * Coroutine body that scans the dashcam item store for a Context and publishes three figures into
 * Compose long states. It writes, in this order, the store's total size into countState, the
 * summed video lengths of parts marked preserved into sizeState, and the latest timestamp into
 * durationState. create makes a new instance sharing the same three states, and invoke runs it at
 * once. The outcome, Unit or the value from Q3.a_2.m, is passed to ResultBox.box and returned.
 */
package app.torvetro.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.recording.DashcamManager;
import app.recording.ItemStore;
import app.recording.RecordedPart;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableLongState;

public final class MediaScanTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableLongState countState;
    public final MutableLongState sizeState;
    public final MutableLongState durationState;
    public Object scope;

    public MediaScanTask(Context context, MutableLongState countState, MutableLongState sizeState, MutableLongState durationState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.countState = countState;
        this.sizeState = sizeState;
        this.durationState = durationState;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        MediaScanTask task = new MediaScanTask(context, countState, sizeState, durationState, completion);
        task.scope = scope;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MediaScanTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context sqlite = this.context;
        MutableLongState baseDump = this.countState;
        MutableLongState padding = this.sizeState;
        MutableLongState duplicates = this.durationState;
        Object resultUnit;
        try {
            DashcamManager manager = DashcamManager.instance;
            ItemStore itemsRef = DashcamManager.createScheduler(sqlite);
            Iterable files = itemsRef.allFiles();
            long offset = itemsRef.totalSize();
            List dividerManager = DashboardScreens.bufferSizes;
            // The writes happen one at a time, so when a later step throws, states already written
            // keep their new values and the rest keep their old ones. For example, a failure while
            // summing lengths leaves countState updated but sizeState and durationState unchanged.
            baseDump.setLongValue(offset);
            ArrayList list = new ArrayList<>();
            for (Object obj : files) {
                // Each element is cast to RecordedPart, so an element of another type throws a
                // ClassCastException that ends in the catch below.
                if (((RecordedPart) obj).preserved) {
                    list.add(obj);
                }
            }
            // Sums the video sizes of the preserved parts
            Iterator iterator = list.iterator();
            long size = 0L;
            while (iterator.hasNext()) {
                Object v = iterator.next();
                size += ((RecordedPart) v).video.length();
            }
            // For example, preserved parts of length 100 and 250 plus an unpreserved one of 900
            // give 350. With no preserved parts the sum is 0.
            padding.setLongValue(size);
            duplicates.setLongValue(itemsRef.latestTimestamp());
            resultUnit = Unit.INSTANCE;
        } catch (Throwable e) {
            resultUnit = Q3.a_2.m(e);
        }
        return app.util.ResultBox.box(resultUnit);
    }
}
