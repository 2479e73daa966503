/*
 * Static lookup tables that map each ConstantsHolder category to the string keys grouped under it:
 * cloud entries, log files and folders, and clip, command and database names. A two-level table
 * maps a category to one name and that name to its own keys. isTransportKind tests a TalepKind
 * against two constants, and findKindByKey finds a TalepKind by its key string. Every table is
 * filled once, in the static initializer, when the class loads.
 */
package app.sync;

import app.actions.LayoutMath;
import app.input.MediaUtilsKt;
import app.util.CollectionUtils;
import app.util.ListUtils;
import kotlin.Pair;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DataSourceTable {
    /**
     * Maps each category to its cloud key names. A category absent here, such as KAYITLAR, gives
     * null from get, following the Map contract.
     */
    public static final Map<ConstantsHolder, List<String>> cloudKeys;
    /**
     * Holds a single entry: YEREL_GECMIS maps to one database file name.
     */
    public static final Map<ConstantsHolder, List<String>> dbKeys;
    /**
     * Maps each category to its file and folder names, a mix of .json, .jsonl and bare names.
     * YEREL_GECMIS and OTOMASYONLAR also appear in cloudKeys, but with different lists.
     */
    public static final Map<ConstantsHolder, List<String>> logKeys;
    /**
     * Holds only YEREL_GECMIS, mapped to komutlar. The same name is also the last entry in that
     * category's logKeys list.
     */
    public static final Map<ConstantsHolder, List<String>> commandKeys;
    /**
     * Holds only KAYITLAR, with three clip names.
     */
    public static final Map<ConstantsHolder, List<String>> clipKeys;

    /**
     * Each inner map holds exactly one name, so a category resolves to a single name and its list.
     */
    public static final Map<ConstantsHolder, Map<String, List<String>>> remoteScreenKeys;

    /**
     * Returns true only for KANAL and HTTP. Any other kind, and null, compares unequal to both and
     * gives false.
     */
    public static boolean isTransportKind(TalepKind kind) {
        TalepKind channel = TalepKind.KANAL;
        boolean bl = false;
        if (kind == channel || kind == TalepKind.HTTP) bl = true;
        return bl;
    }

    /**
     * Searches every TalepKind entry in declaration order and returns the first whose key equals
     * the argument. A string that matches nothing makes the loop run through the whole list, and
     * null is returned.
     */
    public static TalepKind findKindByKey(String string) {
        Iterator localIterator = LayoutMath.requireClass(TalepKind.getEntries(), TalepKind.getEntries());
        while (localIterator.hasNext()) {
            TalepKind kind = (TalepKind) localIterator.next();
            if (kind.key.equals(string)) {
                return kind;
            }
        }
        return null;
    }

    static {
        // Each Pair maps a category to a key list. Lists with one key are built with
        // singletonListOf, and longer lists with listOf.
        cloudKeys = CollectionUtils.MapBuilder.mapOf(new Pair[]{
                new Pair(ConstantsHolder.OTURUM,
                        ListUtils.listOf("torvetro_bulut", "torvetro_kilit_klima", "torvetro-guvenli-kullanim")),
                new Pair(ConstantsHolder.YEREL_GECMIS,
                        ListUtils.listOf("park_oturumu", "enerji_ozeti", "tuketim_ogrenimi")),
                new Pair(ConstantsHolder.GUVENLI_YERLER,
                        ListUtils.listOf("guvenli_yerler", "guvenli_yer_konum")),
                new Pair(ConstantsHolder.OTOMASYONLAR,
                        ListUtils.listOf("otomasyon", "otomasyon_konum", "bluetooth_otomasyon")),
                new Pair(ConstantsHolder.BAGLI_TELEFONLAR,
                        MediaUtilsKt.singletonListOf("bluetooth_eslesmis")),
                new Pair(ConstantsHolder.KOLTUK_HAFIZASI,
                        MediaUtilsKt.singletonListOf("koltukKonum")),
                new Pair(ConstantsHolder.ABRP,
                        MediaUtilsKt.singletonListOf("abrp")),
                new Pair(ConstantsHolder.UYGULAMA_KILIDI,
                        MediaUtilsKt.singletonListOf("uygulama_kilidi"))
        });
        // Two levels: category, then a name, then that name's list. For example, NAV_ADRESLERI
        // resolves to "torvetro_nav" with "ev" and "is".
        Map mapVar = CollectionUtils.MapBuilder.mapOf(new Pair[]{
                new Pair(ConstantsHolder.NAV_ADRESLERI, CollectionUtils.MapBuilder.mapOfPair(new Pair("torvetro_nav", ListUtils.listOf("ev", "is")))),
                new Pair(ConstantsHolder.UZAK_EKRAN, CollectionUtils.MapBuilder.mapOfPair(new Pair("torvetro", MediaUtilsKt.singletonListOf("telefondanEkran")))),
                new Pair(ConstantsHolder.KURULUM, CollectionUtils.MapBuilder.mapOfPair(new Pair("torvetro_kurulum", MediaUtilsKt.singletonListOf("tamam2"))))
        });
        remoteScreenKeys = mapVar;
        logKeys = CollectionUtils.MapBuilder.mapOf(new Pair[]{
                new Pair(ConstantsHolder.TANI_DESTEK,
                        MediaUtilsKt.singletonListOf("tani/kurulum.jsonl")),
                new Pair(ConstantsHolder.YEREL_GECMIS,
                        ListUtils.listOf("yolculuklar.json", "yolculuk-suren.json", "yolculuk-birlesimleri.json", "sarjlar.json", "sarj-suren.json", "olaylar.json", "komutlar")),
                new Pair(ConstantsHolder.KAYITLAR,
                        ListUtils.listOf("Torvetro", "dashcam", "kayitlar", "klipler", "kayit")),
                new Pair(ConstantsHolder.OTOMASYONLAR,
                        ListUtils.listOf("otomasyon", "sinyal-gecmisi.jsonl"))
        });
        clipKeys = CollectionUtils.MapBuilder.mapOfPair(new Pair(ConstantsHolder.KAYITLAR,
                ListUtils.listOf("klip-kopya", "klip-uyumlu", "klip-etiketli")));
        commandKeys = CollectionUtils.MapBuilder.mapOfPair(new Pair(ConstantsHolder.YEREL_GECMIS,
                MediaUtilsKt.singletonListOf("komutlar")));
        dbKeys = CollectionUtils.MapBuilder.mapOfPair(new Pair(ConstantsHolder.YEREL_GECMIS,
                MediaUtilsKt.singletonListOf("bulut-gecmis.db")));
        CollectionUtils.MapBuilder.mapOf(new Pair[]{
                new Pair(CarItem.LISANS, MediaUtilsKt.singletonListOf("torvetro_lisans")),
                new Pair(CarItem.ARAC_MODELI, ListUtils.listOf("torvetro_model", "torvetro_yetenek")),
                new Pair(CarItem.ARAC_RENGI, MediaUtilsKt.singletonListOf("torvetro_model")),
                new Pair(CarItem.DONANIM, ListUtils.listOf("torvetro_model", "torvetro_yetenek")),
                new Pair(CarItem.DIL, MediaUtilsKt.singletonListOf("torvetro")),
                new Pair(CarItem.ANA_EKRAN_DUZENI, ListUtils.listOf("torvetro_anaekran", "torvetro_sahne", "torvetro_yol")),
                new Pair(CarItem.KADRAN_DUZENI, ListUtils.listOf("kadran", "gosterge")),
                new Pair(CarItem.KAYIT_PLANI, ListUtils.listOf("kayit_plani", "dashcam", "nobet", "kayit-yeri")),
                new Pair(CarItem.ALT_CUBUK, MediaUtilsKt.singletonListOf("altCubuk"))
        });
        CollectionUtils.MapBuilder.mapOfPair(new Pair(CarItem.DIL, CollectionUtils.MapBuilder.mapOfPair(new Pair("torvetro", MediaUtilsKt.singletonListOf("dil")))));
    }
}
