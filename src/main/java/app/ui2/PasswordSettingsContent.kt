/*
 * Provides composable lambdas for a password dialog and for an embedded Android view panel. The
 * password field and the confirm button each hand passwordState, slotsState and errorState to a
 * remembered action object built with the value 0. The content redraws from those states, adding
 * an error line when errorState is true and a sorted slot list when slots exist.
 * embeddedViewContent switches between a loading indicator and an AndroidView, with an optional
 * localized banner over it. actionButton reuses the keypad action class with the value 14 and its
 * own three states.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.components.LoadingIndicator
import app.embed.EmbeddedViewCallbacks
import app.shared.SharedContents
import app.slots.SlotTime
import app.theme.LocalAppTheme
import app.theme.bannerTextStyle
import app.util.LocaleTable

// Confirm button: only enabled once a six digit password has been entered.
internal fun passwordSubmitButton(
    passwordState: MutableState<String>,
    slotsState: MutableState<List<SlotTime>>,
    errorState: MutableState<Boolean>,
): @Composable () -> Unit = {
    val enabled = passwordState.value.length == 6
    val onClick = remember { PasswordKeypadAction(0, passwordState, slotsState, errorState) }

    H.e(
        onClick = onClick,
        enabled = enabled,
        content = PasswordDialogContents.submitLabel,
    )
}

/**
 * The column is capped at 450 dp and scrolls, so a long slot list stays inside that height.
 */
internal fun passwordSettingsContent(
    passwordState: MutableState<String>,
    slotsState: MutableState<List<SlotTime>>,
    errorState: MutableState<Boolean>,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.heightIn(max = 450.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(LocaleTable.text("yh.sifreBilgi"))

        // Remembered without keys, so one action object, holding the state holders from the first
        // composition, serves every later value change.
        val onValueChange = remember { PasswordInputAction(0, passwordState, slotsState, errorState) }

        // KeyboardType.NumberPassword requests a numeric, masked keyboard, which suits the
        // six-character code the confirm button checks for.
        H.a(
            value = passwordState.value,
            onValueChange = onValueChange,
            label = PasswordDialogContents.passwordLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
        )

        // The error text shows only while errorState is true; nothing in this lambda sets it back
        // to false.
        if (errorState.value) {
            Text(
                LocaleTable.text("yh.sifreHata"),
                color = MaterialTheme.colorScheme.error,
            )
        }

        // When slotsState is empty, both the heading and the slot list are left out.
        if (slotsState.value.isNotEmpty()) {
            Text(
                LocaleTable.text("yh.sifreSaat"),
                style = MaterialTheme.typography.bodySmall,
            )

            // Slots are listed by their hour offset; offset 0 is the current slot.
            for (item in slotsState.value.sortedWith(AbsoluteValueComparator())) {
                val hours = item.hours
                // Offset 0 shows the localized "yh.sifreSimdi" text; positive offsets get an
                // explicit plus, so 3 shows "+3 h", while -2 keeps its own sign and shows "-2 h".
                val remaining = if (hours == 0) {
                    LocaleTable.text("yh.sifreSimdi")
                } else {
                    (if (hours > 0) "+" else "") + hours + " h"
                }
                // Each row joins the offset text and the slot label with a middle dot, for example
                // "+3 h · label".
                Text(
                    remaining + " · " + item.label,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}

// Shows a loading indicator, or the embedded Android view with an optional status message on top.
internal fun ColumnScope.embeddedViewContent(
    loadingState: MutableState<Boolean>,
    viewState: MutableState<*>,
    messageState: MutableState<String?>,
): @Composable () -> Unit = {
    if (loadingState.value) {
        // Weight 1 makes the indicator take the column's remaining height, the same share the Box
        // below takes.
        LoadingIndicator(Modifier.weight(1.0f))
    } else {
        // A DisposableEffect keyed on Unit runs once when this branch enters composition and is
        // disposed when it leaves, for example when loadingState turns true again.
        val viewEffect = remember { EmbeddedViewCallbacks(viewState, 11) }
        DisposableEffect(Unit, viewEffect)

        Box(
            modifier = Modifier.fillMaxWidth().weight(1.0f),
            contentAlignment = Alignment.Center,
        ) {
            // A second callbacks object, built with 12, is the AndroidView factory; Compose calls
            // a factory only when it first creates the view.
            val viewFactory = remember { EmbeddedViewCallbacks(viewState, 12) }

            AndroidView(
                factory = viewFactory,
                modifier = Modifier.fillMaxSize(),
            )

            // The value is read into a local so the null check smart-casts it; a non-null message
            // is used as a LocaleTable key, not shown as raw text.
            val message = messageState.value
            if (message != null) {
                Text(
                    LocaleTable.text(message),
                    style = bannerTextStyle(),
                    modifier = Modifier
                        .background(LocalAppTheme.current.colors.accent)
                        .padding(16.dp),
                )
            }
        }
    }
}

/**
 * No enabled argument is passed, so this button stays clickable whatever the states hold.
 */
internal fun actionButton(
    primaryState: MutableState<*>,
    secondaryState: MutableState<*>,
    tertiaryState: MutableState<*>,
): @Composable () -> Unit = {
    val onClick = remember { PasswordKeypadAction(14, primaryState, secondaryState, tertiaryState) }

    H.e(
        onClick = onClick,
        content = SharedContents.buttonLabel,
    )
}
