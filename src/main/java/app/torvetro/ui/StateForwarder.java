/*
 * On invoke, passes the stored card's draft field to the callback and returns Unit. Both classId
 * branches do exactly this.
 */
package app.torvetro.ui;

import app.automation2.TemplateCard;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateForwarder implements Function0<Object> {
    public final Function1 callback;
    public final TemplateCard card;
    public final int classId;

    public StateForwarder(Function1 callback, TemplateCard card, int classId) {
        this.callback = callback;
        this.card = card;
        this.classId = classId;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // draft is read when the action is invoked, not when it is constructed. A null
                // card throws a NullPointerException here.
                this.callback.invoke(this.card.draft);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.card.draft);
                return Unit.INSTANCE;
        }
    }
}
