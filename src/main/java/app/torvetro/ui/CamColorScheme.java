/*
 * Immutable colour scheme made of eighteen long colour values plus a daytime flag, with two
 * presets built once in the static block. LIGHT has daytime true and DARK has it false, and both
 * pass their colours in constructor parameter order. The constructor also copies good, error and
 * foreground into successColor, errorColor and iconColor, so those names always agree with their
 * sources. equals, hashCode and toString work over the eighteen colours and daytime only.
 */
package app.torvetro.ui;

import app.torvetro.arac.byd.HashCombiner;
import util.HashUtils;

public final class CamColorScheme {

    public static final CamColorScheme LIGHT;
    public static final CamColorScheme DARK;

    static {
        // Arguments map to the constructor by position, so their order here is the mapping: the
        // sixth value becomes cardAlt, the last colour becomes barBottom, and then comes daytime
        // true.
        LIGHT = new CamColorScheme(
                d0.P_2.e(4279375647L), d0.P_2.e(2651985695L), d0.P_2.c(1796347679), d0.P_2.c(437393183), d0.P_2.e(2751133941L), d0.P_2.e(3221225471L),
                d0.P_2.c(1497117224), d0.P_2.e(4281298266L), d0.P_2.e(4281305694L), d0.P_2.e(4290929423L),
                d0.P_2.e(4291376940L), d0.P_2.c(252843807), d0.P_2.e(4042979573L), d0.P_2.e(4294967295L),
                d0.P_2.e(3186419938L), d0.P_2.c(15262942), d0.P_2.e(3521701086L), d0.P_2.e(3957908702L), true
        );
        // DARK follows the same positional order with daytime false, so any change to the
        // constructor's parameter list has to be made in both presets.
        DARK = new CamColorScheme(
                d0.P_2.e(4294046967L), d0.P_2.e(2666657015L), d0.P_2.c(1727132919), d0.P_2.c(402653183), d0.P_2.e(2349995290L), d0.P_2.c(352321535),
                d0.P_2.e(2566914048L), d0.P_2.e(4288667848L), d0.P_2.e(4286568104L), d0.P_2.e(4294947420L),
                d0.P_2.e(4294933099L), d0.P_2.c(318767103), d0.P_2.e(4111734556L), d0.P_2.e(4278914320L),
                d0.P_2.e(3171420685L), d0.P_2.c(263689), d0.P_2.e(3422815753L), d0.P_2.e(3942909449L), false
        );
    }

    /**
     * Each colour is kept exactly as the preset helper produced it; the class never converts or
     * checks it.
     */
    public final long foreground;
    public final long foreground2;
    public final long foreground3;
    public final long hat;
    public final long card;
    public final long cardAlt;
    public final long shadow;
    public final long accent;
    public final long good;
    public final long warning;
    public final long error;
    public final long fill;
    public final long activeBg;
    public final long inverted;
    public final long idleBg;
    public final long barTop;
    public final long bar40;
    public final long barBottom;
    /**
     * The one non-colour component; it takes part in equals, hashCode and toString like the
     * colours do.
     */
    public final boolean daytime;
    /** The names VerificationLambda reads for a passed / failed check: the good and error colours. */
    public final long successColor;
    /**
     * Set only from error in the constructor, so errorColor equals error for every instance.
     */
    public final long errorColor;
    /** Icon tint on cards: the main text colour (fg), as CamColorSchemeColors maps textColor. */
    public final long iconColor;

    public CamColorScheme(long foreground, long foreground2, long foreground3, long hat, long card, long cardAlt, long shadow, long accent, long good, long warning, long error, long fill, long activeBg, long inverted, long idleBg, long barTop, long bar40, long barBottom, boolean daytime) {
        this.foreground = foreground;
        this.foreground2 = foreground2;
        this.foreground3 = foreground3;
        this.hat = hat;
        this.card = card;
        this.cardAlt = cardAlt;
        this.shadow = shadow;
        this.accent = accent;
        this.good = good;
        this.warning = warning;
        this.error = error;
        this.fill = fill;
        this.activeBg = activeBg;
        this.inverted = inverted;
        this.idleBg = idleBg;
        this.barTop = barTop;
        this.bar40 = bar40;
        this.barBottom = barBottom;
        this.daytime = daytime;
        // The aliases are derived here rather than passed in. equals and hashCode leave them out,
        // which stays consistent because good, error and foreground are compared.
        this.successColor = good;
        this.errorColor = error;
        this.iconColor = foreground;
    }

    public final long getAccent() {
        return this.accent;
    }

    public final long getBarTop() {
        return this.barTop;
    }

    public final long getError() {
        return this.error;
    }

    public final long getFill() {
        return this.fill;
    }

    public final long getForeground() {
        return this.foreground;
    }

    public final long getForeground2() {
        return this.foreground2;
    }

    public final long getForeground3() {
        return this.foreground3;
    }

    public final long getInverted() {
        return this.inverted;
    }

    public final long getWarning() {
        return this.warning;
    }

    public final int hashCode() {
        // Chains HashUtils.hashStep over the colours in declaration order. The seed is
        // foreground's hash times 31, and each call takes the running value, the next colour and
        // 31. Field order matters, since swapping two colours changes the result.
        int hash = HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(Long.hashCode(this.foreground) * 31, this.foreground2, 31), this.foreground3, 31), this.hat, 31), this.card, 31), this.cardAlt, 31), this.shadow, 31), this.accent, 31), this.good, 31), this.warning, 31), this.error, 31), this.fill, 31), this.activeBg, 31), this.inverted, 31), this.idleBg, 31), this.barTop, 31), this.bar40, 31), this.barBottom, 31);
        // daytime's hash is added to the folded value rather than stepped in.
        return Boolean.hashCode(this.daytime) + hash;
    }

    public final String toString() {
        // Every colour goes through the same formatting helper before any text is assembled.
        String foregroundText = d0.u_2.j(this.foreground);
        String foreground2Text = d0.u_2.j(this.foreground2);
        String foreground3Text = d0.u_2.j(this.foreground3);
        String hatText = d0.u_2.j(this.hat);
        String cardText = d0.u_2.j(this.card);
        String cardAltText = d0.u_2.j(this.cardAlt);
        String shadowText = d0.u_2.j(this.shadow);
        String accentText = d0.u_2.j(this.accent);
        String goodText = d0.u_2.j(this.good);
        String warningText = d0.u_2.j(this.warning);
        String errorText = d0.u_2.j(this.error);
        String fillText = d0.u_2.j(this.fill);
        String activeBgText = d0.u_2.j(this.activeBg);
        String invertedText = d0.u_2.j(this.inverted);
        String idleBgText = d0.u_2.j(this.idleBg);
        String barTopText = d0.u_2.j(this.barTop);
        String bar40Text = d0.u_2.j(this.bar40);
        String barBottomText = d0.u_2.j(this.barBottom);
        // The labels differ from the field names: for example, card prints as kart, accent as
        // vurgu and daytime as gunduz. Each label in the chain is followed by its matching value,
        // so ", hat=" comes before hatText.
        StringBuilder startBuilder = HashUtils.startBuilder("CamRenk(fg=", foregroundText, ", fg2=", foreground2Text, ", fg3=");
        HashCombiner.appendFour(startBuilder, foreground3Text, ", hat=", hatText, ", kart=");
        HashCombiner.appendFour(startBuilder, cardText, ", kartK=", cardAltText, ", golge=");
        HashCombiner.appendFour(startBuilder, shadowText, ", vurgu=", accentText, ", iyi=");
        HashCombiner.appendFour(startBuilder, goodText, ", uyari=", warningText, ", hata=");
        HashCombiner.appendFour(startBuilder, errorText, ", dolgu=", fillText, ", acilirBg=");
        HashCombiner.appendFour(startBuilder, activeBgText, ", ters=", invertedText, ", ayarBg=");
        HashCombiner.appendFour(startBuilder, idleBgText, ", cubukUst=", barTopText, ", cubuk40=");
        HashCombiner.appendFour(startBuilder, bar40Text, ", cubukAlt=", barBottomText, ", gunduz=");
        // finishBuilder receives the open builder, daytime and the closing parenthesis.
        return HashUtils.finishBuilder(startBuilder, this.daytime, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof CamColorScheme)) {
            return false;
        }
        CamColorScheme camColorScheme = (CamColorScheme) obj;
        // Compares the colours one by one in declaration order through the same helper, then
        // daytime with ==. The && chain stops at the first mismatch, and the alias fields are
        // skipped.
        return d0.u_2.d(this.foreground, camColorScheme.foreground) && d0.u_2.d(this.foreground2, camColorScheme.foreground2) && d0.u_2.d(this.foreground3, camColorScheme.foreground3) && d0.u_2.d(this.hat, camColorScheme.hat) && d0.u_2.d(this.card, camColorScheme.card) && d0.u_2.d(this.cardAlt, camColorScheme.cardAlt) && d0.u_2.d(this.shadow, camColorScheme.shadow) && d0.u_2.d(this.accent, camColorScheme.accent) && d0.u_2.d(this.good, camColorScheme.good) && d0.u_2.d(this.warning, camColorScheme.warning) && d0.u_2.d(this.error, camColorScheme.error) && d0.u_2.d(this.fill, camColorScheme.fill) && d0.u_2.d(this.activeBg, camColorScheme.activeBg) && d0.u_2.d(this.inverted, camColorScheme.inverted) && d0.u_2.d(this.idleBg, camColorScheme.idleBg) && d0.u_2.d(this.barTop, camColorScheme.barTop) && d0.u_2.d(this.bar40, camColorScheme.bar40) && d0.u_2.d(this.barBottom, camColorScheme.barBottom) && this.daytime == camColorScheme.daytime;
    }
}
