package app.power;

/** Park uyanıklığı kararı: karar kodu, ayrıntı kodu ve uyanık tutulup tutulmayacağı. */
public final class PowerDecision {
    public final String code;
    public final String detail;
    public final boolean hold;

    public PowerDecision(String code, String detail, boolean hold) {
        this.code = code;
        this.detail = detail;
        this.hold = hold;
    }
}
