package app.recording

import app.climate.theme.bilgisiMİ
import app.input.localize
import app.trip.CarEvent
import app.trip.ChargeReading

/**
 * An event's line in the status timeline: its text and whether it needs attention (a door, the
 * bonnet or the trunk opened, a detection, a wrong app-lock attempt); null for kinds the timeline
 * does not list. Doors use the door names ("kapi.1" to "kapi.4"; the bonnet and trunk are doors 5
 * and 6), their state open or closed; a gear by its letter (P, R, N, D ...); the charge cable and
 * charging by the event log's words ("ky.kabloAc", "ky.sarjBasladi" ...).
 */
fun CarEvent.etiket(): Pair<String, Boolean>? {
    fun kapi(no: Int) = (localize("kapi.$no") + ": " + bilgisiMİ(value == 1)) to (value == 1)
    return when (type) {
        "kapi1", "kapi2", "kapi3", "kapi4" -> kapi(type.last().digitToInt())
        "kaput" -> kapi(5)
        "bagaj" -> kapi(6)
        "kilit" -> localize(if (value == 2) "ya.kilitli" else "ya.kilitAcik") to false
        // The plug as the app reads the gun state (2 AC, 3 and 4 DC, otherwise none); the charge
        // state 1 is charging (CarSnapshot.isReadyToCharge).
        "sarjSoketi" -> localize(when (value) { 2 -> "ky.kabloAc"; 3, 4 -> "ky.kabloDc"; else -> "ky.kabloCikarildi" }) to false
        "sarjDurumu" -> localize(if (value == 1) "ky.sarjBasladi" else "ky.sarjDurdu") to false
        "vites" -> (localize("ya.vites") + ": " + (ChargeReading.kodla(value)?.label ?: value)) to false
        "nobetKisi" -> localize("dc.algilandi") to true
        "canliIzleme" -> localize("ge.canliIzle") to false
        "kilitDenemesi" -> localize("ys.s.kilit") to true
        else -> null
    }
}
