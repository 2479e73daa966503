/*
 * Coroutine body that grabs a frame from a recorded part's video, shrinks it to a 320x180
 * thumbnail and stores it in Thumbnails.ThumbnailCache under the part's name. It returns the
 * thumbnail as a Compose ImageBitmap, or null on failure. create builds a fresh instance for the
 * same part and keeps the scope, invoke runs that instance, and invokeSuspend never suspends.
 */
package app.torvetro.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import app.recording.RecordedPart;

public final class ThumbnailLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final RecordedPart request;

    public ThumbnailLoadCoroutine(RecordedPart recordedPart, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.request = recordedPart;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        ThumbnailLoadCoroutine thumbnailLoadCoroutine = new ThumbnailLoadCoroutine(this.request, continuation);
        thumbnailLoadCoroutine.scope = scope;
        return thumbnailLoadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThumbnailLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RecordedPart recordedPart = this.request;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Object scaledBitmap = null;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(recordedPart.video.getAbsolutePath());
                // The time is given in microseconds, so this asks for the sync frame closest to
                // one second into the video; option 2 is MediaMetadataRetriever's closest-sync
                // option.
                Bitmap frame = mediaMetadataRetriever.getFrameAtTime(1000000L, 2);
                if (frame != null) {
                    // The output size is a fixed 16:9 with filtering on, so a 1920x1080 frame is
                    // scaled down by one sixth in each direction.
                    scaledBitmap = Bitmap.createScaledBitmap(frame, 320, 180, true);
                }
            } finally {
                // The finally block releases the retriever whether setDataSource, the frame grab
                // or the scaling succeeds or throws.
                mediaMetadataRetriever.release();
            }
        } catch (Throwable e) {
            // Errors go to Q3.a_2.m. A kotlin.Result.Failure from it is turned into null below, as
            // is a missing frame, and in both cases nothing is cached.
            scaledBitmap = Q3.a_2.m(e);
        }
        Object value = scaledBitmap;
        if (value instanceof kotlin.Result.Failure) {
            value = null;
        }
        Bitmap bitmap = (Bitmap) value;
        if (bitmap != null) {
            Thumbnails.ThumbnailCache.put(recordedPart.name, bitmap);
            return new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap);
        }
        return null;
    }
}
