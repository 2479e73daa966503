/*
 * Renders one line of text as a Compose function, turning a single string id into displayed text
 * in a way chosen by an integer kind. Each invocation branches on kind: some kinds show id as it
 * is, others pass it to model-name or command-label lookups or build a localization key from it,
 * and two kinds add a fixed text style and a modifier. Any kind without its own branch falls
 * through to the last one.
 */
package app.byd.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.automation2.CommandLabels
import app.input.localize
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui2.ThemeLocal
import app.torvetro.ui2.applyModifierState
import app.torvetro.ui2.rememberModifierState
import app.torvetro.ui2.themedTextStyle
import fonts.FontFamilies

/**
 * Text content lambdas.
 * Shared [id]: model code, localization key part or the text itself, depending on [kind].
 */
internal class ScreenContentLambda(
    private val id: String,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val m = Modifier
        // Kinds 0 and 5 give the same output, as do 2 and 3, and kind 9 matches the fallback, so
        // an unlisted kind such as 12 with id "x" shows the text for key "sk.x".
        when (kind) {
            KIND_VEHICLE_MODEL_NAME -> Text(AracKimligi.modelAdi(id))
            // Only the exact id "sunucu" selects the first key; every other id selects the second.
            KIND_USER_SOURCE_LABEL -> Text(
                if (id == "sunucu") localize("bl.silSunucu") else localize("bl.silYerel")
            )
            KIND_CAT_BUTTON -> {
                // The colour is read from ThemeLocal at composition time, so it follows the
                // current theme, while size and line height stay fixed at 14sp and 18sp.
                val btnStyle = TextStyle(
                    color = ThemeLocal.current.palette.textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamilies.textFamily,
                    lineHeight = 18.sp,
                )
                Text(
                    text = id,
                    modifier = applyModifierState(c_2.k(0.0f, 340, 1, m), rememberModifierState()),
                    style = btnStyle,
                )
            }
            KIND_CAT_PRO -> Text(
                text = id,
                style = TextStyle(
                    color = ThemeLocal.current.palette.textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamilies.textFamily,
                    lineHeight = 18.sp,
                ),
                modifier = applyModifierState(c_2.k(0.0f, 340, 1, m), rememberModifierState()),
            )
            KIND_THEMED_TEXT -> Text(text = id, style = themedTextStyle())
            KIND_VEHICLE_MODEL_RAW -> Text(AracKimligi.modelAdi(id))
            KIND_COMMAND_TYPE_LABEL -> Text(CommandLabels.typeLabel(id))
            KIND_GRACE_MINUTES -> Text(id)
            // The key is built by interpolation, so id "x" looks up "sk.hedef.x"; kind 9 drops the
            // middle segment and looks up "sk.x".
            KIND_LOCALIZE_AUTOMATION -> Text(localize("sk.hedef.$id"))
            KIND_LOCALIZE_PLAIN -> Text(localize("sk.$id"))
            else -> Text(localize("sk.$id"))
        }
    }

    companion object {
        const val KIND_VEHICLE_MODEL_NAME = 0
        const val KIND_USER_SOURCE_LABEL = 1
        const val KIND_CAT_BUTTON = 2
        const val KIND_CAT_PRO = 3
        const val KIND_THEMED_TEXT = 4
        const val KIND_VEHICLE_MODEL_RAW = 5
        const val KIND_COMMAND_TYPE_LABEL = 6
        const val KIND_GRACE_MINUTES = 7
        const val KIND_LOCALIZE_AUTOMATION = 8
        const val KIND_LOCALIZE_PLAIN = 9
    }
}
