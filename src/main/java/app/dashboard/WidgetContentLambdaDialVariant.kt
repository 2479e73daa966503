package app.dashboard

import androidx.compose.runtime.Composer

// Kept out of the build: WidgetContentLambda's variant 0, moved here verbatim. It draws a dial
// from a DialPacket style and AppSettings2 detail through rememberPacket and GaugeUi.content,
// which no file declares; no line of the tree builds a WidgetContentLambda of this variant.
internal fun widgetContentDialVariant(subject: Any?, style: Any?, detail: Any?, hideIcon: Boolean, compact: Boolean, composer: Composer, changed: Int) {
                // When the low two bits of changed equal 2 and composer.D() holds, only
                // composer.S() is called and nothing is rendered.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val packet = rememberPacket(style as DialPacket, composer)
                    val settings = detail as AppSettings2
                    GaugeUi.content(subject as DialSettings, packet, settings.dialLayout, hideIcon, compact, composer, 0)
                }
}
