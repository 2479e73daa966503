package app.transfer

import app.kayit.TextStateHolder
import kotlinx.coroutines.runBlocking

/** The described clip a proof is sealed for (ClipRepository.describeClip's value). */
typealias ProofSource = VideoMetadata

/**
 * Seals a clip's proof with the cloud ("Klip/KanitMuhru", [ProofSealCall]) under the car's
 * credentials and checks the sealed answer ([SignatureVerifier.parseVerification]).
 */
class ProofVerifier(private val credentials: DeviceAuth) {
    /**
     * The proof of clip [code] for the phone's [nonce]: the value is LinkTarget(0, imza,
     * dogrulamaKodu), or null with the error ("gecersiz"). Blocks the calling (proof) thread.
     */
    fun verify(code: String, nonce: String, digest: ProofSource): TextStateHolder {
        val sealed = runBlocking { ProofSealCall(credentials, code, nonce, digest).invoke() }
        return SignatureVerifier.parseVerification(sealed, code, nonce, digest)
    }
}
