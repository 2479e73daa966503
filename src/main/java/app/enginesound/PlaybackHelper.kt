package app.enginesound

import android.annotation.SuppressLint

/** Pure helpers for transport actions and reflection-based reads. */
internal object PlaybackHelper {

    /**
     * Maps a transport command to its action name and code; "oynatDuraklat" toggles:
     * `true` → pause (code 2), otherwise play (code 1). null for unknown commands.
     */
    fun playbackAction(islem: String, caliyor: Boolean?): Pair<String, Int>? = when (islem) {
        "oynatDuraklat" -> if (caliyor == true) "ACTION_PAUSE" to 2 else "ACTION_PLAY" to 1
        "oynat" -> "ACTION_PLAY" to 1
        "duraklat" -> "ACTION_PAUSE" to 2
        "sonraki" -> "ACTION_PLAY_NEXT" to 4
        "onceki" -> "ACTION_PLAY_PRE" to 3
        else -> null
    }

    // ---- Reflection helpers (read-only) ----

    // No-arg int method via reflection; -1 on failure.
    fun invokeIntMethod(clazz: Class<*>, target: Any?, name: String): Int =
        runCatching {
            (clazz.getMethod(name).invoke(target) as Number).toInt()
        }.getOrDefault(-1)

    // Static int field via reflection; `aciklama` value on failure.
    fun staticIntField(clazz: Class<*>, name: String, aciklama: Int): Int =
        runCatching { clazz.getField(name).getInt(null) }.getOrDefault(aciklama)

    /**
     * Media mode (int) via android.os.SystemProperties
     * (persist.sys.byd.mediaMode). null on failure or outside 0..9.
     */
    @SuppressLint("PrivateApi")
    fun mediaModeProperty(): Int? {
        // A reflection failure or a non-String result ends up as an empty value, so the parse
        // below returns null.
        val raw = runCatching {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, "persist.sys.byd.mediaMode", "") as? String
        }.getOrNull()?.trim().orEmpty()
        // A missing, empty or non-numeric property returns null here.
        val degeri = raw.toIntOrNull() ?: return null
        // A parsed value such as "12" is still rejected because it lies outside 0..9.
        return degeri.takeIf { it in 0..9 }
    }

    // String from a field; falls back to the method when the field yields no String. Blank gives null.
    fun stringFromField(binding: Any?, alan: String, metot: String): String? {
        // A null binding returns before any reflection is attempted.
        binding ?: return null
        // getField finds public fields only. A missing field or a non-String value gives null.
        val alanDegeri = runCatching {
            val field = binding.javaClass.getField(alan)
            field.get(binding) as? String
        }.getOrNull()
        // The method is tried only when the field gave no String. A blank field String is kept, so
        // it ends as null without trying the method.
        val deger = alanDegeri
            ?: runCatching {
                binding.javaClass.getMethod(metot).invoke(binding) as? String
            }.getOrNull()
        // Surrounding whitespace is removed, e.g. " Song " → "Song". An all-blank value gives
        // null.
        return deger?.trim()?.takeIf { it.isNotEmpty() }
    }

    // Nullable int method; null on failure or negative value.
    fun invokeIntegerMethod(clazz: Class<*>, target: Any?, name: String): Int? =
        runCatching {
            // A null result stays null. A non-Number result throws inside runCatching and gives
            // null. Negative values such as -1 also give null.
            clazz.getMethod(name).invoke(target)?.let { (it as Number).toInt() }
        }.getOrNull()?.takeIf { it >= 0 }
}
