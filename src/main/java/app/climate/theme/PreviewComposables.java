/*
 * One Function2 type whose mode picks the body. previewText (mode 0) draws the Direction.icon
 * vector tinted with the current palette's textSecondary. previewTopBar (mode 1) shows
 * ActionHelper.closableSurface with a remembered action, and any mode other than 0 also runs that
 * branch. Both branches return Unit and skip their work when the low two flag bits equal 2 and the
 * composer is skipping.
 */
package app.climate.theme;

import app.byd.ui.ScreenCommandLambda;
import ui.ActionHelper;
import app.torvetro.ui.PanelComposableRenderer;
import androidx.compose.runtime.Composer;

public final class PreviewComposables implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public static final PreviewComposables previewText = new PreviewComposables(0);
    public static final PreviewComposables previewTopBar = new PreviewComposables(1);

    public final int mode;

    public PreviewComposables(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object input1, Object input2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) input1;
                // skip when the composer reports nothing changed
                if ((((Number) input2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector context = Direction.icon();
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    // Reads the palette from the TextStyles.defaultTextStyle local and casts it,
                    // so that local must hold a CarColorPalette.
                    long textSecondary = ((CarColorPalette) composer.consume(TextStyles.defaultTextStyle)).getTextSecondary();
                    H.e0_2.a(context, null, A2.m_2.k(22, 1.5f, modifier), textSecondary, composer, 48, 0);
                }
                break;
            case 1:
            default:
                Composer composer2 = (Composer) input1;
                if ((((Number) input2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(2048455715);
                    Object slot = composer2.rememberedValue();
                    // On first composition the slot is Empty, so one ScreenCommandLambda(29) is
                    // created and stored. Later passes reuse that same instance, which keeps the
                    // action stable across recompositions.
                    if (slot == Composer.Companion.getEmpty()) {
                        kotlin.jvm.functions.Function0 action = new ScreenCommandLambda(29);
                        composer2.updateRememberedValue(action);
                        slot = action;
                    }
                    kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) slot;
                    composer2.endReplaceGroup();
                    // The same action2 goes both to closableSurface and into
                    // PanelComposableRenderer, so both trigger one command.
                    ActionHelper.closableSurface(370, 107, 1180, action2, S.f_2.c(382449807, new PanelComposableRenderer(1, action2), composer2), composer2, 28086);
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
