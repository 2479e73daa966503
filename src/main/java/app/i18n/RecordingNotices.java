/*
 * Holds a fixed table of recording-transfer texts for thirteen language codes and hands it out
 * through the shared INSTANCE. Each language maps the same three keys, kl.not, kl.hazirlaniyor and
 * kl.aktariliyor, to a string. The table is built once during class initialization.
 * getTranslations returns that same object on every call, cast to the nested map type that
 * TranslationSource requires.
 */
package app.i18n;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Kayıt aktarımı notu ve aşama etiketleri: dil kodu => (anahtar => metin).
 */
public final class RecordingNotices implements TranslationSource {

    /**
     * Static initializers run in textual order, so this instance is created while translations is
     * still null. That is harmless because getTranslations reads the field only when called, after
     * class initialization has finished.
     */
    public static final RecordingNotices INSTANCE = new RecordingNotices();

    /**
     * Declared as Object rather than as the map type, so the compiler cannot check its shape; the
     * cast in getTranslations is what gives it a type. Kotlin's vararg mapOf keeps insertion
     * order, so languages iterate from tr to zh and keys in the order written. Nothing here checks
     * that a new language lists all three keys; a key left out is simply absent from that
     * language's inner map.
     */
    public static final Object translations = MapsKt.mapOf(
            new Pair<>("tr", MapsKt.mapOf(
                    new Pair<>("kl.not", "Kayıt yalnız telefondan seçildiğinde aktarılır. Yerel kayıt bundan etkilenmez."),
                    new Pair<>("kl.hazirlaniyor", "Kayıt hazırlanıyor…"),
                    new Pair<>("kl.aktariliyor", "Kayıt aktarılıyor…"))),
            new Pair<>("en", MapsKt.mapOf(
                    new Pair<>("kl.not", "Recordings transfer only when selected on the phone. Local recording is not affected."),
                    new Pair<>("kl.hazirlaniyor", "Preparing recording…"),
                    new Pair<>("kl.aktariliyor", "Transferring recording…"))),
            new Pair<>("de", MapsKt.mapOf(
                    new Pair<>("kl.not", "Aufnahmen werden nur nach Auswahl am Telefon übertragen. Die lokale Aufnahme bleibt unberührt."),
                    new Pair<>("kl.hazirlaniyor", "Aufnahme wird vorbereitet…"),
                    new Pair<>("kl.aktariliyor", "Aufnahme wird übertragen…"))),
            new Pair<>("pt", MapsKt.mapOf(
                    new Pair<>("kl.not", "Gravações são transferidas apenas quando escolhidas no telefone. A gravação local não é afetada."),
                    new Pair<>("kl.hazirlaniyor", "Preparando a gravação…"),
                    new Pair<>("kl.aktariliyor", "Transferindo a gravação…"))),
            new Pair<>("pl", MapsKt.mapOf(
                    new Pair<>("kl.not", "Nagrania są przesyłane tylko po wybraniu w telefonie. Nagrywanie lokalne nie jest zakłócane."),
                    new Pair<>("kl.hazirlaniyor", "Przygotowywanie nagrania…"),
                    new Pair<>("kl.aktariliyor", "Przesyłanie nagrania…"))),
            new Pair<>("ar", MapsKt.mapOf(
                    new Pair<>("kl.not", "لا تُنقل التسجيلات إلا عند اختيارها من الهاتف. لا يتأثر التسجيل المحلي."),
                    new Pair<>("kl.hazirlaniyor", "جارٍ تجهيز التسجيل…"),
                    new Pair<>("kl.aktariliyor", "جارٍ نقل التسجيل…"))),
            new Pair<>("ko", MapsKt.mapOf(
                    new Pair<>("kl.not", "휴대전화에서 선택한 녹화만 전송됩니다. 차량 녹화는 영향을 받지 않습니다."),
                    new Pair<>("kl.hazirlaniyor", "녹화 준비 중…"),
                    new Pair<>("kl.aktariliyor", "녹화 전송 중…"))),
            new Pair<>("nl", MapsKt.mapOf(
                    new Pair<>("kl.not", "Opnames worden alleen overgezet als je ze op de telefoon kiest. De lokale opname blijft ongemoeid."),
                    new Pair<>("kl.hazirlaniyor", "Opname wordt voorbereid…"),
                    new Pair<>("kl.aktariliyor", "Opname wordt overgezet…"))),
            new Pair<>("es", MapsKt.mapOf(
                    new Pair<>("kl.not", "La grabación solo se transfiere cuando la eliges en el móvil. La grabación local no se ve afectada."),
                    new Pair<>("kl.hazirlaniyor", "Preparando la grabación…"),
                    new Pair<>("kl.aktariliyor", "Transfiriendo la grabación…"))),
            new Pair<>("fr", MapsKt.mapOf(
                    new Pair<>("kl.not", "L’enregistrement n’est transféré que s’il est choisi sur le téléphone. L’enregistrement local n’est pas affecté."),
                    new Pair<>("kl.hazirlaniyor", "Préparation de l’enregistrement…"),
                    new Pair<>("kl.aktariliyor", "Transfert de l’enregistrement…"))),
            new Pair<>("ru", MapsKt.mapOf(
                    new Pair<>("kl.not", "Запись передаётся, только когда её выбирают на телефоне. Локальная запись от этого не зависит."),
                    new Pair<>("kl.hazirlaniyor", "Подготовка записи…"),
                    new Pair<>("kl.aktariliyor", "Передача записи…"))),
            new Pair<>("th", MapsKt.mapOf(
                    new Pair<>("kl.not", "คลิปจะถูกส่งเมื่อเลือกจากโทรศัพท์เท่านั้น ไม่มีผลต่อการบันทึกในเครื่อง"),
                    new Pair<>("kl.hazirlaniyor", "กำลังเตรียมคลิป…"),
                    new Pair<>("kl.aktariliyor", "กำลังส่งคลิป…"))),
            new Pair<>("zh", MapsKt.mapOf(
                    new Pair<>("kl.not", "仅在手机上选择后才会传输录像。本地录像不受影响。"),
                    new Pair<>("kl.hazirlaniyor", "正在准备录像…"),
                    new Pair<>("kl.aktariliyor", "正在传输录像…"))));

    @SuppressWarnings("unchecked")
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        // Because of generic erasure, this cast only checks at runtime that the object is a Map.
        // The nested String types hold because every entry built above pairs a String language
        // code with a map from String key to String text.
        return (Map<String, Map<String, String>>) translations;
    }
}
