/*
 * Click action that builds an updated OtomasyonTaslagi and passes it to a callback, in one of two
 * ways chosen by the constructor used.
 */
package app.torvetro.ui;

import java.util.List;

import app.automation2.Group;
import app.automation2.OtomasyonTaslagi;
import app.automation2.TreeOps;
import app.automation2.TriggerRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PilFinder implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final OtomasyonTaslagi source;

    /**
     * The two constructors differ only in parameter order. Putting the callback first selects kind
     * 1; putting the draft first selects kind 0.
     */
    public PilFinder(Function1 function1, OtomasyonTaslagi otomasyonTaslagi) {
        this.kind = 1;
        this.callback = function1;
        this.source = otomasyonTaslagi;
    }

    public PilFinder(OtomasyonTaslagi otomasyonTaslagi, Function1 function1) {
        this.kind = 0;
        this.source = otomasyonTaslagi;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 cb = this.callback;
        switch (kind) {
            case 0:
                List l = TreeOps.CONNECTIVES;
                OtomasyonTaslagi tree = this.source;
                Group group = tree.agac;
                kotlin.collections.EmptyList list = kotlin.collections.EmptyList.INSTANCE;
                Object obj = TriggerRules.limits;
                // Kind 0 adds a branch to the root group with an empty list and the default
                // threshold for "pil". The callback runs only when both addOrBranch and withRoot
                // return non-null; otherwise the click does nothing.
                int threshold = TriggerRules.getDefaultThreshold("pil");
                Group newRoot = TreeOps.addOrBranch(group, list, threshold);
                if (newRoot != null) {
                    OtomasyonTaslagi updated = tree.withRoot(newRoot);
                    if (updated != null) {
                        cb.invoke(updated);
                    }
                }
                return unit;
            default:
                // Kind 1 skips the tree edit and passes on the copy built by OtomasyonTaslagi.copy
                // with these arguments.
                cb.invoke(OtomasyonTaslagi.copy(this.source, null, null, null, null, false, null, 63));
                return unit;
        }
    }
}
