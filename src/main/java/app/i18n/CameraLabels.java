package app.i18n;

import app.util.CollectionUtils;
import app.util.LocaleTable;

import java.util.Map;

/**
 * Camera direction labels per language. The outer key is a language tag, and the inner map goes
 * from label key to text. All thirteen languages carry the same four keys (etk.kamera.on,
 * etk.kamera.arka, etk.kamera.sol, etk.kamera.sag), so a key added or renamed in one table has to
 * change in every table to keep them aligned.
 */
public final class CameraLabels implements TranslationSource {

    /** Kamera yönü etiketleri. */
    public static final Map<String, Map<String, String>> cameraLabels = CollectionUtils.MapBuilder.mapOf(
            new LocaleTable.Pair("tr", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Ön"),
                    new LocaleTable.Pair("etk.kamera.arka", "Arka"),
                    new LocaleTable.Pair("etk.kamera.sol", "Sol"),
                    new LocaleTable.Pair("etk.kamera.sag", "Sağ"))),
            new LocaleTable.Pair("en", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Front"),
                    new LocaleTable.Pair("etk.kamera.arka", "Rear"),
                    new LocaleTable.Pair("etk.kamera.sol", "Left"),
                    new LocaleTable.Pair("etk.kamera.sag", "Right"))),
            new LocaleTable.Pair("de", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Vorne"),
                    new LocaleTable.Pair("etk.kamera.arka", "Hinten"),
                    new LocaleTable.Pair("etk.kamera.sol", "Links"),
                    new LocaleTable.Pair("etk.kamera.sag", "Rechts"))),
            new LocaleTable.Pair("pt", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Frente"),
                    new LocaleTable.Pair("etk.kamera.arka", "Trás"),
                    new LocaleTable.Pair("etk.kamera.sol", "Esquerda"),
                    new LocaleTable.Pair("etk.kamera.sag", "Direita"))),
            new LocaleTable.Pair("pl", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Przód"),
                    new LocaleTable.Pair("etk.kamera.arka", "Tył"),
                    new LocaleTable.Pair("etk.kamera.sol", "Lewa"),
                    new LocaleTable.Pair("etk.kamera.sag", "Prawa"))),
            new LocaleTable.Pair("ar", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "أمام"),
                    new LocaleTable.Pair("etk.kamera.arka", "خلف"),
                    new LocaleTable.Pair("etk.kamera.sol", "يسار"),
                    new LocaleTable.Pair("etk.kamera.sag", "يمين"))),
            new LocaleTable.Pair("ko", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "전방"),
                    new LocaleTable.Pair("etk.kamera.arka", "후방"),
                    new LocaleTable.Pair("etk.kamera.sol", "좌측"),
                    new LocaleTable.Pair("etk.kamera.sag", "우측"))),
            new LocaleTable.Pair("nl", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Voor"),
                    new LocaleTable.Pair("etk.kamera.arka", "Achter"),
                    new LocaleTable.Pair("etk.kamera.sol", "Links"),
                    new LocaleTable.Pair("etk.kamera.sag", "Rechts"))),
            new LocaleTable.Pair("es", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Delantera"),
                    new LocaleTable.Pair("etk.kamera.arka", "Trasera"),
                    new LocaleTable.Pair("etk.kamera.sol", "Izquierda"),
                    new LocaleTable.Pair("etk.kamera.sag", "Derecha"))),
            new LocaleTable.Pair("fr", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Avant"),
                    new LocaleTable.Pair("etk.kamera.arka", "Arrière"),
                    new LocaleTable.Pair("etk.kamera.sol", "Gauche"),
                    new LocaleTable.Pair("etk.kamera.sag", "Droite"))),
            new LocaleTable.Pair("ru", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "Передняя"),
                    new LocaleTable.Pair("etk.kamera.arka", "Задняя"),
                    new LocaleTable.Pair("etk.kamera.sol", "Левая"),
                    new LocaleTable.Pair("etk.kamera.sag", "Правая"))),
            new LocaleTable.Pair("th", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "หน้า"),
                    new LocaleTable.Pair("etk.kamera.arka", "หลัง"),
                    new LocaleTable.Pair("etk.kamera.sol", "ซ้าย"),
                    new LocaleTable.Pair("etk.kamera.sag", "ขวา"))),
            new LocaleTable.Pair("zh", CollectionUtils.MapBuilder.mapOf(
                    new LocaleTable.Pair("etk.kamera.on", "前"),
                    new LocaleTable.Pair("etk.kamera.arka", "后"),
                    new LocaleTable.Pair("etk.kamera.sol", "左"),
                    new LocaleTable.Pair("etk.kamera.sag", "右"))));

    /**
     * This is the single shared instance, since the constructor is private. It is declared after
     * cameraLabels, and static fields are initialised in textual order, so the map already exists
     * when the instance is built.
     */
    public static final CameraLabels INSTANCE = new CameraLabels();

    /**
     * The constructor is private so no other instances can be created. It does nothing, so it does
     * not depend on cameraLabels being set.
     */
    private CameraLabels() {
    }

    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // The same static map is returned on every call and nothing is copied here, so all callers
        // share one table.
        return cameraLabels;
    }
}
