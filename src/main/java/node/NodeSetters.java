package node;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (node constructor and updaters) under the name its callers use. */
public final class NodeSetters {
    private NodeSetters() {
    }

    public static final kotlin.jvm.functions.Function0 Constructor = ComposeUiNode.Companion.getConstructor();

    public static final kotlin.jvm.functions.Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final kotlin.jvm.functions.Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final kotlin.jvm.functions.Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
}
