package app.torvetro.arac.byd

import java.lang.reflect.Method

/**
 * The one-int setter calls that the car commands run inside BydBaglami.komutIzniyle, as standalone
 * callables (DeferredActionLambda kinds 7 and 9).
 */

/**
 * The energy device's operation-mode setter (AracKomutlari.surusModuKomutu, path Operasyon):
 * setOperationMode(int) of [deviceClass] called on [device] with [value].
 */
fun AracKomutlari.invokeWithInt(deviceClass: Class<*>, device: Any?, value: Int): Any? =
    deviceClass.getMethod("setOperationMode", Int::class.javaPrimitiveType).invoke(device, value)

/** The PM2.5 device's int setter (Pm25Komutlari.pmCagir): [method] called on [device] with [value]. */
fun Pm25Komutlari.invokeWithInt(method: Method, device: Any?, value: Int): Any? =
    method.invoke(device, value)
