package app.recording

import app.climate.theme.bilgisiMİ
import app.input.localize
import app.trip.CarEvent
import app.trip.ChargeReading

/**
 * An event's line in the status timeline: its text and whether it needs attention (a door, the
 * bonnet or the trunk opened, a detection, a wrong app-lock attempt); null for kinds the timeline
 * does not list. Doors use the door names ("kapi.1" to "kapi.4"; the bonnet and trunk are doors 5
 * and 6), their state open or closed; a gear by its letter (P, R, N, D ...).
 */
fun CarEvent.etiket(): Pair<String, Boolean>? {
    fun kapi(no: Int) = (localize("kapi.$no") + ": " + bilgisiMİ(value == 1)) to (value == 1)
    return when (type) {
        "kapi1", "kapi2", "kapi3", "kapi4" -> kapi(type.last().digitToInt())
        "kaput" -> kapi(5)
        "bagaj" -> kapi(6)
        "kilit" -> localize(if (value == 2) "ya.kilitli" else "ya.kilitAcik") to false
        "sarjDurumu", "sarjSoketi" -> (localize("ya.sarj") + ": " + value) to false
        "vites" -> (localize("ya.vites") + ": " + (ChargeReading.kodla(value)?.label ?: value)) to false
        "nobetKisi" -> localize("dc.algilandi") to true
        "canliIzleme" -> localize("ge.canliIzle") to false
        "kilitDenemesi" -> localize("ys.s.kilit") to true
        else -> null
    }
}
