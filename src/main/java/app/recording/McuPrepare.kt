package app.recording

import app.torvetro.arac.byd.McuUyandirma

/**
 * PrepareJob's form of [McuUyandirma.hazirla]: its step list untyped, its "still valid" check a Function0 that
 * answers a Boolean (ComponentFactory kind 22).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun McuUyandirma.hazirla(erisim: McuUyandirma.Erisim, iz: ArrayList<*>, gecerli: () -> Any?): McuUyandirma.Sonuc =
    hazirla(erisim, iz as MutableList<String>) { gecerli() as Boolean }
