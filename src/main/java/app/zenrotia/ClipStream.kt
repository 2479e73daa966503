package app.zenrotia

/**
 * A model's body paint, as its 360° image sets are painted (BitmapLoader.fromKey reads a stored name; the
 * shown names are the "boya.<name>" texts of the i18n tables). ATLANTIS_GRISI is the base set.
 */
enum class ClipStream {
    ATLANTIS_GRISI,
    BUZ_MAVISI,
    BULUT_GRISI,
    SU_YESILI,
    SAF_BEYAZ,
    GECE_SIYAHI,
}
