package app.compose.node;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (node constructor and updaters) under the name its callers use. */
public final class NodeSetters {
    private NodeSetters() {
    }

    public static final kotlin.jvm.functions.Function0 FACTORY = ComposeUiNode.Companion.getConstructor();

    public static final kotlin.jvm.functions.Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final kotlin.jvm.functions.Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final kotlin.jvm.functions.Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
}
