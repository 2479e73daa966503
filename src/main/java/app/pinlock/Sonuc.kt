package app.pinlock

/** Bir PIN ya da kurtarma kodu denemesinin sonucu. */
sealed class Sonuc {
    /** Kayıtlı kilit (ya da denenen türde özet) yok. */
    object KILIT_YOK : Sonuc()

    /** Kayıt okunamadı ya da on hatalı denemeyle kilit kalıcı kapandı. */
    object HASAR_VAR : Sonuc()

    object BASARILI : Sonuc()

    /** Bekleme sürüyor; yeni deneme [beklemeMs] sonra yapılabilir. */
    data class RATE_LIMIT(val beklemeMs: Long) : Sonuc()

    /** Yanlış giriş: toplam hata sayısı, başlayan bekleme ve kalan deneme hakkı. */
    data class HATALI(val hata: Int, val beklemeMs: Long, val kalan: Int) : Sonuc()
}

/** Kurtarma koduyla sıfırlamanın sonucu. */
enum class SifirlamaKodu { SIFIRLANDI, KILIT_YOK, HESAP_FARKLI, DOGRULANAMADI }

/** Yeni PIN'in kurallara uymama nedeni. */
enum class PinSorunu { UZUNLUK, RAKAM_DEGIL, ZAYIF }

/** Kilit kaydı okunamadığında (anahtar yok, şifre çözülemedi, biçim bozuk) fırlar. */
class LockStoreException(mesaj: String) : Exception(mesaj)
