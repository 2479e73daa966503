/*
 * Holds the car-link alert's texts in thirteen languages as a two-level table. The outer key is a
 * two-letter language code, and the inner key names one of three messages: a title, a body and a
 * button label. The table is built once, when the class is initialized, from kotlin.Pair entries
 * passed to nested MapUtils.MapFactory.ofEntries calls, one inner call per language. Callers reach
 * it through INSTANCE and getTranslations, which hands back that same table object typed as nested
 * string maps.
 */
package app.i18n;

import java.util.Map;

/**
 * The class is final and its constructor is private, so INSTANCE is the only object of it; apart
 * from the two static fields it keeps no state.
 */
public final class CarLinkAlertStrings implements LocalizedTexts {
    /**
     * INSTANCE is declared before messages, so static initialization creates it while messages is
     * still null. The empty constructor reads nothing, but a constructor that touched messages
     * would see null.
     */
    public static final CarLinkAlertStrings INSTANCE = new CarLinkAlertStrings();
    /**
     * Declared as Object, which is why getTranslations has to cast. Each of the thirteen language
     * blocks carries the same three keys, ab.baslik, ab.metin and ab.dugme. A key added to one
     * block and not the others leaves those languages without it, so new keys belong in every
     * block. The values are plain text with no placeholders.
     */
    public static final Object messages = MapUtils.MapFactory.ofEntries(
            new kotlin.Pair("tr", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Araç bağlantısı kapalı"),
                    new kotlin.Pair("ab.metin", "Araç kapanınca bağlantı kopabilir; park kaydı ve nöbetçi düzgün çalışmayabilir."),
                    new kotlin.Pair("ab.dugme", "Düzelt"))),
            new kotlin.Pair("en", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Car link is off"),
                    new kotlin.Pair("ab.metin", "When the car turns off the connection can drop; parked recording and Sentry may not work reliably."),
                    new kotlin.Pair("ab.dugme", "Fix it"))),
            new kotlin.Pair("de", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Fahrzeugverbindung ist aus"),
                    new kotlin.Pair("ab.metin", "Wenn das Auto ausgeht, kann die Verbindung abbrechen; Parkaufnahme und Wächter laufen eventuell nicht zuverlässig."),
                    new kotlin.Pair("ab.dugme", "Beheben"))),
            new kotlin.Pair("pt", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Conexão com o carro desligada"),
                    new kotlin.Pair("ab.metin", "Quando o carro desliga, a conexão pode cair; a gravação em estacionamento e a sentinela podem não funcionar de forma confiável."),
                    new kotlin.Pair("ab.dugme", "Corrigir"))),
            new kotlin.Pair("pl", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Połączenie z samochodem jest wyłączone"),
                    new kotlin.Pair("ab.metin", "Po wyłączeniu samochodu połączenie może się zerwać; nagrywanie na postoju i wartownik mogą działać niestabilnie."),
                    new kotlin.Pair("ab.dugme", "Napraw"))),
            new kotlin.Pair("ar", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "الاتصال بالسيارة متوقف"),
                    new kotlin.Pair("ab.metin", "عند إطفاء السيارة قد ينقطع الاتصال؛ وقد لا يعمل تسجيل الركن والحارس بشكل موثوق."),
                    new kotlin.Pair("ab.dugme", "إصلاح"))),
            new kotlin.Pair("ko", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "차량 연결이 꺼져 있습니다"),
                    new kotlin.Pair("ab.metin", "차량이 꺼지면 연결이 끊길 수 있으며 주차 녹화와 감시 모드가 불안정할 수 있습니다."),
                    new kotlin.Pair("ab.dugme", "해결하기"))),
            new kotlin.Pair("nl", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Autoverbinding staat uit"),
                    new kotlin.Pair("ab.metin", "Als de auto uitgaat, kan de verbinding wegvallen; parkeeropname en Wachtmodus werken dan mogelijk niet betrouwbaar."),
                    new kotlin.Pair("ab.dugme", "Herstellen"))),
            new kotlin.Pair("es", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Conexión con el coche desactivada"),
                    new kotlin.Pair("ab.metin", "Al apagar el coche, la conexión puede caerse; la grabación aparcado y Centinela pueden no funcionar bien."),
                    new kotlin.Pair("ab.dugme", "Arreglar"))),
            new kotlin.Pair("fr", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Liaison avec la voiture désactivée"),
                    new kotlin.Pair("ab.metin", "Quand la voiture s’éteint, la connexion peut tomber ; l’enregistrement en stationnement et Sentinelle peuvent mal fonctionner."),
                    new kotlin.Pair("ab.dugme", "Corriger"))),
            new kotlin.Pair("ru", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "Связь с автомобилем выключена"),
                    new kotlin.Pair("ab.metin", "После выключения автомобиля связь может пропасть; запись на парковке и режим охраны могут работать ненадёжно."),
                    new kotlin.Pair("ab.dugme", "Исправить"))),
            new kotlin.Pair("th", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "การเชื่อมต่อรถปิดอยู่"),
                    new kotlin.Pair("ab.metin", "เมื่อรถดับ การเชื่อมต่ออาจหลุด การบันทึกขณะจอดและโหมดเฝ้ารถอาจทำงานไม่ถูกต้อง"),
                    new kotlin.Pair("ab.dugme", "แก้ไขปัญหา"))),
            new kotlin.Pair("zh", MapUtils.MapFactory.ofEntries(
                    new kotlin.Pair("ab.baslik", "车辆连接已关闭"),
                    new kotlin.Pair("ab.metin", "车辆熄火后连接可能中断；驻车录像和哨兵模式可能无法正常工作。"),
                    new kotlin.Pair("ab.dugme", "修复")))
    );

    /**
     * Private so that no second instance can be created beside INSTANCE.
     */
    private CarLinkAlertStrings() {
    }

    /**
     * The unchecked warning is silenced because the compiler cannot verify the cast below.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, String>> getTranslations() {
        // At run time the cast checks only that messages is a Map; the String types of its keys
        // and inner values are not checked. A wrong element type would therefore throw
        // ClassCastException only later, where a value is read. Every call returns the same
        // object, not a copy.
        return (Map<String, Map<String, String>>) messages;
    }
}
