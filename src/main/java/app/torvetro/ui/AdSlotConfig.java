package app.torvetro.ui;

import app.i18n.Strings;
import app.climate.theme.AppIcons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class AdSlotConfig {
    public final boolean perdeSlot;
    public final String adLabel;
    public final Integer adCode;
    public final String adUnit;

    public AdSlotConfig(boolean perdeSlot, String adLabel, Integer adCode, String adUnit) {
        this.perdeSlot = perdeSlot;
        this.adLabel = adLabel;
        this.adCode = adCode;
        this.adUnit = adUnit;
    }

    public final String adPlacement() {
        // perdeSlot chooses between the two string keys. Any slot with perdeSlot false gets the
        // tavan text.
        return Strings.get(perdeSlot ? "tv.perdeAd" : "tv.tavanAd");
    }

    /**
     * The icon depends on the same flag as adPlacement, so the label and the icon always match.
     */
    public final ImageVector themeForSlot() {
        if (perdeSlot) {
            return (ImageVector) AppIcons.curtainIcon.getValue();
        }
        return (ImageVector) AppIcons.ceilingIcon.getValue();
    }

    /** The slot's fields under the names the roof card reads them by (NavItemContent: s.a, s.c, s.d). */
    public final boolean getA() {
        return perdeSlot;
    }

    public final Integer getC() {
        return adCode;
    }

    public final String getD() {
        return adUnit;
    }

    /** The slot's icon, title and unit under the names the roof card's label reads them by (WidgetContentLambda). */
    public final ImageVector icon() {
        return themeForSlot();
    }

    public final String title() {
        return adPlacement();
    }

    // Guess: "unit" is the field d (adUnit), the one the naming pass linked to it.
    public final String getUnit() {
        return adUnit;
    }
}
