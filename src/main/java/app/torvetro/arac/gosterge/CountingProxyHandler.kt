/*
 * Acts as a reflection proxy handler that counts raw frames, frames per record id from
 * AnahtarTablosu, and the target and line parts from CevreCozucu. The caller passes in the
 * counters and the cached field, so it can read the totals while the proxy keeps being invoked;
 * the counters are atomic and the id map is concurrent.
 */
package app.torvetro.arac.gosterge

import app.torvetro.arac.byd.AnahtarTablosu
import app.torvetro.arac.byd.CevreCozucu
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

internal class CountingProxyHandler(
    private val bufferFieldCache: Ref.ObjectRef<Field?>,
    private val frameCount: AtomicInteger,
    private val idCounts: ConcurrentHashMap<Int, AtomicInteger>,
    private val targetHits: AtomicInteger,
    private val lineHits: AtomicInteger,
) : InvocationHandler {
    /**
     * Object methods are answered by the proxy itself. Only calls whose first argument equals the
     * fixed event code are counted, and every call gets a zero-like result for its declared return
     * type.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val flowObject = when {
            method.declaringClass == Any::class.java -> {
                // Object yontemleri proxy'nin kendi kimligiyle cevaplanir.
                return when (method.name) {
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.getOrNull(0)
                    else -> "TorvetroCevreDene"
                }
            }
            else -> try {
                // Any failure while reading the arguments, such as an empty array, counts as no
                // event object.
                if (args != null && args[0] == 0x9900001E.toInt()) args[1] else null
            } catch (_: Throwable) {
                null
            }
        }
        if (flowObject != null) {
            // Olay nesnesinin bufferDataValue alanindaki ham kare cozulur ve sayilir.
            try {
                // The field is looked up once, on the first event's class, and is reused for every
                // later event.
                val field = bufferFieldCache.element
                    ?: flowObject.javaClass.getField("bufferDataValue").also { bufferFieldCache.element = it }
                val raw = (field.get(flowObject) as? ByteArray)
                if (raw != null) {
                    // Frames are counted before they are parsed, so frameCount also includes
                    // frames that ayir returns null for.
                    frameCount.incrementAndGet()
                    val cerceve = AnahtarTablosu.ayir(raw)
                    if (cerceve != null) {
                        idCounts.getOrPut(cerceve.kayit.kimlik) { AtomicInteger() }.incrementAndGet()
                        for (parca in CevreCozucu.coz(cerceve)) {
                            when (parca) {
                                is CevreCozucu.Parca.HedefParca -> if (parca.hedef != null) {
                                    targetHits.incrementAndGet()
                                }
                                is CevreCozucu.Parca.Cizgi -> lineHits.incrementAndGet()
                                else -> {}
                            }
                        }
                    }
                }
            } catch (_: Throwable) {
                // Bozuk kare yutulur.
            }
        }
        // Primitive boolean and int returns need a non-null value, because a null result would
        // fail when unboxed. All other types get null.
        return when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            else -> null
        }
    }
}
