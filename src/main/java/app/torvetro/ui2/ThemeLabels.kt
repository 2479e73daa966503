package app.torvetro.ui2

import I0.F
import I0.t_2

/**
 * Groups four label values; data class gives value-based equality.
 */
data class TemaYazilari(
    val baslik: t_2,
    val rakam: t_2,
    val etiket: t_2,
    val rakamKalinlik: F,
)
