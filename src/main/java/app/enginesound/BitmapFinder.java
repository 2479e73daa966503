package app.enginesound;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;

import app.functions.Function2;

/** Kapak adaylarindan ilk cozulen bitmap'i bulur; parca degismediyse gecerli parcayi gunceller. */
public final class BitmapFinder extends G3.j_2 implements Function2 {
    public final Object items;
    public final int expectedId;
    public final Context context;

    public BitmapFinder(List entries, int id, Context context, E3.d_2 completion) {
        super(2, completion);
        this.items = entries;
        this.expectedId = id;
        this.context = context;
    }

    @Override
    public final E3.d_2 create(Object value, E3.d_2 completion) {
        // The value argument is ignored; the candidate list, id and context carry over.
        return new BitmapFinder((List) this.items, this.expectedId, this.context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BitmapFinder bitmapFinder = (BitmapFinder) create((Y3.z_2) p1, (E3.d_2) p2);
        A3.o_2 unit = A3.o_2.a;
        // Always returns unit, whatever invokeSuspend returned.
        bitmapFinder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        A3.o_2 unit = A3.o_2.a;
        F3.a_2 coroutineState = F3.a_2.COROUTINE_SUSPENDED;
        Q3.a_2.I(obj);
        try {
            Iterator iterator = ((Iterable) this.items).iterator();
            Bitmap bitmap = null;
            while (iterator.hasNext()) {
                String uri = ((CoverCandidate) iterator.next()).uri;
                // Candidates are tried in list order and a null uri is skipped; if none decodes,
                // bitmap ends as null.
                bitmap = uri != null ? BydMediaControl.decodeBitmap(this.context, uri) : null;
                if (bitmap != null) {
                    break;
                }
            }
            BitmapResult current = BydMediaControl.currentTrack;
            // A track change during decoding makes the id differ, and then the result is dropped
            // instead of overwriting the newer track.
            if (current != null && current.index == this.expectedId) {
                BydMediaControl controller = BydMediaControl.INSTANCE;
                // Marked valid even when bitmap is null, so the lookup counts as done.
                BydMediaControl.currentTrack = new BitmapResult(this.expectedId, bitmap, true);
                BydMediaControl.commandChannel.u(unit);
            }
            return unit;
        } finally {
            // Runs even if decoding throws, so each run lowers pollCounter exactly once.
            BydMediaControl.pollCounter.decrementAndGet();
        }
    }
}
