package app.dashboard

import android.content.Context
import app.climate.theme.TextStyles
import app.input.createFontFamilyResolver

suspend fun kadranInitializer(context: Context?) {
    // A null context or a load failure is caught and ignored.
    runCatching {
        val fontFamilyResolver = createFontFamilyResolver(context!!)
        fontFamilyResolver.load(TextStyles.fontFamily)
    }
}

/** Kadran ekranının süreç başına bir kez yapılan ısınması (yazı tiplerinin önceden yüklenmesi). */
object KadranInitializer {
    /** onCreate başlatmadan önce kurar; sonraki açılışlar yeniden başlatmaz. */
    @Volatile var started: Boolean = false

    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    suspend fun warmUp(context: Context) = kadranInitializer(context)
}
