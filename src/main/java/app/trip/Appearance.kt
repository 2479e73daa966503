/*
 * Holds a vehicle's chosen look and also exposes it under a second set of property names. It can
 * serialise the look to JSON and check whether it differs from the defaults for a given factory
 * colour.
 */
package app.trip

/**
 * Bir aracın kullanıcının seçtiği görünümü.
 */
data class Appearance(
    val renk: Int? = null,
    val yuzey: SurfaceType = SurfaceType.PARLAK,
    val jant: WheelType = WheelType.STANDART,
    val cam: CameraType = CameraType.YOK,
    val plaka: String = "",
    val plakaGizli: Boolean = false,
    val filmCamlari: Set<FilmCamera> = FilmCamera.DEFAULTS,
) {
    val isPlateVisible: Boolean get() = !plakaGizli

    /** The fields under the names the vehicle-look editor (ScreenRenderer3, "gr.") reads. */
    val customTint: Int? get() = renk
    val surface: SurfaceType get() = yuzey
    val rim: WheelType get() = jant
    val tint: CameraType get() = cam
    val windows: Set<FilmCamera> get() = filmCamlari
    val note: String get() = plaka

    companion object {
        // "#RRGGBB" biçimindeki renk metni.
        val HEX_COLOR = Regex("^#[0-9A-Fa-f]{6}$")

        // Türkçe harflerin büyük ASCII karşılıkları.
        val TR_TO_ASCII = mapOf(
            '\u00C7' to 'C',
            '\u011E' to 'G',
            '\u0130' to 'I',
            '\u00D6' to 'O',
            '\u015E' to 'S',
            '\u00DC' to 'U',
            '\u00E7' to 'C',
            '\u011F' to 'G',
            '\u0131' to 'I',
            'i' to 'I',
            '\u00F6' to 'O',
            '\u015F' to 'S',
            '\u00FC' to 'U',
        )
    }

    /** Görünümü JSON nesnesi olarak döner. */
    fun toJson(): org.json.JSONObject {
        // Alpha is dropped by masking to 24 bits, so 0xFF112233 is written as "#112233". Window
        // films are listed in enum declaration order rather than set iteration order, so the
        // output is stable.
        return org.json.JSONObject()
            // Renk: "#RRGGBB"; yoksa JSON null.
            .put("renk", renk?.let { String.format("#%06X", it and 0xFFFFFF) } ?: org.json.JSONObject.NULL)
            .put("yuzey", yuzey.key)
            .put("jant", jant.key)
            .put("cam", cam.key)
            .put("filmCamlari", org.json.JSONArray(FilmCamera.entries.filter { it in filmCamlari }.map { it.key }))
            .put("plaka", plaka)
            .put("plakaGizli", plakaGizli)
    }

    /**
     * Colours are compared on RGB only, so an alpha difference alone does not count, and a null
     * colour never counts. A camera choice counts only when at least one window film is selected.
     */
    fun isCustomizedFor(fabrika: Int): Boolean {
        fun rgb(v: Int) = v and 0xFFFFFF
        return (renk != null && rgb(renk) != rgb(fabrika)) ||
            yuzey != SurfaceType.PARLAK || jant != WheelType.STANDART || (cam != CameraType.YOK && filmCamlari.isNotEmpty())
    }
}
