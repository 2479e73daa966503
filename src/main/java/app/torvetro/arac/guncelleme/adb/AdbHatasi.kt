package app.torvetro.arac.guncelleme.adb

import java.io.IOException

/**
 * ADB iletişiminde oluşan G/Ç hatası.
 */
class AdbHatasi(mesaj: String) : IOException(mesaj)
