/*
 * Shared layout constants built once at class load: an item spacing of 10, and a modifier chain
 * that starts from Modifier.Companion with LayoutBlocks.measureBlock, is made clickable with
 * ModifierBlocks.block, and is then passed with the spacing to a further call.
 */
package app.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Modifier.Companion;

import modifier.ClickableModifier;

public abstract class LayoutDefaults {
    public static final float itemSpacing;
    public static final Modifier scrollModifier;

    static {
        itemSpacing = 10;
        scrollModifier = androidx.compose.foundation.layout.a_2.p(itemSpacing, 0.0F, 2,
                ClickableModifier.clickable(androidx.compose.ui.layout.a_2.b(androidx.compose.ui.Modifier.Companion, LayoutBlocks.measureBlock), true, ModifierBlocks.block));
    }
}
