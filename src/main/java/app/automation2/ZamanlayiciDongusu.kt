package app.automation2

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Bitiş zamanına kadar şimdiki zamanı 500 ms'de bir zamanKaynagi'na yansıtan geri sayım döngüsü; süre dolunca da son kez günceller */
class ZamanlayiciDongusu(
    private val bitisZamani: MutableState<Long>,
    private val zamanKaynagi: MutableLongState,
) {
    suspend fun calistir() {
        // An end time of zero or less skips the loop entirely.
        while (bitisZamani.value > 0L &&
            System.currentTimeMillis() < bitisZamani.value
        ) {
            zamanKaynagi.longValue = System.currentTimeMillis()
            delay(500)
        }
        // The last write happens even when the loop never ran, so observers see a time at or past
        // the end.
        zamanKaynagi.longValue = System.currentTimeMillis()
    }
}
