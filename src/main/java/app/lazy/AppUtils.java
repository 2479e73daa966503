package app.lazy;

import android.content.Context;
import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Library part of a merged facade: kotlin.LazyKt.lazy. The class stays open: the dial code also uses
 * this name as a base type.
 */
public class AppUtils {
    public static <T> Lazy<T> createLazyValue(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The sentry detector's model, kept under the name it is downloaded as. */
    public static File getModelFile(Context context) {
        return new File(context.getFilesDir(), "efficientdet-lite0-v1.tflite");
    }
}
