package app.trip

/**
 * Yolculuk enerjisinin nereden hesaplandığı: kalan kWh farkı, motor gücünün toplamı ya da hibrit
 * sürüş (yakıt da kullanıldığı için batarya farkı eksik kalır). Ad JSON'a yazılır.
 */
enum class EnergySource {
    KALAN,
    MOTOR,
    HIBRIT,
}
