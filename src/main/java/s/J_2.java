package s;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * FlowRow under its shrunk name. The shrunk form has no item alignment parameter, so the change
 * flags and the default mask are moved to the library's parameter positions and the alignment is
 * left at its default.
 */
public final class J_2 {
    private static final int[] SLOT = {0, 1, 2, 4, 5, 6, 7};

    private J_2() {
    }

    public static void a(Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, int maxItemsInEachRow, int maxLines, FlowRowOverflow overflow,
            Function3 content, Composer composer,
            int changed, int defaults) {
        int movedChanged = changed & 1;
        int movedDefaults = 1 << 3;
        for (int i = 0; i < SLOT.length; i++) {
            movedChanged |= ((changed >> (3 * i + 1)) & 7) << (3 * SLOT[i] + 1);
            movedDefaults |= ((defaults >> i) & 1) << SLOT[i];
        }
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, null, maxItemsInEachRow, maxLines,
                overflow, content, composer, movedChanged, movedDefaults);
    }
}
