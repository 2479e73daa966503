package app.torvetro.arac.byd

object TopluCamKurali {
    fun aracUygun(
        mod: Int?,
        anlik: YerelOturumKurallari.Anlik,
        kilit: Int?,
    ): Boolean = YerelOturumKurallari.acilabilir(anlik) &&
        mod?.equals(2) == true &&
        (kilit?.equals(1) == true || kilit?.equals(2) == true)

    // Anahtar kümesi tam olarak bu dört cam olmalı; mod 2 iken her değer null olmayan 0 olmalı.
    fun hedef(
        mod: Int?,
        camlar: Map<String, Int?>,
    ): Boolean = camlar.keys == setOf("", "", "", "RR") &&
        camlar.values.all { it != null && mod?.equals(2) == true && it == 0 }

    fun komut(mod: Int?): Int? = 2.takeIf { mod?.equals(2) == true }
}
