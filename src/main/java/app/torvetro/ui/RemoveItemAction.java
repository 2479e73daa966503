/*
 * A no-argument action that builds a new PhoneInfo list from the captured items and target and
 * passes it to onResult. With removeMatching set, it keeps each entry whose address differs from
 * the target's. Otherwise it appends the target through CollectionUtils.plus. The filtering path
 * never modifies the captured list, and both mode branches run the same steps.
 */
package app.torvetro.ui;

public final class RemoveItemAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onResult;
    public final boolean removeMatching;
    public final java.util.List items;
    public final app.automation.PhoneInfo target;

    public RemoveItemAction(kotlin.jvm.functions.Function1 onResult, boolean removeMatching, java.util.List items, app.automation.PhoneInfo target, int mode) {
        this.mode = mode;
        this.onResult = onResult;
        this.removeMatching = removeMatching;
        this.items = items;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                app.automation.PhoneInfo phoneInfo = this.target;
                boolean removeMatching = this.removeMatching;
                java.util.List list = this.items;
                java.util.List updated = new java.util.ArrayList();
                // Entries are matched by address rather than by the whole object, so every entry
                // that shares the target's address is dropped. For example, with addresses A, B, A
                // and a target address of A, the result holds only B.
                if (removeMatching) {
                    java.util.Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (!((app.automation.PhoneInfo) next).address.equals(phoneInfo.address)) {
                            updated.add(next);
                        }
                    }
                } else {
                    updated = app.collections.CollectionUtils.plus(list, phoneInfo);
                }
                // onResult is called once per invoke with whichever list was built, even when
                // filtering removed nothing and the result equals the input.
                this.onResult.invoke(updated);
                return kotlin.Unit.INSTANCE;
            default:
                app.automation.PhoneInfo phoneInfo2 = this.target;
                boolean removeMatching2 = this.removeMatching;
                java.util.List list2 = this.items;
                java.util.List updated2 = new java.util.ArrayList();
                if (removeMatching2) {
                    java.util.Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (!((app.automation.PhoneInfo) next2).address.equals(phoneInfo2.address)) {
                            updated2.add(next2);
                        }
                    }
                } else {
                    updated2 = app.collections.CollectionUtils.plus(list2, phoneInfo2);
                }
                this.onResult.invoke(updated2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
