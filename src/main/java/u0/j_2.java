package u0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion under its shrunk name: the node constructor and the node updaters, read
 * both as fields and through getters.
 */
public final class j_2 {
    /** Stands for the ComposeUiNode.Companion object where callers pass it on. */
    public static final j_2 INSTANCE = new j_2();

    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, kotlin.Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private j_2() {
    }

    public static Function0 a() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<ComposeUiNode, Integer, kotlin.Unit> b() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2 c() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2 d() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public static Function2 e() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }
}
