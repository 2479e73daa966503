package app.torvetro.ui

import android.app.Activity
import android.content.Context
import app.automation.AutomationRule
import app.automation2.OtomasyonTaslagi
import app.automation2.TriggerLimit
import app.automation2.TriggerRules
import app.torvetro.ui.PageStateHolder
import app.i18n.AppLanguages
import app.trip.AppPreferences
import androidx.compose.runtime.MutableState

/**
 * Returns a callback that slides down the "hizliArindirma" page. shouldShow is 0 when flag is
 * true, 1 otherwise.
 */
fun PageStateHolder.SettingsTask(
    flag: Boolean,
    state: MutableState<Any?>,
    context: Context,
    otherState: MutableState<Any?>,
): () -> Unit {
    return {
        slideDown(
            this,
            state,
            context,
            otherState,
            "hizliArindirma",
            shouldShow = if (flag) 0 else 1
        )
    }
}

/** Metin varsa onu gönderir; yoksa ön/arka buz çözücü durumunu tersine çevirme isteği yollar. */
fun compactLabel(
    flag: Boolean,
    state: String?,
    holder: PageStateHolder,
    panel: DefrostPanelState,
    context: Context,
): () -> Unit {
    return {
        if (state != null) {
            holder.sendText(state)
        } else if (flag) {
            sendSeatSaveRequest(
                context,
                holder,
                action = "onBuz",
                value = if (panel.beltState.value == true) 0 else 1,
                onResult = ActionResultHandler(panel, 2)
            )
        } else {
            sendSeatSaveRequest(
                context,
                holder,
                action = "arkaBuz",
                value = if (panel.lightState.value == true) 0 else 1,
                onResult = ActionResultHandler(panel, 2)
            )
        }
        Unit
    }
}

fun createStatusContent(
    flag: Boolean,
    localizedLabel: String,
    state: AutomationRule,
    limit: TriggerLimit,
    setupCommand: (AutomationRule) -> Unit,
): () -> Unit {
    return {
        if (flag) {
            // flag true removes the trigger. Otherwise it is added, with a midpoint starting value
            // only for countable limits.
            setupCommand(TriggerRules.removeTrigger(state, localizedLabel))
        } else {
            val updated = TriggerRules.addTrigger(
                state,
                localizedLabel,
                if (limit.countable) TriggerRules.midpoint(limit) else null
            )
            // Eklenemediyse kural değişmez.
            if (updated != null) setupCommand(updated)
        }
        Unit
    }
}

fun iconRenderer(
    flag: Boolean,
    file: AutomationRule,
    trigger: String,
    draft: OtomasyonTaslagi,
    setupCommand: (OtomasyonTaslagi) -> Unit,
): () -> Unit {
    return {
        // Both paths rebuild the draft with the updated rule and always call setupCommand.
        val updated = if (flag) {
            TriggerRules.removeTrigger(file, trigger)
        } else {
            file.copy(triggers = B3.I_2.Q(file.triggers, trigger))
        }
        setupCommand(draft.withOtomasyon(updated))
        Unit
    }
}

/** Seçili değilse dili kaydedip uygular; bağlam bir Activity ise onu yeniden oluşturur. */
fun build(
    flag: Boolean,
    language: String,
    state: MutableState<String>,
    context: Context,
    prefs: AppPreferences,
): () -> Unit {
    return {
        // flag true leaves the language untouched.
        if (!flag) {
            state.value = language
            // apply() writes asynchronously. The language is set before recreate so the rebuilt
            // Activity uses it.
            prefs.prefs.edit().putString("dil", language).apply()
            AppLanguages.setLanguage(language)
            (context as? Activity)?.recreate()
        }
        Unit
    }
}

/**
 * The PM2.5 panel's fast-cleaning start / stop button (PowerToggleContent): asks for the
 * "hizliArindirma" rule off while [stopping], on otherwise, through [enableRule] like the panel's
 * own fast-cleaning switch (same pending guard, licence and lock checks). The same request as
 * [PageStateHolder.SettingsTask], for the ScreenState the Java panel holds.
 */
class SettingsTask(
    private val stopping: Boolean,
    private val screen: app.climate.theme.ScreenState,
    private val pending: MutableState<Map<String, Int>>,
    private val context: Context,
    private val reading: MutableState<app.torvetro.arac.byd.Pm25Komutlari.Okuma?>,
) : () -> Unit {
    override fun invoke() {
        enableRule(screen, pending, context, reading, "hizliArindirma", if (stopping) 0 else 1)
    }
}
