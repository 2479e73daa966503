package node;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (node constructor and updaters) under the name its callers use. */
public final class ComposeNodeFactory {
    private ComposeNodeFactory() {
    }

    public static final kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();

    public static final kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final kotlin.jvm.functions.Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final kotlin.jvm.functions.Function2<ComposeUiNode, Integer, kotlin.Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}
