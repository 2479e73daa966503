package app.recording

import app.torvetro.arac.lisans.LisansYoneticisi

/** The licence gate as the camera and clip actions ask it. */
object ClipLoader {
    /** True while the licence is in force ([LisansYoneticisi.durum]); the features it opens stay closed otherwise. */
    fun isLicensed(): Boolean = LisansYoneticisi.durum.value.type.isActive()
}
