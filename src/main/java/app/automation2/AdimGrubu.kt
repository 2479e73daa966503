package app.automation2

/** Groups of step types in the step picker. */
enum class AdimGrubu { ARAC, BILDIRIM, MEDYA, KAYIT, BAGLANTI, MANTIK }
