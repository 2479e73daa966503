/*
 * Bundles one nullable string argument and a numeric kind into a single-argument function, so each
 * call site picks a behaviour by kind. Invoke then casts its input to the type that kind expects.
 * Kinds 0 and 1 remove or insert an item in a shortcut list, and many other kinds write
 * accessibility text into a semantics receiver. The rest mirror a graphics layer, build JSON
 * payloads or a detail path, compare run events, resolve a file inside a directory, write to a
 * Parcel or log an exception. Each branch's cast throws ClassCastException if a caller passes the
 * wrong type for its kind.
 */
package app.climate.ui

import android.os.Parcel
import app.automation.AppRepository
import app.automation.ProcessStatus
import app.automation.RunRecord
import app.collections.CollectionUtils
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.input.localize
import app.pinlock.LockData
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsSetters
import app.support.DiagnosticLog
import app.text4.StringUtils
import app.text4.StringUtils2
import app.torvetro.arac.byd.HashCombiner
import java.io.File
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Branches that use arg!! throw NullPointerException when arg is null, while kinds 8, 24 and 27
 * handle a null arg without throwing.
 */
class ArgLambda(val arg: String?, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val list = obj as List<String>
                // The item is removed only when ShortcutItems reports neither the home/apps-alone
                // case nor a fixed item; otherwise the same list instance is returned unchanged.
                return if (!ShortcutItems.isHomeOrAppsAlone(arg!!, list) && !ShortcutItems.isFixed(arg)) {
                    CollectionUtils.without(list, arg)
                } else {
                    list
                }
            }
            1 -> {
                var list = obj as List<String>
                var item = arg
                // The normalized "bosluk:" marker asks for any free space slot: nextFreeSpaceItem
                // picks one from the current list, and when it returns null the list comes back
                // untouched.
                if (item == StringUtils.normalize("bosluk:")) {
                    item = ShortcutItems.nextFreeSpaceItem(list)
                    if (item == null) {
                        return list
                    }
                }
                // Invalid, already present or fixed items leave the list as it was; only an
                // accepted item produces the ArrayList from toArrayList, which is what gets
                // returned.
                if (ShortcutItems.isValidItem(item!!) && !list.contains(item) && !ShortcutItems.isFixed(item)) {
                    // keep "uygulamalar" as the last entry
                    val index = if (CollectionUtils.lastItem(list) == "uygulamalar" && item != "uygulamalar") {
                        // For example, with [a, b, uygulamalar] and item c, the index is 2, giving
                        // [a, b, c, uygulamalar]; if the last entry is anything else, c is
                        // appended at the end.
                        list.size - 1
                    } else {
                        list.size
                    }
                    val copy = CollectionUtils.toArrayList(list)
                    list = copy
                    copy.add(index, item)
                }
                return list
            }
            2 -> {
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, arg!!)
                return Unit
            }
            3 -> {
                // Kinds 3, 4 and 7 join a localized label and the item text with a spaced middle
                // dot, so the description reads as label · arg.
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, localize("cd.boyut") + " \u00b7 " + arg)
                return Unit
            }
            4 -> {
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, localize("dz.kaldir") + " \u00b7 " + arg)
                return Unit
            }
            5 -> {
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, arg!!)
                return Unit
            }
            6 -> {
                // The localization key is built by appending arg to "kl.o.", so a null arg
                // produces a key ending in "null".
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, localize("kl.o." + arg))
                return Unit
            }
            7 -> {
                SemanticsSetters.setContentDescription(
                    obj as SemanticsPropertyReceiver,
                    localize("kl.cikar") + " \u00b7 " + localize("kl.o." + arg)
                )
                return Unit
            }
            8 -> {
                // passenger-side items are mirrored horizontally
                (obj as GraphicsLayerScope).scaleX = (
                    if (arg != "koltukYolcu" && arg != "havaYolcu") 1.0f else -1.0f
                )
                return Unit
            }
            9, 10, 11 -> {
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, arg!!)
                return Unit
            }
            12 -> {
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, localize("kl.o." + arg))
                return Unit
            }
            13 -> {
                // Kind 13 returns a JSON object carrying only kod; kind 14 also adds aracKod,
                // taken from the string passed to invoke.
                return JSONObject().put("kod", arg)
            }
            14 -> {
                val arac = obj as String
                return JSONObject().put("kod", arg).put("aracKod", arac)
            }
            15 -> {
                // The argument is URL-encoded as UTF-8 before HashCombiner joins it to the
                // "Ayrinti?kod=" prefix.
                return HashCombiner.combine("Ayrinti?kod=", URLEncoder.encode(arg, "UTF-8"))
            }
            16 -> {
                val lockData = obj as LockData
                // A blank note is stored as null, so clearing the field drops the note instead of
                // keeping whitespace.
                return lockData.copy(note = if (!StringUtils.isBlank(arg)) arg else null)
            }
            17 -> {
                return AppRepository.statusFor(arg, obj as ProcessStatus)
            }
            18 -> {
                // The result is a Boolean that is true when the record's event equals arg.
                return (obj as RunRecord).event == arg
            }
            19 -> {
                val dir = obj as File
                // only readable files directly inside the directory, 1 byte to 50 MiB
                return runCatching {
                    val file = File(dir, arg)
                    // Comparing canonical parents rejects names that contain separators or "..",
                    // and symlinks that resolve outside the directory. Any exception thrown by the
                    // path checks is caught by runCatching and yields null.
                    if (file.canonicalFile.parentFile == dir.canonicalFile && file.isFile && file.canRead()) {
                        val length = file.length()
                        // 52428801 is 50 MiB plus one byte, so a file of exactly 52428800 bytes
                        // passes while an empty file does not.
                        if (1L > length || length >= 52428801L) null else file
                    } else {
                        null
                    }
                }.getOrNull()
            }
            20 -> {
                // The result is true when the input starts with arg followed by a colon; for
                // example, arg "x" matches "x:1". The false flag is passed to StringUtils2
                // unchanged.
                return StringUtils2.startsWith(obj as String, "$arg:", false)
            }
            21 -> {
                (obj as Parcel).writeString(arg)
                return Unit
            }
            22 -> {
                // The exception is logged under a key formed from "dongu." and arg.
                DiagnosticLog.hataKaydet("dongu.$arg", obj as Exception)
                return Unit
            }
            23 -> {
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, arg!!)
                return Unit
            }
            24 -> {
                val scope = obj as SemanticsPropertyReceiver
                if (arg != null) {
                    // Kinds 24 and 27 mark the node as a heading and set its state description
                    // only when arg is present; with a null arg they change nothing.
                    SemanticsSetters.markHeading(scope)
                    SemanticsSetters.setStateDescription(scope, arg)
                }
                return Unit
            }
            25, 26 -> {
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, arg!!)
                return Unit
            }
            27 -> {
                val scope = obj as SemanticsPropertyReceiver
                if (arg != null) {
                    SemanticsSetters.markHeading(scope)
                    SemanticsSetters.setStateDescription(scope, arg)
                }
                return Unit
            }
            28 -> {
                // Kind 28 treats arg as a localization key rather than as display text.
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, localize(arg!!))
                return Unit
            }
            else -> {
                // Unlisted kinds fall back to using arg directly as the content description.
                SemanticsSetters.setContentDescription(obj as SemanticsPropertyReceiver, arg!!)
                return Unit
            }
        }
    }
}
