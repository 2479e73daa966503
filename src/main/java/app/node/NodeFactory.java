package app.node;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (node constructor and updaters) under the name its callers use. */
public final class NodeFactory {
    private NodeFactory() {
    }

    public static kotlin.jvm.functions.Function2 measurePolicySetter() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static kotlin.jvm.functions.Function2 localsSetter() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static kotlin.jvm.functions.Function2 keySetter() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
