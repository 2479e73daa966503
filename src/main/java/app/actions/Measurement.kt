/*
 * Holds one reading of network and system state, with every field nullable so that null marks a
 * value that could not be read. MeasurementCollector builds it step by step with copy and tests it
 * with isEligible.
 */
package app.actions

data class Measurement(
    val gucGozlemi: Double?,
    val genelInternet: Boolean?,
    val dogrulandi: Boolean?,
    val varsayilanRota: Boolean?,
    val apn2: String?,
    val apn3: String?,
    val beyazListe: String?,
    val tarayici: String?,
    val bulutKapali: String?,
    val policy: Int?,
    val rules: Int?,
    val state: Int?,
    val adminKisitli: Boolean?,
    val tmKurulu: Boolean?,
    val tmSahip: Boolean?,
    val kodTani: String?,
) {
    /**
     * Replaces the data-class default so logs show the name Olcum, with gucGozlemi printed as guc
     * and tmSahip as sahip.
     */
    override fun toString(): String =
        "Olcum(guc=$gucGozlemi, genelInternet=$genelInternet, dogrulandi=$dogrulandi, " +
            "varsayilanRota=$varsayilanRota, apn2=$apn2, apn3=$apn3, beyazListe=$beyazListe, " +
            "tarayici=$tarayici, bulutKapali=$bulutKapali, policy=$policy, rules=$rules, state=$state, " +
            "adminKisitli=$adminKisitli, tmKurulu=$tmKurulu, sahip=$tmSahip, kodTani=$kodTani)"
}
