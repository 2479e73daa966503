/*
 * Coroutine body that decodes the wallpaper file at reduced size into a Compose ImageBitmap.
 * create copies the context into a fresh instance and keeps the scope there, and invoke runs that
 * fresh instance. invokeSuspend has no suspension point, so it finishes in one pass.
 */
package app.torvetro.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class LoadImageFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public Object scope;

    public LoadImageFileCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        LoadImageFileCoroutine loadImageFileCoroutine = new LoadImageFileCoroutine(this.context, continuation);
        loadImageFileCoroutine.scope = scope;
        return loadImageFileCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadImageFileCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Context context = this.context;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 makes BitmapFactory return an image one eighth the width and
            // height, so a 4000x3000 file arrives as 500x375, with one sixty-fourth of the pixels.
            options.inSampleSize = 8;
            Bitmap bitmap = BitmapFactory.decodeFile(FileHelper.getWallpaperFile(context).getPath(), options);
            // decodeFile returns null when the data cannot be decoded, and that null is returned
            // as it is.
            if (bitmap != null) {
                return new androidx.compose.ui.graphics.AndroidImageBitmap(bitmap);
            }
            return null;
        } catch (Throwable e) {
            // Any thrown error goes to Q3.a_2.m. If that gives a kotlin.Result.Failure, the result
            // becomes null; any other value is returned in place of an image.
            Object failure = Q3.a_2.m(e);
            if (failure instanceof kotlin.Result.Failure) {
                return null;
            }
            return failure;
        }
    }
}
