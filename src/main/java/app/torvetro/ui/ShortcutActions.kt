/*
 * Callback classes for shortcut dialogs: each receives an untyped argument, casts it to the type
 * it expects and acts through app-wide stores. The two layout callbacks clear their dialog state,
 * save the current home layout under "oncekiDuzen" in the "torvetro_anaekran" preferences when it
 * is about to change, and then save the new layout through ThemeStore. The trigger callback blocks
 * one id until its model is ready, and the Bluetooth callback updates its state only after the
 * adapter call reports success.
 */
package app.torvetro.ui

import android.bluetooth.BluetoothAdapter
import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.ContentLocal
import app.recording.RecordingPolicy
import app.recording.RegistrationPlan
import app.input.localize
import app.climate.theme.ScreenState
import app.telemetry.RecognitionUploader
import app.rssi.observer.IntentStore

/**
 * Şablonu ana ekrana uygular: mevcut düzen şablonla eşleşmiyorsa önceki düzen
 * saklanır, ardından her grubun sırası şablondan alınır.
 */
class ShortcutActions(
    val context: Context,
    val state: MutableState<MatchResult?>,
    val notifier: ScreenState,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val t = p1 as MatchResult
        // The dialog state is cleared before any lookup or saving happens.
        state.value = null
        // Geri dönülebilmesi için mevcut düzen saklanır.
        val mevcut = ThemeStore.current()
        // When the current layout already matches this template, the saved previous layout is
        // kept, so going back does not land on the same layout.
        if (RouteRules.findFirstMatch(mevcut) != t)
            context.getSharedPreferences("torvetro_anaekran", Context.MODE_PRIVATE)
                .edit().putString("oncekiDuzen", mevcut.toJson().toString()).apply()
        var sonuc = mevcut
        for (grup in DriveMode.all) {
            // Every group in DriveMode.all must have an order in the template; getValue throws
            // NoSuchElementException for a group the template lacks.
            sonuc = sonuc.withItems(grup, t.groupOrders().getValue(grup))
        }
        ThemeStore.save(context, sonuc, "sablon")
        notifier.sendText(localize("sb.uygulandi", "ad" to localize("sb.${t.key}")))
    }
}

/** Kayıtlı düzeni kimliğiyle bulup uygular. */
class ShortcutSaved(
    val context: Context,
    val state: MutableState<SavedLayout?>,
    val notifier: ScreenState,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val k = p1 as SavedLayout
        state.value = null
        var bulunan: SavedLayout? = null
        // Reloads from storage before the lookup, so the id is matched against the persisted list
        // of saved layouts.
        ThemeStore.load(context)
        bulunan = ThemeStore.savedLayouts().firstOrNull { it.id == k.id }
        val yerlesim = bulunan
        if (yerlesim != null) {
            val cur = ThemeStore.current()
            // The previous layout is saved only when the chosen one differs; an unknown id saves
            // nothing and sends no message.
            if (cur != yerlesim.layout)
                context.getSharedPreferences("torvetro_anaekran", Context.MODE_PRIVATE)
                    .edit().putString("oncekiDuzen", cur.toJson().toString()).apply()
            ThemeStore.save(context, yerlesim.layout, "kayitli")
        }
        if (bulunan != null) notifier.sendText(localize("kdz.yuklendi", "ad" to bulunan.name))
    }
}

/**
 * Yerel tetiği kaydeder. Nöbet modeli hazır değilse kayıt yapılmaz;
 * kullanıcı uyarılır ve algılama satırı istenir.
 */
class ShortcutLocal(
    val context: Context,
    val state: MutableState<RegistrationPlan?>,
    val notifier: ScreenState,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val id = p1 as String
        // Only the "nobet" trigger depends on the model; it sends a warning, queues the
        // "satir:algila" command and returns without saving.
        if (id == "nobet" && !ContentLocal.models.ready.value) {
            notifier.sendText(localize("nb.modelYok"))
            HomeState.pendingCommand.value = "satir:algila"
            return
        }
        // Forces the current plan, so a null state throws NullPointerException here; otherwise
        // only tetik changes.
        RecordingPolicy.save(context, state.value!!.copy(tetik = id))
    }
}

/**
 * Bluetooth adaptörünü açar ya da kapatır; adaptör yoksa veya işlem
 * başarısızsa kullanıcıya ayarın yapılamadığı bildirilir.
 */
class ShortcutBluetooth(
    val notifier: ScreenState,
    val context: Context,
    val state: MutableState<Boolean>,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        val yeni = p1 as Boolean
        val basarili = try {
            val ad = BluetoothAdapter.getDefaultAdapter()
            // A missing adapter counts as failure, and so does any Throwable from the call;
            // success uses the boolean that enable or disable returns.
            if (ad == null) false else if (yeni) ad.enable() else ad.disable()
        } catch (_: Throwable) { false }
        if (basarili) {
            state.value = yeni
            // A stored intent is cleared and reported only after a successful change.
            if (IntentStore.load(context) != null) {
                IntentStore.save(context, null)
                RecognitionUploader.postEvent("bluetooth.niyet", "yardimci", "bilgi", hash = "anahtar")
            }
        } else notifier.sendText(localize("ust.ayarYok"))
    }
}
