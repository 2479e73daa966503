// Library copies kept out of the build (listed in build-excludes.txt and the README): the cases R8 merged into
// DispatchRunnable from libraries. Kind 0 is an unidentified library's posted call (B1.l_2); kind 9 is emoji2's
// background metadata loader (EmojiCompat's font request on its own executor). emoji2 is an Android-only AAR that is
// not on the class path, and no app code runs these kinds (ClipTransferProvider.initialize, the one kind-9 caller,
// is called by nothing). DispatchRunnable keeps the app's cases.
package app.dispatch

import B1.l_2
import java.util.concurrent.ThreadPoolExecutor

class DispatchRunnableLibraryCopies(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> l_2.a_2.e((first as l_2.a_2), (second as l_2), (third as Exception))
            9 -> {
                val session = first as B2.l0_2
                val descriptor = second as b3.o_2
                val label = third as ThreadPoolExecutor
                try {
                    val results = b3.h_2.k0(session.b)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = results.a as j1.o_2
                    // The executor is set under the loader lock before the request is handed over.
                    synchronized(loader.d) {
                        loader.f = label
                    }
                    results.a.d(j1.i_2(descriptor, label))
                } catch (throwable: Throwable) {
                    // On any failure the descriptor receives the error and the executor is shut
                    // down.
                    descriptor.T(throwable)
                    label.shutdown()
                }
            }
        }
    }
}
