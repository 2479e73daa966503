package app.trip

/**
 * Bir aracın kullanıcının seçtiği görünümü.
 */
data class Appearance(
    val color: Int? = null,
    val surface: SurfaceType = SurfaceType.PARLAK,
    val rim: WheelType = WheelType.STANDART,
    val tint: CameraType = CameraType.YOK,
    val plate: String = "",
    val plateHidden: Boolean = false,
    val filmTypes: Set<FilmCamera> = FilmCamera.DEFAULTS,
) {
    val isPlateVisible: Boolean get() = !plateHidden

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
        return org.json.JSONObject()
            // Renk: "#RRGGBB"; yoksa JSON null.
            .put("renk", color?.let { String.format("#%06X", it and 0xFFFFFF) } ?: org.json.JSONObject.NULL)
            .put("yuzey", surface.key)
            .put("jant", rim.key)
            .put("cam", tint.key)
            .put("filmCamlari", org.json.JSONArray(FilmCamera.entries.filter { it in filmTypes }.map { it.key }))
            .put("plaka", plate)
            .put("plakaGizli", plateHidden)
    }

    /**
     * Only RGB is compared and a null colour counts as factory. A camera counts only with at least
     * one film camera. Plate fields are ignored.
     */
    fun isCustomizedFor(fabrika: Int): Boolean {
        fun rgb(v: Int) = v and 0xFFFFFF
        return (color != null && rgb(color) != rgb(fabrika)) ||
            surface != SurfaceType.PARLAK || rim != WheelType.STANDART || (tint != CameraType.YOK && filmTypes.isNotEmpty())
    }
}
