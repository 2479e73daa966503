/*
 * Holds bottom bar settings in a data class and derives new settings from them. isValid checks the
 * lists against size, format and uniqueness limits. withInstalledApps drops app shortcuts whose
 * package is missing, together with their layout keys. buildLayout turns duzen into the list to
 * render, where shortcut entries take the k:<code> form, so shortcut codes and duzen must stay in
 * step.
 */
package app.climate.ui

import app.torvetro.arac.byd.KilitKlimaKurali

data class BottomBarSettings(
    val acik: Boolean = true,
    val shortcuts: List<Shortcut> = emptyList(),
    val klima: List<String> = LayoutUtils.DEFAULT_ORDER,
    val duzen: List<String> = ShortcutItems.defaultItemsWithSpaces,
    val boyut: String = "normal",
    val bolgeAkislari: List<String> = emptyList()
) {
    /**
     * Returns false at the first broken rule. The rules are: at most 6 shortcuts, each valid, with
     * unique codes; at most 12 distinct zone flows of 1 to 64 letters, digits or hyphens; klima
     * accepted by LayoutUtils.isDriverOrPassengerOnly; at most 32 distinct, valid layout items;
     * and boyut equal to some ItemSizeMetrics key.
     */
    fun isValid(): Boolean {
        if (shortcuts.size > 6) return false
        if (shortcuts.any { !it.isValid(false) }) return false
        if (bolgeAkislari.size > 12) return false
        if (bolgeAkislari.any { !it.matches(Regex("[a-zA-Z0-9-]{1,64}")) }) return false
        if (bolgeAkislari.distinct().size != bolgeAkislari.size) return false
        val codes = shortcuts.map { it.code }
        if (codes.distinct().size != codes.size) return false
        val hasZones = LayoutUtils.isDriverOrPassengerOnly(klima)
        if (!hasZones) return false
        if (this.duzen.size > 32) return false
        if (this.duzen.any { !ShortcutItems.isValidItem(it) }) return false
        if (this.duzen.distinct().size != this.duzen.size) return false
        return ItemSizeMetrics.entries.any { it.key == boyut }
    }

    /**
     * Menus keep only the items whose app kurulu reports as installed. A menu that loses every
     * item is dropped, while one that was already empty stays. Example: a menu holding two
     * uninstalled apps disappears, and so does its key in duzen.
     */
    fun withInstalledApps(kurulu: (packageName: String) -> Boolean): BottomBarSettings {
        val yeniKullanici = shortcuts.mapNotNull { shortcut ->
            var yeniMenuItem = shortcut

            if (shortcut.type == "menu") {
                val alt = ArrayList<Shortcut>()
                val items = shortcut.items

                for (item in items) {
                    if (item.type == "uygulama" && !kurulu(item.target)) {
                        continue
                    }
                    alt.add(item)
                }

                yeniMenuItem = shortcut.copy(items = alt)

                if (items.isNotEmpty() && yeniMenuItem.items.isEmpty())
                    return@mapNotNull null
            }
            else if (shortcut.type == "uygulama" && !kurulu(shortcut.target)) {
                return@mapNotNull null
            }
            return@mapNotNull yeniMenuItem
        }
        // Equal lists mean nothing was dropped, so the same instance comes back.
        if (yeniKullanici == shortcuts)
            return this
        val eskiKullaniciKodlari = shortcuts.map { it.code }.toSet()

        val yeniKullaniciKodlari = yeniKullanici.map { it.code }.toSet()

        // Layout keys of dropped shortcuts are removed too, so duzen never refers to a code no
        // longer in shortcuts.
        val toBeRemovedUserCodes = eskiKullaniciKodlari - yeniKullaniciKodlari;

        // The set difference spares a code still held by a remaining shortcut with the same code,
        // and non-key items always stay.
        val yeniBilesen = duzen.filter{!(ShortcutItems.isKeyItem(it) && toBeRemovedUserCodes.contains(ShortcutItems.keyName(it)))};

        return copy(shortcuts = yeniKullanici, duzen = yeniBilesen)
    }

    /**
     * Drops invalid items and key items whose code has no shortcut, keeps the first of any
     * repeats, then adds k:<code> for each unlisted shortcut. Example: in [ev, X, uygulamalar],
     * with X the last key item at index 1, missing keys go to index 2; with no key item and
     * uygulamalar at 1, they go to index 1.
     */
    fun buildLayout(): ArrayList<String> {
        val userCodes = shortcuts.map { it.code }

        val layoutItems = duzen

        val validUserCodes = userCodes.toSet()

        val sanitized = layoutItems
            .filter { item ->
                if (!ShortcutItems.isValidItem(item))
                    return@filter false
                if (!ShortcutItems.isKeyItem(item))
                    return@filter true
                validUserCodes.contains(ShortcutItems.keyName(item))
            }
            .distinct()
            .toCollection(ArrayList())

        // Missing keys keep their shortcuts order when inserted.
        val missingItems = userCodes
            .filter { !sanitized.contains("k:$it") }
            .map { "k:$it" }

        if (missingItems.isNotEmpty()) {
            // Missing shortcuts go after the last shortcut entry, else before the apps entry, else at the end
            val insertIndex = sanitized.indexOfLast(ShortcutItems::isKeyItem)
                .takeIf { it >= 0 }
                ?.plus(1)
                ?: sanitized.indexOf("uygulamalar")
                    .takeIf { it >= 0 }
                ?: sanitized.size

            sanitized.addAll(insertIndex, missingItems)
        }

        // The result therefore always holds ev or uygulamalar.
        if (!sanitized.contains("ev") && !sanitized.contains("uygulamalar")) {
            sanitized += "uygulamalar"
        }

        return sanitized
    }
    /** The bar size key, the climate order, the layout items and the on flag under the names callers use. */
    val sizeKey: String get() = boyut
    val order: List<String> get() = klima
    val items: List<String> get() = duzen
    val widgetEnabled: Boolean get() = acik

    /**
     * Named arguments map onto the data-class copy; shortcuts and bolgeAkislari keep their values.
     */
    fun copy(
        sizeKey: String = boyut,
        order: List<String> = klima,
        items: List<String> = duzen,
        widgetEnabled: Boolean = acik,
    ): BottomBarSettings = copy(acik = widgetEnabled, boyut = sizeKey, klima = order, duzen = items)

    /** The shortcut list under the name the settings editor saves it by (ContextAction kind 3). */
    fun copy(installedApps: List<Shortcut>): BottomBarSettings = copy(shortcuts = installedApps)

    companion object {
        // Because && binds tighter than ||, this is true for a komut shortcut whose target
        // KilitKlimaKurali.turMu accepts, or for an otomasyon shortcut whose target is in
        // layoutAssetIds.
        fun isAllowedItem(layoutAssetIds: Set<String>, it: Shortcut): Boolean {
            return it.type == "komut" && KilitKlimaKurali.turMu(it.target) ||
                it.type == "otomasyon" && layoutAssetIds.contains(it.target)
        }
    }
}
