package b3;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleExtKt;
import kotlin.jvm.functions.Function1;

/**
 * Library functions that R8 merged into one class (lifecycle-runtime-compose and foundation's lazy
 * lists). Each member hands on to the library function by its compiled signature (trailing
 * Composer and changed/default flags).
 */
public final class h_2 {
    private h_2() {
    }

    /** Lifecycle.currentStateAsState() */
    public static State<Lifecycle.State> l0(Lifecycle lifecycle, Composer composer) {
        return LifecycleExtKt.currentStateAsState(lifecycle, composer, 0);
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void G(Modifier modifier, Object state, Object contentPadding, boolean reverseLayout,
                         Object verticalArrangement, Object horizontalAlignment, Object flingBehavior,
                         boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier,
                (androidx.compose.foundation.lazy.LazyListState) state,
                (androidx.compose.foundation.layout.PaddingValues) contentPadding,
                reverseLayout,
                (androidx.compose.foundation.layout.Arrangement.Vertical) verticalArrangement,
                (androidx.compose.ui.Alignment.Horizontal) horizontalAlignment,
                (androidx.compose.foundation.gestures.FlingBehavior) flingBehavior,
                userScrollEnabled, null, content, composer,
                // The library's LazyColumn has an overscroll effect before content: content's three
                // changed bits move one slot up and the effect is left at its default (mask bit 8).
                (changed & ((1 << 25) - 1)) | (((changed >>> 25) & 7) << 28), defaults | (1 << 8));
    }

    /** Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha); the colour filter is left at its default. */
    public static void y(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, Modifier modifier,
                         androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale,
                         float alpha, Composer composer, int changed, int defaults) {
        app.torvetro.ui2.DashboardComponents.image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, composer, changed,
                defaults);
    }
}
