package app.support

/**
 * Ana ekran rolü için kullanıcı seçimi ("ana_ekran_rolu": kullaniciSecti, bydyeDonusMs):
 * [returnMs] rolün BYD ekranına geri döndüğü an, 0 = kayıt yok.
 */
data class EnterExitState(val selected: Boolean, val returnMs: Long)
