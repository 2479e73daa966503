/*
 * Holds small one-argument converters in a single class, with `kind` choosing which branch runs.
 * Each branch casts `arg` to the type it expects, so passing the wrong type throws
 * `ClassCastException`. The branches cover lock-record projections, media transport commands,
 * byte-to-hex text, step checks, key-code conversions and text lines for logs.
 */
package app.pinlock

import android.media.session.MediaController
import android.view.KeyEvent
import app.automation.CommandParser
import app.automation.ActiveSession
import app.automation.KeyTrigger
import app.automation.RecoveryHooks
import app.automation.RequestSender
import app.automation.RunRecord
import app.automation.Sample
import app.automation.SignalReader
import app.automation.Step
import app.enginesound.BydMediaControl
import app.recording.DEBUG_ALL
import app.recording.SERBEST_WILDCARD
import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.arac.byd.KilitKlimaKurali
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu

/** Tek argümanlı küçük dönüştürücüler; hangisinin çalışacağını [kind] seçer. */
class ActionMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Returns the PIN salt and hash, or `null to null` while a new PIN is pending, so a stale
        // PIN can't be matched.
        0 -> (arg as LockData).let { if (it.newPinRequired) null to null else it.pinSalt to it.pinHash }
        1 -> arg as LockData
        2 -> arg as LockData
        3 -> (arg as LockData).let { it.codeSalt to it.codeHash }
        // Clears every salt and hash and flags a new PIN as required. Other fields, such as the
        // fail count and lock timers, are kept by `copy`.
        4 -> (arg as LockData).copy(
            pinSalt = null, pinHash = null, codeSalt = null, codeHash = null,
            newPinRequired = true,
        )

        5 -> (arg as LockData).let { if (it.newPinRequired) null to null else it.pinSalt to it.pinHash }
        6 -> (arg as LockData).let { if (it.newPinRequired) null to null else it.pinSalt to it.pinHash }
        7 -> (arg as LockData).let { if (it.newPinRequired) null to null else it.pinSalt to it.pinHash }
        8 -> (arg as MediaController.TransportControls).let {
            // Chooses pause or play from the last known playing state in `stateFlow`, not from the
            // controller.
            if (BydMediaControl.stateFlow.value.playing) it.pause() else it.play()
        }
        9 -> (arg as MediaController.TransportControls).skipToPrevious()
        10 -> (arg as MediaController.TransportControls).play()
        11 -> (arg as MediaController.TransportControls).pause()
        12 -> (arg as MediaController.TransportControls).skipToNext()
        13 -> "%02x".format(arg as Byte)
        14 -> (arg as Step).let { it.type.let { t -> if (t == "arac") W3.k_2.s1(it.value, ':', it.value) else t } }
        // False only for an "arac" step whose value is a lock-climate action while the gate is not
        // local.
        15 -> (arg as Step).let { it.type != "arac" || !KilitKlimaKurali.eylemMi(it.value) || KilitKlimaKapisi.yerelMi() }
        16 -> (arg as Step).let { it.type == "arac" && CommandParser.instance.parse(it.value)?.type == "yenidenBaslat" }
        17 -> (arg as Throwable).cause
        // Masking gives 0..255, so byte -1 formats as "ff".
        18 -> "%02x".format((arg as Byte).toInt() and 0xff)
        19 -> (arg as RunRecord).let {
            // Compares with `== true`, so a null flag counts as off.
            SERBEST_WILDCARD == true || (DEBUG_ALL == true && RequestSender.instance.isLocalAddress(it.address))
        }
        20 -> null
        21 -> (arg as String).let {
            SignalReader.signals.containsKey(it) || it in setOf("internet", "wifi", "nobetAlgisi") ||
                    (it in ActiveSession.keyStateNames && YetenekDeposu.guncel.platform == Platform.DILINK3) ||
                    (it in setOf("telefonSinyal", "telefonBagli", "bluetoothAcik") &&
                            YetenekDeposu.guncel.platform == Platform.DILINK3)
        }

        22 -> (arg as RecoveryHooks).restoreRule
        // `keyCodeFromString` yields 0 for an unknown name, which becomes null here.
        23 -> KeyEvent.keyCodeFromString(arg as String).takeUnless { code -> code == 0 }
        // Null unless the key name counts as a key trigger.
        24 -> KeyEvent.keyCodeToString(arg as Int).takeIf { name -> KeyTrigger.isKeyTrigger(name) }
        25, 26 ->
            "${(arg as Sample).zamanMs} ${arg.durum} ${arg.metin}\n"

        27 -> (arg as Double).toString()
        // Truncates the number, so ("pil", 87.6) gives "pil=%87".
        28 -> ((arg as Pair<*, *>).first as String) + "=%" + (arg.second as Number).toInt()
        else -> ((arg as Pair<*, *>).first as String) + "=%" + (arg.second as Number).toInt()
    }
}
