package app.i18n;

import java.util.Map;

/**
 * Texts for the car-link alert in each language, with three ab.* keys per language. The language
 * list and order match SupportStrings.
 */
public final class CarLinkAlertStrings implements LocalizedTexts {
    /**
     * This is initialised before messages, which is safe only while the constructor touches no
     * static field.
     */
    public static final CarLinkAlertStrings INSTANCE = new CarLinkAlertStrings();
    /**
     * Outer keys are language codes, and each inner map has exactly ab.baslik, ab.metin and
     * ab.dugme. A new key must go into all thirteen inner maps to keep them aligned. The field is
     * typed Object, so only the cast below checks its shape.
     */
    public static final Object messages = MapUtils.MapFactory.ofEntries(
            new Bundles.Entry("tr", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Araç bağlantısı kapalı"),
                    new Bundles.Entry("ab.metin", "Araç kapanınca bağlantı kopabilir; park kaydı ve nöbetçi düzgün çalışmayabilir."),
                    new Bundles.Entry("ab.dugme", "Düzelt"))),
            new Bundles.Entry("en", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Car link is off"),
                    new Bundles.Entry("ab.metin", "When the car turns off the connection can drop; parked recording and Sentry may not work reliably."),
                    new Bundles.Entry("ab.dugme", "Fix it"))),
            new Bundles.Entry("de", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Fahrzeugverbindung ist aus"),
                    new Bundles.Entry("ab.metin", "Wenn das Auto ausgeht, kann die Verbindung abbrechen; Parkaufnahme und Wächter laufen eventuell nicht zuverlässig."),
                    new Bundles.Entry("ab.dugme", "Beheben"))),
            new Bundles.Entry("pt", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Conexão com o carro desligada"),
                    new Bundles.Entry("ab.metin", "Quando o carro desliga, a conexão pode cair; a gravação em estacionamento e a sentinela podem não funcionar de forma confiável."),
                    new Bundles.Entry("ab.dugme", "Corrigir"))),
            new Bundles.Entry("pl", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Połączenie z samochodem jest wyłączone"),
                    new Bundles.Entry("ab.metin", "Po wyłączeniu samochodu połączenie może się zerwać; nagrywanie na postoju i wartownik mogą działać niestabilnie."),
                    new Bundles.Entry("ab.dugme", "Napraw"))),
            new Bundles.Entry("ar", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "الاتصال بالسيارة متوقف"),
                    new Bundles.Entry("ab.metin", "عند إطفاء السيارة قد ينقطع الاتصال؛ وقد لا يعمل تسجيل الركن والحارس بشكل موثوق."),
                    new Bundles.Entry("ab.dugme", "إصلاح"))),
            new Bundles.Entry("ko", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "차량 연결이 꺼져 있습니다"),
                    new Bundles.Entry("ab.metin", "차량이 꺼지면 연결이 끊길 수 있으며 주차 녹화와 감시 모드가 불안정할 수 있습니다."),
                    new Bundles.Entry("ab.dugme", "해결하기"))),
            new Bundles.Entry("nl", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Autoverbinding staat uit"),
                    new Bundles.Entry("ab.metin", "Als de auto uitgaat, kan de verbinding wegvallen; parkeeropname en Wachtmodus werken dan mogelijk niet betrouwbaar."),
                    new Bundles.Entry("ab.dugme", "Herstellen"))),
            new Bundles.Entry("es", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Conexión con el coche desactivada"),
                    new Bundles.Entry("ab.metin", "Al apagar el coche, la conexión puede caerse; la grabación aparcado y Centinela pueden no funcionar bien."),
                    new Bundles.Entry("ab.dugme", "Arreglar"))),
            new Bundles.Entry("fr", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Liaison avec la voiture désactivée"),
                    new Bundles.Entry("ab.metin", "Quand la voiture s’éteint, la connexion peut tomber ; l’enregistrement en stationnement et Sentinelle peuvent mal fonctionner."),
                    new Bundles.Entry("ab.dugme", "Corriger"))),
            new Bundles.Entry("ru", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "Связь с автомобилем выключена"),
                    new Bundles.Entry("ab.metin", "После выключения автомобиля связь может пропасть; запись на парковке и режим охраны могут работать ненадёжно."),
                    new Bundles.Entry("ab.dugme", "Исправить"))),
            new Bundles.Entry("th", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "การเชื่อมต่อรถปิดอยู่"),
                    new Bundles.Entry("ab.metin", "เมื่อรถดับ การเชื่อมต่ออาจหลุด การบันทึกขณะจอดและโหมดเฝ้ารถอาจทำงานไม่ถูกต้อง"),
                    new Bundles.Entry("ab.dugme", "แก้ไขปัญหา"))),
            new Bundles.Entry("zh", MapUtils.MapFactory.ofEntries(
                    new Bundles.Entry("ab.baslik", "车辆连接已关闭"),
                    new Bundles.Entry("ab.metin", "车辆熄火后连接可能中断；驻车录像和哨兵模式可能无法正常工作。"),
                    new Bundles.Entry("ab.dugme", "修复")))
    );

    /**
     * Private so that INSTANCE is the only instance.
     */
    private CarLinkAlertStrings() {
    }

    /**
     * Returns the same shared map on every call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, String>> getTranslations() {
        // This unchecked cast passes for any Map because of erasure. A non-String value would
        // surface as a ClassCastException only where it is read.
        return (Map<String, Map<String, String>>) messages;
    }
}
