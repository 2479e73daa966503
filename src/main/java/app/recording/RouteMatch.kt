package app.recording

object CameraMatcher {

    /** [once] ile [bagli] arasındaki eşleşme [aday] ise ve [son] yeniden [once] ile aynıysa true. */
    @JvmStatic
    fun isStableMatch(once: DisplaySnapshot, bagli: DisplaySnapshot, son: DisplaySnapshot, aday: CameraSelection): Boolean =
        findMatch(once, bagli) == aday && son == once

    /** İki görüntü arasında tam olarak bir USB cihazı ve bir harici etiket eklendiyse bu eşleşmeyi döndürür;
     *  aksi halde null. */
    @JvmStatic
    fun findMatch(once: DisplaySnapshot, sonra: DisplaySnapshot): CameraSelection? {
        // Any removed device or camera rules out a match.
        if (!sonra.usbDevices.containsAll(once.usbDevices)) return null
        if (!sonra.cameras.containsAll(once.cameras)) return null
        // singleOrNull rejects both no addition and several additions.
        val eklenenCihaz = (sonra.usbDevices - once.usbDevices).singleOrNull() ?: return null
        val eklenenEtiket = (sonra.cameras - once.cameras).singleOrNull() ?: return null
        // The new camera must be external and must be the only newly added external device.
        if (eklenenEtiket !in sonra.externalDevices ||
            sonra.externalDevices - once.externalDevices != setOf(eklenenEtiket)
        ) return null
        // Aynı VID/PID çiftine sahip tek bir cihaz olmalı.
        val ayniCihazlar = sonra.usbDevices.count {
            it.vendorId == eklenenCihaz.vendorId && it.productId == eklenenCihaz.productId
        }
        // Two matching devices could not be told apart, so no selection is returned.
        if (ayniCihazlar != 1) return null
        return CameraSelection(eklenenCihaz, eklenenEtiket)
    }
}
