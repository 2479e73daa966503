/*
 * Composable content that fills its space, paints the palette's primary color behind it in a
 * rectangle shape, and hosts a SpeedometerScreen inside BoxLayouts.boxWithConstraints. All
 * twenty-two stored values go to SpeedometerScreen in the same order as this constructor's
 * parameters, so the two parameter lists must stay aligned when either one changes. palette is the
 * only value that is also read here directly.
 */
package app.torvetro.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.animation.core.Animatable;
import app.foundation.Backgrounds;
import app.foundation.SizeModifiers;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.layout.BoxLayouts;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import app.runtime.ComposableLambdas;
import app.climate.theme.CarColorPalette;
import app.climate.theme.ScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerPanelContent implements Function2 {
    /**
     * palette and colors have the same CarColorPalette type. palette sets the background here, and
     * both are forwarded to SpeedometerScreen as separate arguments.
     */
    public final CarColorPalette palette;
    public final PartitionLayoutState stateA;
    public final boolean flagA;
    public final Float threshold;
    public final boolean flagB;
    public final PartitionLayoutState stateB;
    public final Layout2 layout;
    public final Context context;
    public final float scale;
    public final GraphicsLayer onAction;
    public final boolean flagC;
    public final Animatable animState;
    public final DriveMode driveMode;
    public final ScreenState sensorState;
    public final int selectedIndex;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final float offset;
    public final MutableState stateFour;
    public final app.climate.theme.CarColorPalette colors;
    public final MutableState stateFive;

    public PlayerPanelContent(float scale, float offset, int selectedIndex, MutableState stateOne, MutableState stateTwo, MutableState stateThree, MutableState stateFour, MutableState stateFive, DriveMode driveMode, PartitionLayoutState stateA, PartitionLayoutState stateB, app.climate.theme.CarColorPalette colors, Layout2 layout, Context context, ScreenState sensorState, CarColorPalette palette, GraphicsLayer onAction, Float threshold, Animatable animState, boolean flagA, boolean flagB, boolean flagC) {
        this.palette = palette;
        this.stateA = stateA;
        this.flagA = flagA;
        this.threshold = threshold;
        this.flagB = flagB;
        this.stateB = stateB;
        this.layout = layout;
        this.context = context;
        this.scale = scale;
        this.onAction = onAction;
        this.flagC = flagC;
        this.animState = animState;
        this.driveMode = driveMode;
        this.sensorState = sensorState;
        this.selectedIndex = selectedIndex;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.offset = offset;
        this.stateOne = stateOne;
        this.stateFour = stateFour;
        this.colors = colors;
        this.stateFive = stateFive;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;
        // When the low two bits of the changed mask are 2 and the composer is skipping, nothing
        // changed and the group is skipped.
        if ((((Number) value2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillModifier = SizeModifiers.fillMax(Modifier.Companion, 1.0f);
            // The fill modifier is applied before the background, so the color is painted over the
            // area the fill gives.
            Modifier backgroundModifier = Backgrounds.background(fillModifier, this.palette.primaryColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // SpeedometerScreen is built anew on every run that is not skipped, so it always
            // receives the current stored values.
            SpeedometerScreen speedometerScreen = new SpeedometerScreen(this.scale, this.offset, this.selectedIndex, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, this.driveMode, this.stateA, this.stateB, this.colors, this.layout, this.context, this.sensorState, this.palette, this.onAction, this.threshold, this.animState, this.flagA, this.flagB, this.flagC);
            // The SpeedometerScreen content is wrapped as a composable under a fixed key and given
            // to boxWithConstraints together with the background modifier.
            BoxLayouts.boxWithConstraints(backgroundModifier, null, false, ComposableLambdas.composable(124897501, speedometerScreen, composer), composer, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
