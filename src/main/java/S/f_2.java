package S;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt: c = rememberComposableLambda(key, tracked = true, block). */
public final class f_2 {
    private f_2() {
    }

    public static ComposableLambda c(int key, Object block, Composer composer) {
        // A body written as a Kotlin composable lambda already is one: it is handed on as it is.
        if (block instanceof ComposableLambda) return (ComposableLambda) block;
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
