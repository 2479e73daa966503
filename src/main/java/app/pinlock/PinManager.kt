/*
 * Guards an app lock with a PIN and a recovery code, which are stored only as salted PBKDF2 hashes
 * in AppLockStore. Every check goes through tryUnlock. It loads the record, applies any wait from
 * computeLockState and saves the attempt as a failure. Then it compares the hashes, and on a match
 * it clears the counters and saves the caller's edit. Every public method except tryUnlock is
 * @Synchronized on the instance, so their load-check-save steps do not interleave. Waits are
 * measured with elapsedRealtime and tied to a boot count from BootClock.
 */
package app.pinlock

import android.os.SystemClock
import common.BootClock
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

class PinManager(
    private val storage: AppLockStore,
    private val clock: BootClock,
) {

    private val random = SecureRandom()
    /**
     * New hashes always use this count, and setPin stores it in rounds so verification repeats the
     * same count.
     */
    private val iterations = 150_000

    // acilis degistiyse ya da saat beklemenin basindan geriye gittiyse bekleme kalan sureyle yeniden baslatilir
    private fun computeLockState(current: LockData): Pair<LockData, Long> {
        // Returns the record to use and the milliseconds still to wait; with no deadline nothing
        // is read or written.
        if (current.lockUntilMs == 0L) return current to 0L
        val now = SystemClock.elapsedRealtime()
        val bootCount = clock.getBootCount()

        // lockUntilMs minus remainingWaitMs is the elapsedRealtime at which remainingWaitMs was
        // last saved. For example, 100000 minus 30000 marks 70000, so a now of 68000 is more than
        // 1 s earlier and the wait restarts.
        if (current.lockStartMs != bootCount || now < current.lockUntilMs - current.remainingWaitMs - 1_000) {
            val updated = current.copy(
                lockUntilMs = now + current.remainingWaitMs,
                lockStartMs = bootCount,
            )
            storage.save(updated)
            return updated to current.remainingWaitMs
        }

        val waitMs = (current.lockUntilMs - now).coerceAtLeast(0L)
        if (waitMs == 0L) {
            val updated = current.copy(lockUntilMs = 0L, remainingWaitMs = 0L)
            storage.save(updated)
            return updated to 0L
        }

        val previousRemaining = current.remainingWaitMs
        // remainingWaitMs is rewritten only after it has dropped by 5 s or more, which limits
        // writes. A saved 30000 with waitMs 27000 returns unchanged, while waitMs 24000 saves
        // 24000. A restarted wait can therefore run up to about 5 s longer than what was left.
        if (previousRemaining - waitMs < 5_000) return current to waitMs

        val updated = current.copy(remainingWaitMs = waitMs)
        storage.save(updated)
        return updated to waitMs
    }

    // deneme once hata olarak sayilip kaydedilir, sonra secret hash'e karsi test edilir;
    // basarida sayac sifirlanir ve updateOnSuccess uygulanir
    fun tryUnlock(
        extractHashes: (LockData) -> Pair<String?, String?>,
        updateOnSuccess: (LockData) -> LockData,
        secret: String,
    ): Sonuc {
        // A load error gives HASAR_VAR and a missing record gives KILIT_YOK. In both cases no
        // attempt is counted, and the same holds for a running wait or a missing hash pair below.
        val current = try {
            storage.load()
        } catch (e: LockStoreException) {
            return Sonuc.HASAR_VAR
        } ?: return Sonuc.KILIT_YOK

        // Ten failures is final here. Only resetWithCode, given the recovery code, clears failCount.
        if (current.failCount >= 10) return Sonuc.HASAR_VAR

        val (kontrol, beklemeMs) = computeLockState(current)
        if (beklemeMs > 0) return Sonuc.RATE_LIMIT(beklemeMs)

        val (saltB64, emanetb64) = extractHashes(kontrol)
        if (saltB64 == null || emanetb64 == null) return Sonuc.KILIT_YOK

        val cumulativeFailCount = kontrol.failCount + 1
        val lockDelayMs = if (cumulativeFailCount < 5) {
            0L
        } else {
            // The first four failures carry no wait. After that the wait doubles from 30 s,
            // indexed by the failure count before this attempt: a prior count of 4 gives 30000 ms,
            // 5 gives 60000 and 8 gives 480000.
            val escalationIndex = (kontrol.failCount - 4).coerceAtMost(20)
            (30_000L shl escalationIndex).coerceAtMost(3_600_000L)
        }
        val withFail = if (lockDelayMs == 0L) {
            kontrol.copy(failCount = cumulativeFailCount, lockUntilMs = 0L, remainingWaitMs = 0L)
        } else {
            kontrol.copy(
                failCount = cumulativeFailCount,
                lockUntilMs = SystemClock.elapsedRealtime() + lockDelayMs,
                lockStartMs = clock.getBootCount(),
                remainingWaitMs = lockDelayMs,
            )
        }
        // The failure is saved before the slow hash check, so an attempt whose check is
        // interrupted still counts.
        storage.save(withFail)

        var basarili = false
        if (kontrol.rounds >= 1) {
            val tuz = runCatching { Base64.getDecoder().decode(saltB64) }.getOrNull()
            val emanet = runCatching { Base64.getDecoder().decode(emanetb64) }.getOrNull()
            if (tuz != null && emanet != null) {
                val tahmin = PinUtils.deriveKey(secret, tuz, kontrol.rounds)
                basarili = MessageDigest.isEqual(tahmin, emanet)
            }
        }

        if (!basarili) {
            // On the tenth failure the result is HASAR_VAR. Before that, HATALI carries the new
            // count, the wait just set and the attempts left, for example HATALI(9, 480000, 1).
            return if (withFail.failCount >= 10) {
                Sonuc.HASAR_VAR
            } else {
                Sonuc.HATALI(withFail.failCount, withFail.remainingWaitMs, 10 - withFail.failCount)
            }
        }

        // updateOnSuccess receives the record with the counters and the deadline already cleared,
        // and its result is what gets saved.
        val updated = updateOnSuccess(
            withFail.copy(failCount = 0, lockUntilMs = 0L, remainingWaitMs = 0L),
        )
        storage.save(updated)
        return Sonuc.BASARILI
    }

    @Synchronized
    fun getStatus(): LockState {
        val current = try {
            storage.load()
        } catch (e: LockStoreException) {
            return LockState(isOpen = true, isBroken = true, isClosed = true)
        } ?: return LockState()

        // Because this goes through computeLockState, a status query can itself save the record.
        val (kontrol, beklemeMs) = computeLockState(current)
        return LockState(
            isOpen = true,
            hasPin = kontrol.pinHash != null,
            hasCode = kontrol.codeHash != null,
            needsNewPin = kontrol.newPinRequired || kontrol.pinHash == null,
            errorCode = kontrol.failCount,
            waitMs = beklemeMs,
            isClosed = kontrol.failCount >= 10,
            ownerAccount = kontrol.ownerAccount,
            lockoutMs = kontrol.lockDurationMs,
        )
    }

    @Synchronized
    fun unlock(pin: String): Sonuc {
        val result = tryUnlock(
            { it.pinSalt to it.pinHash },
            { it.copy(remainingWaitMs = 0L) },
            pin,
        )
        if (result == Sonuc.BASARILI) storage.save(null)
        return result
    }

    @Synchronized
    fun setPin(pin: String, hesap: String?, lockDurationMs: Long?): String? {
        if (PinUtils.assessPinStrength(pin) != null) throw IllegalArgumentException("PIN kurallara uymuyor")

        val existing = try { storage.load() } catch (e: LockStoreException) { null }
        // A working PIN is never replaced here, and null means nothing changed. A PIN can be set
        // only when there is no record, no PIN hash, or newPinRequired is set; an unreadable
        // record counts as none.
        if (existing != null && !existing.newPinRequired && existing.pinHash != null) return null

        val (pinSalt, pinHash) = hashPin(pin)
        val code = PinUtils.generateCode(random)
        // The code is hashed in its normalized form without dashes, which is the form that
        // resetWithCode and recoverCode hash before comparing. The dashed form is returned only
        // for display.
        val (codeSalt, codeHash) = hashPin(PinUtils.normalizeCode(code)!!)

        val base = existing ?: LockData()
        storage.save(
            base.copy(
                pinSalt = pinSalt,
                pinHash = pinHash,
                codeSalt = codeSalt,
                codeHash = codeHash,
                rounds = iterations,
                failCount = 0,
                lockUntilMs = 0L,
                remainingWaitMs = 0L,
                newPinRequired = false,
                ownerAccount = hesap?.takeIf { !it.isBlank() },
                lockDurationMs = lockDurationMs ?: base.lockDurationMs,
            )
        )
        return code
    }

    @Synchronized
    fun changePin(currentPin: String, newPin: String, hesap: String?): Sonuc {
        if (PinUtils.assessPinStrength(newPin) != null) throw IllegalArgumentException("PIN kurallara uymuyor")
        // The new PIN is checked and hashed before the current PIN is verified, so a weak new PIN
        // throws without counting an attempt. A null account keeps the stored one.
        val (newSalt, newHash) = hashPin(newPin)
        return tryUnlock(
            { it.pinSalt to it.pinHash },
            { current ->
                current.copy(
                    pinSalt = newSalt, pinHash = newHash,
                    failCount = 0, remainingWaitMs = 0L,
                    newPinRequired = false,
                    ownerAccount = hesap ?: current.ownerAccount,
                )
            },
            currentPin,
        )
    }

    @Synchronized
    fun resetWithCode(hesap: String?, kod: String): SifirlamaKodu {
        // The account is checked first, so a null or blank account gives HESAP_FARKLI even when no
        // record exists.
        if (hesap == null || hesap.isBlank()) return SifirlamaKodu.HESAP_FARKLI
        val current = try { storage.load() } catch (e: LockStoreException) {
            return SifirlamaKodu.DOGRULANAMADI
        } ?: return SifirlamaKodu.KILIT_YOK

        // Only a matching, non-blank owner account and the stored recovery code allow the reset.
        if (current.ownerAccount == null || current.ownerAccount != hesap) {
            return SifirlamaKodu.HESAP_FARKLI
        }
        // This check does not go through tryUnlock, so no failure is counted and no wait applies.
        // A malformed code makes the !! throw, and runCatching turns that into null, as it does
        // for a null or undecodable salt.
        val kodOzet = runCatching {
            PinUtils.deriveKey(PinUtils.normalizeCode(kod)!!, Base64.getDecoder().decode(current.codeSalt), current.rounds)
        }.getOrNull()
        // A code hash that cannot be decoded becomes null, and MessageDigest.isEqual returns false
        // for null.
        if (kodOzet == null || !MessageDigest.isEqual(kodOzet, runCatching { Base64.getDecoder().decode(current.codeHash) }.getOrNull())) {
            return SifirlamaKodu.DOGRULANAMADI
        }

        // Both hash pairs are cleared, so only setPin can make the lock usable again. The owner
        // account, rounds and lock duration are kept.
        storage.save(
            current.copy(
                pinSalt = null,
                pinHash = null,
                codeSalt = null,
                codeHash = null,
                failCount = 0,
                lockUntilMs = 0L,
                remainingWaitMs = 0L,
                newPinRequired = true,
            )
        )

        // The record is read back so SIFIRLANDI is returned only when the saved state shows the
        // reset; a load error counts as not reset.
        val verify = runCatching { storage.load() }.getOrNull()
        return if (verify != null && verify.pinHash == null && verify.codeHash == null &&
            verify.failCount == 0 && verify.newPinRequired
        ) {
            SifirlamaKodu.SIFIRLANDI
        } else {
            SifirlamaKodu.DOGRULANAMADI
        }
    }

    // mevcut PIN dogrulanirsa yeni kurtarma kodu kaydedilir ve geri dondurulur
    @Synchronized
    fun regenerateRecoveryCode(currentPin: String): Pair<String?, Sonuc> {
        val code = PinUtils.generateCode(random)
        val (codeSalt, codeHash) = hashPin(PinUtils.normalizeCode(code)!!)
        val result = tryUnlock(
            { it.pinSalt to it.pinHash },
            { it.copy(codeSalt = codeSalt, codeHash = codeHash) },
            currentPin,
        )
        return (if (result == Sonuc.BASARILI) code else null) to result
    }

    private fun hashPin(pin: String): Pair<String, String> {
        // Each call draws a fresh 16-byte salt, so the same PIN hashes differently every time.
        val salt = ByteArray(16)
        random.nextBytes(salt)
        val saltB64 = Base64.getEncoder().encodeToString(salt)
        val hash = PinUtils.deriveKey(pin, salt, iterations)
        return saltB64 to Base64.getEncoder().encodeToString(hash)
    }
}
