package yardimci

import kotlinx.coroutines.flow.MutableStateFlow

/** The phase an automatic helper start is in; null while none runs. */
object AdbDurumu {
    @JvmField
    val asama = MutableStateFlow<AdbAsama?>(null)

    fun bildir(yeni: AdbAsama) {
        asama.value = yeni
    }
}
