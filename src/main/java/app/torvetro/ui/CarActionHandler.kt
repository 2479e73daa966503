/*
 * Maps an integer kind to one car or screen action and runs it when the instance is invoked as a
 * no-argument function. Kinds 0 and 2 both try an installed phone package and fall back to the
 * system dialer. The other kinds hide a band setting, send a request, start an activity, run a
 * cleanup, switch sentry mode or send a named command through CarControlCards.
 */
package app.torvetro.ui

import android.content.Context
import android.content.Intent
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.ui.EvcilActivity

class CarActionHandler(
    private val context: Context,
    private val notifier: ScreenState,
    private val kind: Int,
) : () -> Unit {
    /**
     * Only reorders the arguments, so both constructor orders build the same handler.
     */
    constructor(notifier: ScreenState, context: Context, kind: Int) : this(context, notifier, kind)

    override fun invoke() {
        val c = context
        val n = notifier
        when (kind) {
            0 -> dialBluetoothCall(c, n)
            1 -> {
                DefaultBandPrefs.setBandHidden(c, true)
                n.sendText(localize("ae.vy.gizlendi", Pair("ad", localize("ay.torvetroArayuz"))))
            }
            2 -> dialBluetoothCall(c, n)
            3 -> sendSeatSaveRequest(c, n, "camlariDurdur", null, NoopAction(9))
            4 ->
                if (n.isConnected()) {
                    n.sendText(localize("ge.evcilSurus"))
                } else {
                    c.startActivity(Intent(c, EvcilActivity::class.java))
                }
            5 ->
                n.sendText(
                    localize(if (runCleanup(c)) "kk.isaretlendi" else "kk.isaretYok"),
                )
            // Kinds 6 and 7 make the same call and differ only in the flag, false for 6 and true
            // for 7.
            6 -> CarControlCards.setSentryMode(c, n, false)
            7 -> CarControlCards.setSentryMode(c, n, true)
            8 -> CarControlCards.sendCommand(c, n, "camlariKapat", null)
            9 -> CarControlCards.sendCommand(c, n, "camlariHavalandir", null)
            10 -> CarControlCards.sendCommand(c, n, "kilitle", null)
            else -> CarControlCards.sendCommand(c, n, "kilidiAc", null)
        }
    }

    /** Araç telefonu uygulamasını açar; yoksa sistem çeviricisini dener,
     *  o da açılamazsa uyarı gösterir. */
    private fun dialBluetoothCall(
        context: Context,
        notifier: ScreenState,
    ) {
        // The dialer is tried only when the package launch reports false.
        if (!BatteryScreens.launchAppIfInstalled(context, "com.byd.bluetoothcall")) {
            val dial =
                runCatching {
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }
            if (dial.isFailure) notifier.sendText(localize("ae.uygulamaYok"))
        }
    }
}
