package app.torvetro.arac.gosterge;

// refreshCurrentView çağrısının askıya alma durumu.
public final class GaugeContinuationA extends G3.c_2 {
    public GaugeAssistController capturedOwner;
    public Y3.q capturedFlow;
    public int savedLabel;
    public int savedIndex;
    public Object result;
    public int suspendFlags;

    public GaugeContinuationA(GaugeAssistController owner, G3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the outcome, sets the sign bit of suspendFlags and re-enters refreshCurrentView with
     * this same object as its state.
     */
    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        suspendFlags = suspendFlags | Integer.MIN_VALUE;
        return owner.refreshCurrentView(this);
    }

    public final GaugeAssistController owner;

}
