/*
 * Lays out a home-screen header inside a Box as two columns plus a clock-section body. The first
 * column, centred on the start edge, picks a greeting from the hour of the screen state's clock
 * and shows it alone or merged with the user name, then renders GreetingSectionBody. The second
 * column shows the time and date, either at the top end or in the centre depending on
 * clockInCorner. Each column writes its measured size into the caller's greetingSize or clockSize
 * state on every layout pass, so the caller can read both. ClockSectionBody is then drawn directly
 * in the BoxScope.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.display.DisplayConfig
import app.input.localize
import app.layout.scaledSpacing
import app.locale.Languages
import app.settings.AppSettings
import app.settings.SettingsEditor
import app.settings.currentSettings
import app.climate.theme.ScreenState
import app.time.formatClock
import app.units.scaledDp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.trip.CarSnapshot
import app.climate.theme.text

/** Selamlama + kullanıcı adı başlığı; yanında saat ve tarih. */
@Composable
fun BoxScope.GreetingHeader(
    clockInCorner: Boolean,
    greetingSize: MutableState<IntSize>,
    output: ScreenState,
    userName: String,
    colors: AppColors,
    textShadow: Shadow,
    greetingMaxWidth: Dp,
    snapshot: CarSnapshot,
    settings: AppSettings,
    displayConfig: DisplayConfig,
    settingsEditor: SettingsEditor,
    shownItems: Set<*>,
    onItemClick: (Any?) -> Unit,
    expanded: Boolean,
    clockSize: MutableState<IntSize>,
    sectionWidth: Dp,
    onClockSectionAction: () -> Unit,
) {
    Column(
        Modifier.align(Alignment.CenterStart).onGloballyPositioned { greetingSize.value = it.size },
        verticalArrangement = scaledSpacing(4, 1.5f),
    ) {
        // Time comes from output.clockMillis() rather than from the system clock.
        // Calendar.getInstance() reads the hour in the device's default time zone.
        val calendar = Calendar.getInstance().apply { timeInMillis = output.clockMillis() }
        // Hours 5–11, 12–17 and 18–22 map to three keys, and all other hours use the last key. For
        // example, 23:30 gives hour 23, and 03:00 gives hour 3; both fall through to else.
        val greeting =
            when (calendar.get(Calendar.HOUR_OF_DAY)) {
                in 5..11 -> localize("ae.gunaydin")
                in 12..17 -> localize("ae.iyiGunler")
                in 18..22 -> localize("ae.iyiAksamlar")
                else -> localize("ae.iyiGeceler")
            }
        // A name that is empty or only whitespace shows the bare greeting. Otherwise the name is
        // trimmed and inserted into the template, and the result is cut to one ellipsized line no
        // wider than greetingMaxWidth.
        Text(
            if (userName.isBlank()) greeting else localize(
                "ek.karsilamaAdli",
                "selam" to greeting,
                "ad" to userName.trim()
            ),
            modifier = Modifier.widthIn(max = greetingMaxWidth),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = homeTextStyle(-0.01f, 26, 500).copy(color = colors.text, shadow = textShadow),
        )
        // Content inside GreetingSectionBody sees HomeArea.GREETING as its LocalHomeArea.
        CompositionLocalProvider(LocalHomeArea provides HomeArea.GREETING) {
            GreetingSectionBody(
                greetingMaxWidth,
                snapshot,
                output,
                settings,
                displayConfig,
                settingsEditor,
                shownItems,
                onItemClick,
                colors,
                expanded,
                textShadow,
            )
        }
    }
    // Saat ve tarih: köşe düzeninde sağ üstte, değilse ortada.
    Column(
        (if (clockInCorner) {
            // The corner layout pads the top and bottom by 112 / 1.5 ≈ 74.7 dp.
            Modifier.align(Alignment.TopEnd).padding(vertical = (112f / 1.5f).dp)
        } else {
            Modifier.align(Alignment.Center)
        })
            .wrapContentWidth(unbounded = true)
            .onGloballyPositioned { clockSize.value = it.size },
        horizontalAlignment = if (clockInCorner) Alignment.End else Alignment.CenterHorizontally,
    ) {
        // The key is the whole-minute bucket, so the text is rebuilt only when the minute changes
        // or when the time-format setting changes. For example, 120000 and 179999 ms both give
        // bucket 2.
        val timeText =
            remember(output.clockMillis() / 60000, currentSettings().timeFormat) {
                formatClock(output.clockMillis())
            }
        val language = Languages.current
        val dateText =
            remember(output.clockMillis() / 60000, language) {
                // The pattern gives the full weekday, the day number and the full month name.
                // Upper-casing uses the same locale, so locale-specific casing rules apply, such
                // as the Turkish dotted i.
                SimpleDateFormat("EEEE d MMMM", Languages.current.locale)
                    .format(Date(output.clockMillis()))
                    .uppercase(Languages.current.locale)
            }
        Text(
            timeText,
            modifier = textBoxModifier(58f / 1.5f),
            maxLines = 1,
            style = homeTextStyle(-0.03f, 58, 300).copy(color = colors.text, shadow = textShadow),
        )
        Text(
            dateText,
            modifier = Modifier.padding(top = scaledDp(1.5f, 6)),
            maxLines = 1,
            style = homeTextStyle(0.18f, 15, 500).copy(color = colors.textSecondary, shadow = textShadow),
        )
    }
    // This body sits outside both columns. It receives the BoxScope receiver so it can align
    // itself within the same Box.
    CompositionLocalProvider(LocalHomeArea provides HomeArea.CLOCK) {
        ClockSectionBody(
            snapshot,
            sectionWidth,
            this@GreetingHeader,
            colors,
            output,
            settings,
            displayConfig,
            settingsEditor,
            shownItems,
            onItemClick,
            onClockSectionAction,
        )
    }
}
