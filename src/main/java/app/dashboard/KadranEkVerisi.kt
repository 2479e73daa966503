/*
 * Carries one set of optional vehicle and media readings, where null marks a value that is not
 * available and sinyaller holds further named values. The secondary constructor takes every field
 * except devir positionally under different parameter names and leaves devir null. Instances built
 * through it therefore never carry a devir value.
 */
package app.dashboard

/**
 * As a data class, instances are equal only when every field matches, including the entries of
 * sinyaller, and copy can replace single readings while keeping the rest.
 */
data class KadranEkVerisi(
    val yakit: Float? = null,
    val yakitMenzilKm: Int? = null,
    val elektrikMenzilKm: Int? = null,
    val enerjiModu: String? = null,
    val kalanKwh: Float? = null,
    val bataryaC: Float? = null,
    val gaz: Float? = null,
    val sarjda: Boolean? = null,
    val sarjGucuKw: Float? = null,
    val sarjKalanDk: Int? = null,
    val devir: Float? = null,
    val medyaKonumMs: Long? = null,
    val medyaZamanMs: Long? = null,
    val medyaSureMs: Long? = null,
    val medyaCaliyor: Boolean? = null,
    val bataryaSagligi: Float? = null,
    val sinyaller: Map<String, Double> = emptyMap(),
) {
    /**
     * VehicleSnapshotFactory's names: [yakitYuzdesi] = [yakit], [bataryaTavsiyeC] = [bataryaC], [akselPct]
     * (accelerator depth) = [gaz], [sarjGuc] = [sarjGucuKw], [sarjDolmaciklakDk] = [sarjKalanDk], [medyaKonum],
     * [medyaGecenZaman], [medyaSure] = [medyaKonumMs], [medyaZamanMs], [medyaSureMs]; no engine speed ([devir]).
     */
    constructor(
        yakitYuzdesi: Float?, yakitMenzilKm: Int?, elektrikMenzilKm: Int?, enerjiModu: String?, kalanKwh: Float?,
        bataryaTavsiyeC: Float?, akselPct: Float?, sarjda: Boolean?, sarjGuc: Float?, sarjDolmaciklakDk: Int?,
        medyaKonum: Long?, medyaGecenZaman: Long?, medyaSure: Long?, medyaCaliyor: Boolean?, bataryaSagligi: Float?,
        sinyaller: Map<String, Double>,
    ) : this(
        yakit = yakitYuzdesi, yakitMenzilKm = yakitMenzilKm, elektrikMenzilKm = elektrikMenzilKm, enerjiModu = enerjiModu,
        kalanKwh = kalanKwh, bataryaC = bataryaTavsiyeC, gaz = akselPct, sarjda = sarjda, sarjGucuKw = sarjGuc,
        sarjKalanDk = sarjDolmaciklakDk, devir = null, medyaKonumMs = medyaKonum, medyaZamanMs = medyaGecenZaman,
        medyaSureMs = medyaSure, medyaCaliyor = medyaCaliyor, bataryaSagligi = bataryaSagligi, sinyaller = sinyaller,
    )
}
