/*
 * Coroutine body that loads a downscaled bitmap from a content Uri in two passes. The first pass
 * reads only the image dimensions. A loop then picks a power-of-two sample size, and the second
 * pass decodes the pixels at that size and wraps them in a BitmapHolder. Any exception ends in a
 * null result instead of propagating.
 */
package app.torvetro.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.graphics.BitmapHolderKt;
import app.logging.DashboardUtils;
import app.recording.CommonUtils;
import kotlin.Result.Failure;
import kotlin.Unit;

import java.io.InputStream;

public final class ThumbnailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final Context $context;
  public final Uri $uri;

  public ThumbnailLoader(Continuation continuation, Context context, Uri uri) {
    super(2, continuation);
    this.$context = context;
    this.$uri = uri;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    ThumbnailLoader evList = new ThumbnailLoader(continuation, this.$context, this.$uri);
    evList.scope = value;
    return evList;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ThumbnailLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    DashboardUtils.throwIfFailure(obj);
    Object result;
    Context context = this.$context;
    Uri uri = this.$uri;
    try {
      int scale = 1;
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Bounds-only decoding fills outWidth and outHeight without allocating pixels. That stream
      // is closed afterwards, so the real decode must open a second stream.
      options.inJustDecodeBounds = true;
      InputStream stream = context.getContentResolver().openInputStream(uri);
      if (stream != null) {
        InputStream it = stream;
        try {
          BitmapFactory.decodeStream(it, null, options);
        } catch (Throwable th) {
          CommonUtils.closeFinally(stream, th);
          throw th;
        }
        CommonUtils.closeFinally(stream, null);
      }
      // downsample by powers of two while the longer side stays at least 240px
      while (Math.max(options.outWidth, options.outHeight) / (scale * 2) >= 240) {
        scale *= 2;
      }
      Object bitmapOrNull = null;
      InputStream stream2 = context.getContentResolver().openInputStream(uri);
      if (stream2 != null) {
        InputStream it2 = stream2;
        Bitmap b;
        try {
          BitmapFactory.Options opts2 = new BitmapFactory.Options();
          opts2.inSampleSize = scale;
          b = BitmapFactory.decodeStream(it2, null, opts2);
        } catch (Throwable th2) {
          CommonUtils.closeFinally(stream2, th2);
          throw th2;
        }
        CommonUtils.closeFinally(stream2, null);
        // A null stream or a failed decode leaves the result null rather than a failure.
        bitmapOrNull = b != null ? BitmapHolderKt.BitmapHolder(b) : null;
      }
      result = bitmapOrNull;
    } catch (Throwable e) {
      result = DashboardUtils.wrapFailure(e);
    }
    // Failures are also turned into null, so the caller only ever gets a holder or null.
    if (result instanceof Failure) {
      result = null;
    }
    return result;
  }
}
