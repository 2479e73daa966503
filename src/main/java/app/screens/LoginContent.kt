/*
 * Draws the account section in one of four exclusive states chosen from the flags passed in: a
 * linked-account summary, an offline notice with a continue button, a QR sign-in panel, or an
 * email and password form. accountLinked is checked first, then offline, then passwordStep, so a
 * linked account hides every other state. The composable keeps no state of its own. The two text
 * fields write straight into MutableState holders owned by the caller, and the login button reads
 * them back and passes them to AppFlowStore.login. Moving between the QR panel and the form is
 * left to the caller through onSubmit.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.HintText
import components.QrCode
import app.input.localize
import session.AppFlowStore
import app.climate.theme.AppIcons
import theme.AppSummary
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.onAccent
import app.climate.theme.success
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning
import app.climate.theme.warningBackground

/**
 * Declared on ColumnScope so every Text, Row and field emitted here stacks inside the caller's
 * Column. It returns nothing, and every change leaves through the callbacks, the two MutableState
 * holders or focusRequester.
 */
@Composable
fun ColumnScope.LoginContent(
    palette: CarColorPalette,
    accountLinked: Boolean,
    offline: Boolean,
    emphasized: Boolean,
    onClick: () -> Unit,
    passwordStep: Boolean,
    onSubmit: (Boolean) -> Unit,
    password: String,
    passwordHidden: Boolean,
    hint: String,
    accountName: String,
    errorMessage: String,
    verificationCode: String,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    focusRequester: AppFlowStore
) {
    // The heading is drawn in every state, above whichever branch follows.
    Text(
        text = localize("ks.hesap"),
        style = AppSummary.titleStyle.copy(color = palette.textSecondary)
    )
    // A linked account takes priority, and offline and passwordStep are never read on this path.
    if (accountLinked) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(TextStyles.scaleFloat(20)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The success color at 14 percent alpha fills the circle and the full success color
            // tints the icon, so the badge and its icon both come from one palette entry.
            Box(
                modifier = Modifier
                    .size(TextStyles.scaleFloat(76))
                    .clip(CircleShape)
                    .background(palette.success.copy(alpha = 0.14f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = AppIcons.linkedIcon,
                    contentDescription = null,
                    modifier = Modifier.size(TextStyles.scaleFloat(38)),
                    tint = palette.success
                )
            }
            Column {
                // A blank or whitespace-only accountName falls back to the same localized string
                // as the heading. A long name is cut to one line with an ellipsis rather than
                // wrapping.
                Text(
                    text = if (accountName.isBlank()) localize("ks.hesap") else accountName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppSummary.headlineStyle.copy(color = palette.text)
                )
                Text(
                    text = localize("ks.hesapBagli"),
                    style = AppSummary.bodyStyle.copy(color = palette.textSecondary)
                )
            }
        }
    } else {
        // Offline is only checked when no account is linked, and when it is true it replaces both
        // sign-in methods.
        if (offline) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(TextStyles.scaleFloat(20)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(TextStyles.scaleFloat(76))
                        .clip(CircleShape)
                        .background(palette.warningBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = AppIcons.offlineIcon,
                        contentDescription = null,
                        modifier = Modifier.size(TextStyles.scaleFloat(38)),
                        tint = palette.warning
                    )
                }
                Column {
                    Text(
                        text = localize("ks.cevrimdisiBaslik"),
                        style = AppSummary.headlineStyle.copy(color = palette.text)
                    )
                    Text(
                        text = localize("ks.cevrimdisiMetin"),
                        style = AppSummary.bodyStyle.copy(color = palette.textSecondary)
                    )
                }
            }
            // emphasized swaps the fill and the text color together, pairing accent with onAccent
            // or buttonBackground with text, so the label keeps its contrast in both looks. A tap
            // only forwards to onClick.
            Box(
                modifier = Modifier
                    .height(TextStyles.scaleFloat(64))
                    .clip(RoundedCornerShape(TextStyles.scaleFloat(18).dp))
                    .background(if (emphasized) palette.accent else palette.buttonBackground)
                    .clickable { onClick() }
                    .padding(horizontal = TextStyles.scaleFloat(30)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = localize("ks.cevrimdisiDevam"),
                    style = AppSummary.buttonStyle.copy(
                        color = if (emphasized) palette.onAccent else palette.text
                    )
                )
            }
        } else {
            // When passwordStep is false the QR panel is shown, and when it is true the credential
            // form is shown.
            if (!passwordStep) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TextStyles.scaleFloat(28)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The QR image is built from errorMessage. Until that string holds non-blank
                    // text, a spinner fills the same 260-unit box, so the column beside it does
                    // not shift when the code appears.
                    if (!errorMessage.isBlank()) {
                        QrCode(errorMessage, Modifier.size(TextStyles.scaleFloat(260)))
                    } else {
                        Box(
                            modifier = Modifier.size(TextStyles.scaleFloat(260)),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = palette.accent)
                        }
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(TextStyles.scaleFloat(10))) {
                        Text(
                            text = localize("es.aciklama"),
                            style = AppSummary.bodyStyle.copy(color = palette.textMuted)
                        )
                        // A six-character code is shown as two groups of three
                        val colorText2 = if (verificationCode.length == 6) {
                            verificationCode.take(3) + " " + verificationCode.drop(3)
                        } else {
                            // Any length other than six, including an empty string, shows this
                            // localized placeholder. For example, "123456" is shown as "123 456",
                            // while "12345" falls to this branch.
                            localize("es.hazirlaniyor")
                        }
                        Text(
                            text = colorText2,
                            style = AppSummary.codeStyle.copy(color = palette.text)
                        )
                        val accent2 = localize("es.bekleniyor")
                        Text(
                            text = accent2,
                            style = AppSummary.captionStyle.copy(color = palette.textSecondary)
                        )
                    }
                }
                // Tapping this label calls onSubmit with true, and the caller decides what that
                // flag selects.
                val background = localize("es.epostaGiris")
                Text(
                    text = background,
                    modifier = Modifier.clickable { onSubmit(true) },
                    style = AppSummary.buttonStyle.copy(color = palette.accent)
                )
            } else {
                // Both fields are controlled by the caller's MutableState, so typed text lives in
                // those holders and anything written to them from outside appears in the fields.
                TextField(
                    value = emailState.value,
                    onValueChange = { emailState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(localize("ks.epostaEtiket")) },
                    singleLine = true
                )
                // PasswordVisualTransformation only masks what is drawn, and passwordState still
                // holds the plain text that is later passed to login.
                TextField(
                    value = passwordState.value,
                    onValueChange = { passwordState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(localize("ks.parola")) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true
                )
                // Only credential-related messages are shown above the form
                if (!password.isBlank() && !passwordHidden &&
                    (password.contains("parola", ignoreCase = true) || password.contains("password", ignoreCase = true))
                ) {
                    // The password parameter is a message and is separate from passwordState. It
                    // is shown in the danger color only when it is non-blank, passwordHidden is
                    // false and it contains "parola" or "password" in any letter case. So "Wrong
                    // PASSWORD" is shown, but "Network error" is not.
                    Text(
                        text = password,
                        style = AppSummary.bodyStyle.copy(color = palette.danger)
                    )
                }
                // passwordHidden suppresses the hint as well as the message above, and it also
                // disables the login button below.
                if (!passwordHidden) {
                    HintText(hint, AppSummary.bodyStyle, palette.danger)
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TextStyles.scaleFloat(18)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button turns on only when the password field holds at least eight
                    // characters and passwordHidden is false. Seven characters keep it in the
                    // disabled color and ignore taps, while eight enable it. The email field is
                    // not checked here.
                    val enabled = passwordState.value.length >= 8 && !passwordHidden
                    Box(
                        modifier = Modifier
                            .height(TextStyles.scaleFloat(64))
                            .clip(RoundedCornerShape(TextStyles.scaleFloat(18).dp))
                            .background(if (enabled) palette.accent else palette.disabledBackground)
                            .clickable(enabled = enabled) {
                                // The field values are read when the button is tapped, so the
                                // latest typed text is sent. The result of login is not used here.
                                focusRequester.login(emailState.value, passwordState.value)
                            }
                            .padding(horizontal = TextStyles.scaleFloat(30)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label color follows the same enabled flag as the fill, using
                        // onAccent when enabled and textSecondaryColor otherwise.
                        Text(
                            text = localize("bl.girisYap"),
                            style = AppSummary.buttonStyle.copy(
                                color = if (enabled) palette.onAccent else palette.textSecondaryColor
                            )
                        )
                    }
                    // Tapping this label calls onSubmit with false, the opposite flag from the
                    // label on the QR panel.
                    val number = localize("es.qrDon")
                    Text(
                        text = number,
                        modifier = Modifier.clickable { onSubmit(false) },
                        style = AppSummary.buttonStyle.copy(color = palette.accent)
                    )
                }
                // This caption is drawn below the button row in the caption style and secondary
                // color, whether or not the button is enabled.
                val intProgression = localize("ks.sifremiUnuttum")
                Text(
                    text = intProgression,
                    style = AppSummary.captionStyle.copy(color = palette.textSecondary)
                )
            }
        }
    }
}
