package app.support

/** The smoothness monitor's arithmetic: /proc CPU times, thread CPU shares, stack groups and stutter reasons. */
object ProfileReport {
    /** Names of the five frame stages summed for janky frames (order of FrameMetricsListener's buckets). */
    val extraLabels = arrayOf("giris", "olcum", "cizim", "esitleme", "gpu")

    /** A thread name as compared across samples: runs of digits become '#', so numbered workers of one pool match. */
    fun normalizeName(ad: String): String = ad.replace(Regex("[0-9]+"), "#")

    /** User plus system CPU ticks (fields 14 and 15) of a /proc stat line; the name in parentheses is skipped. */
    fun parseStatTimes(stat: String): Long {
        val alanlar = stat.substring(stat.lastIndexOf(')') + 1).trim().split(' ')
        // alanlar[0] is field 3 (the state), so utime and stime are at 11 and 12.
        return alanlar[11].toLong() + alanlar[12].toLong()
    }

    /**
     * The [n] threads (named without their "#tid", normalized) that used most CPU between [onceki] and [simdi],
     * with their share in ticks per second over [sureMs]; threads that used none are left out.
     */
    fun topThreads(simdi: Map<String, Long>, onceki: Map<String, Long>, sureMs: Long, n: Int): List<Pair<String, Long>> {
        if (sureMs <= 0L) return emptyList()
        val toplam = HashMap<String, Long>()
        for ((anahtar, tik) in simdi) {
            val fark = tik - (onceki[anahtar] ?: continue)
            if (fark <= 0L) continue
            val ad = normalizeName(anahtar.substringBeforeLast('#'))
            toplam[ad] = (toplam[ad] ?: 0L) + fark
        }
        return toplam.entries.sortedByDescending { it.value }.take(n).map { it.key to it.value * 1000 / sureMs }
    }

    /**
     * Stack samples grouped by their top three frames, largest group first (at most five groups): each group's
     * sample count and its first sample.
     */
    fun groupStacks(ornekler: List<List<StackTraceElement>>): ArrayList<Pair<Int, List<StackTraceElement>>> {
        val gruplar = LinkedHashMap<List<StackTraceElement>, Pair<Int, List<StackTraceElement>>>()
        for (ornek in ornekler) {
            val anahtar = ornek.take(3)
            val g = gruplar[anahtar]
            gruplar[anahtar] = if (g == null) 1 to ornek else (g.first + 1) to g.second
        }
        return ArrayList(gruplar.values.sortedByDescending { it.first }.take(5))
    }

    /**
     * Why a window of at least a minute stuttered, or null: a frozen main loop ("ana"), frozen UI frames ("ui"),
     * at least a tenth of the UI, renderer or dial frames slow ("uiYavas", "cizici", "kadran"), or half of the
     * touch-response frames slow ("dokunus").
     */
    fun jankReason(s: WindowStats): String? = when {
        s.mainFrozenFrames > 0L -> "ana"
        s.uiFrozenFrames > 0L -> "ui"
        s.uiFrames >= 100L && s.uiSlowFrames * 10 >= s.uiFrames -> "uiYavas"
        s.drawFrames >= 100L && s.drawStutters * 10 >= s.drawFrames -> "cizici"
        s.dialFrames >= 100L && s.dialSlowFrames * 10 >= s.dialFrames -> "kadran"
        s.touchFrames >= 10L && s.touchSlowFrames * 2 >= s.touchFrames -> "dokunus"
        else -> null
    }
}
