package app.dashboard

/** Drive mode shown on the dial; [code] is the catalog id SurusModuEslemesi resolves (1 normal, 2 eco, 3 sport, 4 snow). */
enum class DriveMode(val code: Int) {
    ECO(2),
    NORMAL(1),
    SPOR(3),
    KAR(4);

    companion object {
        fun fromCode(code: Int?): DriveMode? = entries.firstOrNull { it.code == code }
    }
}
