package app.sync;

/** The car and app setting groups DataSourceTable names the stored keys of (licence, model, colour, trim, language, layouts, recording plan, bottom bar). */
public enum CarItem {
    LISANS,
    ARAC_MODELI,
    ARAC_RENGI,
    DONANIM,
    DIL,
    ANA_EKRAN_DUZENI,
    KADRAN_DUZENI,
    KAYIT_PLANI,
    ALT_CUBUK
}
