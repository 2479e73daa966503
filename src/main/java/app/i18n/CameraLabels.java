/*
 * Holds the display text for four camera directions in 13 languages and hands it out through the
 * TranslationSource interface. The data is one static two-level map built once when the class is
 * initialised. The outer key is a language tag such as "tr" or "zh", the inner key is a label key
 * of the form etk.kamera.*, and the value is the text shown. Every language carries the same four
 * keys, so a key found in one language is found in all of them. The single INSTANCE answers
 * getTranslations() with that same map, and nothing in the class changes it after loading.
 */
package app.i18n;

import app.util.CollectionUtils;
import app.util.LocaleTable;

import java.util.Map;

/**
 * Apart from the static table the class has no state, so any number of callers can share the one
 * instance without coordination.
 */
public final class CameraLabels implements TranslationSource {

    /** Kamera yönü etiketleri. */
    public static final Map<String, Map<String, String>> cameraLabels = CollectionUtils.MapBuilder.mapOf(
            new kotlin.Pair("tr", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Ön"),
                    new kotlin.Pair("etk.kamera.arka", "Arka"),
                    new kotlin.Pair("etk.kamera.sol", "Sol"),
                    new kotlin.Pair("etk.kamera.sag", "Sağ"))),
            new kotlin.Pair("en", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Front"),
                    new kotlin.Pair("etk.kamera.arka", "Rear"),
                    new kotlin.Pair("etk.kamera.sol", "Left"),
                    new kotlin.Pair("etk.kamera.sag", "Right"))),
            new kotlin.Pair("de", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Vorne"),
                    new kotlin.Pair("etk.kamera.arka", "Hinten"),
                    new kotlin.Pair("etk.kamera.sol", "Links"),
                    new kotlin.Pair("etk.kamera.sag", "Rechts"))),
            new kotlin.Pair("pt", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Frente"),
                    new kotlin.Pair("etk.kamera.arka", "Trás"),
                    new kotlin.Pair("etk.kamera.sol", "Esquerda"),
                    new kotlin.Pair("etk.kamera.sag", "Direita"))),
            new kotlin.Pair("pl", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Przód"),
                    new kotlin.Pair("etk.kamera.arka", "Tył"),
                    new kotlin.Pair("etk.kamera.sol", "Lewa"),
                    new kotlin.Pair("etk.kamera.sag", "Prawa"))),
            new kotlin.Pair("ar", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "أمام"),
                    new kotlin.Pair("etk.kamera.arka", "خلف"),
                    new kotlin.Pair("etk.kamera.sol", "يسار"),
                    new kotlin.Pair("etk.kamera.sag", "يمين"))),
            new kotlin.Pair("ko", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "전방"),
                    new kotlin.Pair("etk.kamera.arka", "후방"),
                    new kotlin.Pair("etk.kamera.sol", "좌측"),
                    new kotlin.Pair("etk.kamera.sag", "우측"))),
            new kotlin.Pair("nl", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Voor"),
                    new kotlin.Pair("etk.kamera.arka", "Achter"),
                    new kotlin.Pair("etk.kamera.sol", "Links"),
                    new kotlin.Pair("etk.kamera.sag", "Rechts"))),
            new kotlin.Pair("es", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Delantera"),
                    new kotlin.Pair("etk.kamera.arka", "Trasera"),
                    new kotlin.Pair("etk.kamera.sol", "Izquierda"),
                    new kotlin.Pair("etk.kamera.sag", "Derecha"))),
            new kotlin.Pair("fr", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Avant"),
                    new kotlin.Pair("etk.kamera.arka", "Arrière"),
                    new kotlin.Pair("etk.kamera.sol", "Gauche"),
                    new kotlin.Pair("etk.kamera.sag", "Droite"))),
            new kotlin.Pair("ru", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "Передняя"),
                    new kotlin.Pair("etk.kamera.arka", "Задняя"),
                    new kotlin.Pair("etk.kamera.sol", "Левая"),
                    new kotlin.Pair("etk.kamera.sag", "Правая"))),
            new kotlin.Pair("th", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "หน้า"),
                    new kotlin.Pair("etk.kamera.arka", "หลัง"),
                    new kotlin.Pair("etk.kamera.sol", "ซ้าย"),
                    new kotlin.Pair("etk.kamera.sag", "ขวา"))),
            new kotlin.Pair("zh", CollectionUtils.MapBuilder.mapOf(
                    new kotlin.Pair("etk.kamera.on", "前"),
                    new kotlin.Pair("etk.kamera.arka", "后"),
                    new kotlin.Pair("etk.kamera.sol", "左"),
                    new kotlin.Pair("etk.kamera.sag", "右"))));

    /**
     * This is the only instance, since the constructor is private. Static fields initialise in
     * source order, so cameraLabels above is already filled when this line runs and INSTANCE never
     * sees an empty table.
     */
    public static final CameraLabels INSTANCE = new CameraLabels();

    /**
     * The constructor is private so that other code goes through INSTANCE instead of creating
     * copies; there is no per-instance state to set up.
     */
    private CameraLabels() {
    }

    /**
     * Example: getTranslations().get("pt").get("etk.kamera.arka") gives "Trás". A tag outside the
     * 13 listed, such as "it", has no entry in the outer map.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // Returns the static field itself rather than a copy, so every caller works with one
        // shared map object.
        return cameraLabels;
    }
}
