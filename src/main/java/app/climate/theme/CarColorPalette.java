/*
 * Bundles sixteen packed long colours and a daytime flag into one immutable palette, and builds
 * two shared instances once in the static initializer: nightPalette with daytime false and
 * dayPalette with daytime true. Readers take colours from the public final fields or from getters,
 * and several getters alias one field: iconColor backs getI, getIconColor, subtle and getCarColor,
 * and textPrimary backs getTextPrimary and getPrimary. equals, hashCode and toString each walk
 * every field in constructor order, so a new field has to be added to the constructor and to all
 * three.
 */
package app.climate.theme;

public final class CarColorPalette {
    /**
     * Assigned once in the static block below. PreviewComposables reads a palette out of
     * TextStyles.defaultTextStyle and casts it to this class, so whatever that local provides must
     * be a CarColorPalette.
     */
    public static final CarColorPalette nightPalette;
    public static final CarColorPalette dayPalette;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long surfaceColor;
    public final long accentColor;
    public final long accentVariant;
    /**
     * Read by both getTextPrimary and getPrimary; no getter returns primaryColor, so code that
     * needs it reads the field directly.
     */
    public final long textPrimary;
    /**
     * Read by both getTextSecondary and getSecondary.
     */
    public final long textSecondary;
    /**
     * Returned by four getters (getI, getIconColor, subtle and getCarColor), so changing this one
     * value recolours everything that reads any of them.
     */
    public final long iconColor;
    /**
     * Returned by both getJ and getDividerColor.
     */
    public final long dividerColor;
    public final long borderColor;
    public final long errorColor;
    /**
     * Exposed only through getM and the field itself.
     */
    public final long warningColor;
    public final long successColor;
    public final long infoColor;
    /**
     * Returned by both getShadowColor and getP.
     */
    public final long shadowColor;
    /**
     * The only field that is not a colour: isDaytime returns it as is, isDark returns its
     * negation, and equals compares it last.
     */
    public final boolean daytime;

    static {
        // Arguments are positional and follow the constructor order. The last one is daytime,
        // false for nightPalette. Border and info go through d0.P_2.c with int arguments; every
        // other color goes through d0.P_2.e with a long.
        nightPalette = new CarColorPalette(d0.P_2.e(4278651407L), d0.P_2.e(4279375388L),
                d0.P_2.e(4279968040L), d0.P_2.e(4280823350L), d0.P_2.e(2151169606L),
                d0.P_2.e(2991543903L), d0.P_2.e(4294112502L), d0.P_2.e(4290758092L),
                d0.P_2.e(4288257959L), d0.P_2.e(4283748588L), d0.P_2.c(643092716),
                d0.P_2.e(4278393123L), d0.P_2.e(4284603026L), d0.P_2.e(4294623315L),
                d0.P_2.c(536526931), d0.P_2.e(4294927455L), false);
        // dayPalette passes daytime true. Otherwise it has the same layout as nightPalette:
        // border and info use d0.P_2.c.
        dayPalette = new CarColorPalette(d0.P_2.e(4294244088L), d0.P_2.e(4294967295L),
                d0.P_2.e(4293652209L), d0.P_2.e(4292665572L), d0.P_2.e(4292270557L),
                d0.P_2.e(4290363076L), d0.P_2.e(4279244575L), d0.P_2.e(4282468433L),
                d0.P_2.e(4284376172L), d0.P_2.e(4280115388L), d0.P_2.c(387801276),
                d0.P_2.e(4294769916L), d0.P_2.e(4278225742L), d0.P_2.e(4293302309L),
                d0.P_2.c(955496780), d0.P_2.e(4291832625L), true);
    }

    /**
     * Stores each argument unchanged with no checks, so any long is accepted. All sixteen colour
     * parameters are plain longs in a row, so an argument passed in the wrong position still
     * compiles; the static block relies on this exact order.
     */
    public CarColorPalette(long primaryColor, long secondaryColor, long tertiaryColor, long surfaceColor, long accentColor,
                            long accentVariant, long textPrimary, long textSecondary, long iconColor, long dividerColor,
                            long borderColor, long errorColor, long warningColor, long successColor,
                            long infoColor, long shadowColor, boolean daytime) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.surfaceColor = surfaceColor;
        this.accentColor = accentColor;
        this.accentVariant = accentVariant;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.iconColor = iconColor;
        this.dividerColor = dividerColor;
        this.borderColor = borderColor;
        this.errorColor = errorColor;
        this.warningColor = warningColor;
        this.successColor = successColor;
        this.infoColor = infoColor;
        this.shadowColor = shadowColor;
        this.daytime = daytime;
    }

    public final boolean isDaytime() {
        return daytime;
    }

    public final long getShadowColor() {
        return shadowColor;
    }

    /** The muted text (y3), accent (v), success (iyi) and danger (teh) colours under their shrunk letters (PermissionScreen's j0_2). */
    public final long getI() {
        return iconColor;
    }

    public final long getJ() {
        return dividerColor;
    }

    public final long getM() {
        return warningColor;
    }

    public final long getP() {
        return shadowColor;
    }

    public final long getDividerColor() {
        return dividerColor;
    }

    public final long getTextPrimary() {
        return textPrimary;
    }

    public final long getTextSecondary() {
        return textSecondary;
    }

    public final long getIconColor() {
        return iconColor;
    }

    /** The packed main text colour (the dashboard cards' primary text and icon tint). */
    public final long getPrimary() {
        // Despite its name this reads textPrimary, not primaryColor.
        return textPrimary;
    }

    /** The packed secondary text colour. */
    public final long getSecondary() {
        return textSecondary;
    }

    /** The packed subtle (muted) text colour, the one of the small print. */
    public final long subtle() {
        return iconColor;
    }

    /** Whether this is the dark palette (the night one, daytime false). */
    public final boolean isDark() {
        // Negates daytime, so nightPalette.isDark() is true and dayPalette.isDark() is false.
        return !daytime;
    }

    /** The packed colour the car picture is drawn in: the icon colour. */
    public final long getCarColor() {
        return iconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // A call with the same reference returns true at once and skips the sixteen checks below.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof CarColorPalette)) {
            return false;
        }
        final CarColorPalette carColorPalette = (CarColorPalette) obj;
        // Each colour pair goes through d0.u_2.d in constructor order. The first pair for which it
        // returns false ends the method with false, and daytime decides the result only when all
        // sixteen pairs pass.
        if (d0.u_2.d(this.primaryColor, carColorPalette.primaryColor)) {
            if (d0.u_2.d(this.secondaryColor, carColorPalette.secondaryColor)) {
                if (d0.u_2.d(this.tertiaryColor, carColorPalette.tertiaryColor)) {
                    if (d0.u_2.d(this.surfaceColor, carColorPalette.surfaceColor)) {
                        if (d0.u_2.d(this.accentColor, carColorPalette.accentColor)) {
                            if (d0.u_2.d(this.accentVariant, carColorPalette.accentVariant)) {
                                if (d0.u_2.d(this.textPrimary, carColorPalette.textPrimary)) {
                                    if (d0.u_2.d(this.textSecondary, carColorPalette.textSecondary)) {
                                        if (d0.u_2.d(this.iconColor, carColorPalette.iconColor)) {
                                            if (d0.u_2.d(this.dividerColor, carColorPalette.dividerColor)) {
                                                if (d0.u_2.d(this.borderColor, carColorPalette.borderColor)) {
                                                    if (d0.u_2.d(this.errorColor, carColorPalette.errorColor)) {
                                                        if (d0.u_2.d(this.warningColor, carColorPalette.warningColor)) {
                                                            if (d0.u_2.d(this.successColor, carColorPalette.successColor)) {
                                                                if (d0.u_2.d(this.infoColor, carColorPalette.infoColor)) {
                                                                    if (d0.u_2.d(this.shadowColor, carColorPalette.shadowColor)) {
                                                                        // daytime is compared with ==, so two palettes with
                                                                        // the same colours but different flags are unequal.
                                                                        return this.daytime == carColorPalette.daytime;
                                                                    }
                                                                    return false;
                                                                }
                                                                return false;
                                                            }
                                                            return false;
                                                        }
                                                        return false;
                                                    }
                                                    return false;
                                                }
                                                return false;
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int h = d0.u_2.h;
        // Starts from Long.hashCode of primaryColor times 31. The nested n.v_2.a calls then fold
        // in the other fifteen colours, innermost first and in constructor order, each with 31 as
        // its last argument, so the fold follows the same field order as equals.
        int hashCode = Long.hashCode(this.primaryColor) * 31;
        final long secondaryColor = this.secondaryColor;
        final long tertiaryColor = this.tertiaryColor;
        final long surfaceColor = this.surfaceColor;
        final long accentColor = this.accentColor;
        final long accentVariant = this.accentVariant;
        int hash = n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(n.v_2.a(hashCode, secondaryColor, 31), tertiaryColor, 31), surfaceColor, 31), accentColor, 31), accentVariant, 31), this.textPrimary, 31), this.textSecondary, 31), this.iconColor, 31), this.dividerColor, 31), this.borderColor, 31), this.errorColor, 31), this.warningColor, 31), this.successColor, 31), this.infoColor, 31), this.shadowColor, 31);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two palettes with identical
        // colour fields and different daytime flags end up 6 apart.
        return Boolean.hashCode(this.daytime) + hash;
    }

    @Override
    public final String toString() {
        // Every colour is turned to text through d0.u_2.j before the builder is started, with one
        // local per field in constructor order.
        String primaryText = d0.u_2.j(this.primaryColor);
        String secondaryText = d0.u_2.j(this.secondaryColor);
        String tertiaryText = d0.u_2.j(this.tertiaryColor);
        String surfaceText = d0.u_2.j(this.surfaceColor);
        String accentText = d0.u_2.j(this.accentColor);
        String accentVariantText = d0.u_2.j(this.accentVariant);
        String textPrimaryText = d0.u_2.j(this.textPrimary);
        String textSecondaryText = d0.u_2.j(this.textSecondary);
        String iconText = d0.u_2.j(this.iconColor);
        String dividerText = d0.u_2.j(this.dividerColor);
        String borderText = d0.u_2.j(this.borderColor);
        String errorText = d0.u_2.j(this.errorColor);
        String warningText = d0.u_2.j(this.warningColor);
        String successText = d0.u_2.j(this.successColor);
        String infoText = d0.u_2.j(this.infoColor);
        String shadowText = d0.u_2.j(this.shadowColor);
        // The labels are short tags, not the field names: z for primaryColor, s1 and s2 for
        // secondaryColor and tertiaryColor, and so on. Each call's arguments alternate a value
        // with the label of the field that follows it, so every label is written just before its
        // value.
        StringBuilder sb = n.v_2.j("TorvetroRenkleri(z=", primaryText, ", s1=", secondaryText, ", s2=");
        n.v_2.appendFour(sb, tertiaryText, ", s3=", surfaceText, ", c=");
        n.v_2.appendFour(sb, accentText, ", c2=", accentVariantText, ", y=");
        n.v_2.appendFour(sb, textPrimaryText, ", y2=", textSecondaryText, ", y3=");
        n.v_2.appendFour(sb, iconText, ", v=", dividerText, ", vz=");
        n.v_2.appendFour(sb, borderText, ", vy=", errorText, ", iyi=");
        n.v_2.appendFour(sb, warningText, ", dik=", successText, ", dikz=");
        // The last label written here is the one for daytime; n.v_2.g then appends the flag and
        // the closing parenthesis.
        n.v_2.appendFour(sb, infoText, ", teh=", shadowText, ", gunduzMu=");
        return n.v_2.g(sb, this.daytime, ")");
    }
}
