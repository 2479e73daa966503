# Slot numbers of RecognitionUploader.postEvent(kod, adim, sonuc, httpKod, hataKodu, gmId, hash, zarfMesaj, supportCode, pin, drainOnError)
POST = ['kod', 'adim', 'sonuc', 'httpKod', 'hataKodu', 'gmId', 'hash', 'zarfMesaj', 'supportCode', 'pin', 'drainOnError']
# DiagnosticsReporter.recordEvent names, same order, plus bypassDiskOverride
REC = ['kod', 'adim', 'sonuc', 'httpCode', 'reason', 'origin', 'details', 'note', 'withPairingCode', 'minimumEpochMs', 'modelSelected', 'bypassDiskOverride']
PIN = set('throttleMs engelleyiciSn aralikMs intervalMs cooldownMs dedupMs minIntervalMs tekrarAraligiMs ttlMs throttleMillis collapseMinGapMs kota sureMs dedupeMs engelSuresiMs elapsedMs'.split())
SUPPORT = set('kullaniciyaGoster important alert quiet'.split())
MODEL = set('modelSecildi'.split())
HTTP = set('httpKod'.split())
CODE = set('code errorCode error hataKodu errMsg errorClassName failureKind'.split())
MSG = set('messageKey'.split())
DETAIL = set('detail detay ayrinti details description data bilgi measurement hataMesaji errorMessage notu note ozet teyit mesaj message hata oyunAdi aci marks deger value vr aciklama'.split())
DEFAULT = {}
for n in PIN: DEFAULT[n] = 10
for n in SUPPORT: DEFAULT[n] = 9
for n in MODEL: DEFAULT[n] = 11
for n in HTTP: DEFAULT[n] = 4
for n in CODE: DEFAULT[n] = 5
for n in MSG: DEFAULT[n] = 6
for n in DETAIL: DEFAULT[n] = 8
# everything else after the first three: a short reason token -> slot 7
