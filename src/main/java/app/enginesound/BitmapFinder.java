/*
 * Finds the cover bitmap for one track and publishes it only if that track is still current. The
 * candidate list, the track id it was started for, and the context are captured at construction.
 * invokeSuspend walks the candidates in order and decodes each URI through
 * BydMediaControl.decodeBitmap, stopping at the first bitmap it gets. It then compares the id with
 * BydMediaControl.currentTrack before replacing that track and signalling commandChannel. Whatever
 * happens, it decrements the shared pollCounter once.
 */
package app.enginesound;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

/** Kapak adaylarindan ilk cozulen bitmap'i bulur; parca degismediyse gecerli parcayi gunceller. */
public final class BitmapFinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Object items;
    public final int expectedId;
    public final Context context;

    public BitmapFinder(List entries, int id, Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.items = entries;
        this.expectedId = id;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The scope value is ignored; only the captured fields and the new completion carry over.
        return new BitmapFinder((List) this.items, this.expectedId, this.context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BitmapFinder bitmapFinder = (BitmapFinder) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is discarded, so invoke always returns Unit.
        bitmapFinder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        try {
            Iterator iterator = ((Iterable) this.items).iterator();
            Bitmap bitmap = null;
            while (iterator.hasNext()) {
                String uri = ((CoverCandidate) iterator.next()).uri;
                // A null URI is skipped without decoding. If every candidate is null or fails to
                // decode, bitmap ends as null. Example: with candidates [null, undecodable, good],
                // the third one's bitmap is used.
                bitmap = uri != null ? BydMediaControl.decodeBitmap(this.context, uri) : null;
                if (bitmap != null) {
                    break;
                }
            }
            BitmapResult current = BydMediaControl.currentTrack;
            // A track change during decoding leaves currentTrack untouched. For example, if the
            // current index is 7 and expectedId is 5, nothing is published.
            if (current != null && current.index == this.expectedId) {
                BydMediaControl controller = BydMediaControl.INSTANCE;
                // valid is true even when no bitmap was found.
                BydMediaControl.currentTrack = new BitmapResult(this.expectedId, bitmap, true);
                BydMediaControl.commandChannel.offer(unit);
            }
            return unit;
        } finally {
            // This runs on normal return and on an exception alike, so each run lowers the counter
            // exactly once.
            BydMediaControl.pollCounter.decrementAndGet();
        }
    }
}
