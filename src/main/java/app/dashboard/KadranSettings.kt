package app.dashboard

import android.content.Context
import app.torvetro.ui.SegmentHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Kadran ayarını bellekte tutar ve "kadran" tercih dosyasına yazar/okur.
 */
object KadranSettings {
	/**
	 * This holds the default DialSettings until load runs.
	 */
	private val _katmanlar = MutableStateFlow(DialSettings())
	val settingsState: StateFlow<DialSettings> = _katmanlar.asStateFlow()

	/** WidgetUpdater's (KadranSettingsStore) name for [settingsState]. */
	val settingsFlow: StateFlow<DialSettings> get() = settingsState

	// Ayarı yayınlar ve kaydeder; uygulama paketi yoksa kayıttan silinir.
	fun save(c: Context, layer: DialSettings) {
		// The value is published before writing. apply() writes asynchronously, so the stored copy
		// may lag.
		_katmanlar.value = layer
		c.getSharedPreferences("kadran", Context.MODE_PRIVATE).edit()
			.putString("ayar", layer.serialize(false))
			.also { e ->
				layer.application?.let { e.putString("uygulamaPaketi", it) } ?: e.remove("uygulamaPaketi")
			}
			.apply()
	}

	// Kayıtlı ayar yoksa eski "tasarim" değerinden bir ayar kurulur;
	// uygulama paketi yalnızca izlenebilir bir paketse alınır.
	@JvmStatic // AppInitLambda.java calls it statically
	fun load(c: Context) {
		val p = c.getSharedPreferences("kadran", Context.MODE_PRIVATE)
		// If "ayar" is absent or parsing yields null, a layer is built from the "tasarim" key.
		val k = p.getString("ayar", null)?.let { KadranFrameMonitor.parseStatus(it) }
			?: DialSettings(
			design = KadranController.findStringCallbackOrDefault(p.getString("tasarim", null) ?: "")
		)
		val pkg = p.getString("uygulamaPaketi", null)
			?.takeIf { SegmentHelper.isTrackablePackage(it) }
		// The loaded package always overrides whatever the parsed layer held.
		_katmanlar.value = k.copy(application = pkg)
	}
}
