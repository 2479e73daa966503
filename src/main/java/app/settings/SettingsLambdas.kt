package app.settings

import app.torvetro.arac.byd.AracKomutlari

/**
 * Small callbacks of the settings screens ([kind] picks one). Kind 9: a setting's command result; its
 * message is already shown by [SettingsActions.sendSetting], so the result is only handed back.
 * Kind 18: the key of a shortcut grid cell (its app's package).
 */
class SettingsLambdas(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        9 -> p1 as AracKomutlari.Sonuc
        else -> (p1 as ShortcutSlot).packageName
    }
}
