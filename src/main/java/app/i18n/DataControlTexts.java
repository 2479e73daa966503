/*
 * Holds eight localized UI texts for a data-control toggle and regroups them, once during class
 * initialization, from lists keyed by text into a lookup keyed by locale. TEXTS maps each key to
 * 13 strings ordered by locale. The static block walks the 13 locale codes, takes the string at
 * that locale's position from every list, and gathers one key-to-text map per locale into
 * BY_LOCALE. That block reads TEXTS, so it relies on Java running static initializers in source
 * order. The single INSTANCE hands BY_LOCALE out through getTranslations.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Localized copy for the BYD data-control toggle (bvd.*).
 *
 * <p>Each text list holds one entry per locale, in the order of the locale codes used below.</p>
 */
public final class DataControlTexts implements TranslationSource {
    /**
     * The only instance, since the constructor is private. It is created before TEXTS and
     * BY_LOCALE are assigned. That is harmless because the constructor touches neither field, and
     * getTranslations reads BY_LOCALE only when it is called.
     */
    public static final DataControlTexts INSTANCE = new DataControlTexts();

    /**
     * Kotlin's mapOf with several pairs keeps insertion order, so the static block visits the keys
     * in the order written here, and each per-locale map lists them in that same order. Within
     * each list, position 0 belongs to the first locale code in the static block, position 1 to
     * the second, and so on. A string placed in the wrong slot is shown for the wrong locale
     * without any error.
     */
    public static final Map<String, List<String>> TEXTS = MapsKt.mapOf(
            new Pair<>("bvd.baslik", CollectionsKt.listOf(new String[]{"BYD veri denetimini kapat", "Turn off BYD data control",
                    "BYD-Datenkontrolle ausschalten", "Desligar o controlo de dados da BYD",
                    "Wy\u0142\u0105cz kontrol\u0119 danych BYD",
                    "\u0625\u064a\u0642\u0627\u0641 \u0631\u0642\u0627\u0628\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0646 BYD",
                    "BYD \ub370\uc774\ud130 \uc81c\uc5b4 \ub044\uae30", "BYD-datacontrole uitschakelen",
                    "Desactivar el control de datos de BYD", "D\u00e9sactiver le contr\u00f4le des donn\u00e9es BYD",
                    "\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u043a\u043e\u043d\u0442\u0440\u043e\u043b\u044c \u0434\u0430\u043d\u043d\u044b\u0445 BYD",
                    "\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e04\u0e27\u0e1a\u0e04\u0e38\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07 BYD",
                    "\u5173\u95ed BYD \u6d41\u91cf\u7ba1\u63a7"})),
            new Pair<>("bvd.alt", CollectionsKt.listOf(new String[]{"Uygulamalar arac\u0131n internetine \u00e7\u0131kam\u0131yorsa",
                    "If apps can't use the car's internet", "Wenn Apps das Internet des Autos nicht nutzen k\u00f6nnen",
                    "Se as apps n\u00e3o conseguem usar a internet do carro",
                    "Gdy aplikacje nie mog\u0105 korzysta\u0107 z internetu auta",
                    "\u0625\u0630\u0627 \u0644\u0645 \u062a\u062a\u0645\u0643\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0645\u0646 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0625\u0646\u062a\u0631\u0646\u062a \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                    "\uc571\uc774 \ucc28\ub7c9 \uc778\ud130\ub137\uc744 \uc4f0\uc9c0 \ubabb\ud560 \ub54c",
                    "Als apps het internet van de auto niet kunnen gebruiken",
                    "Si las apps no pueden usar el internet del coche",
                    "Si les applis n\u2019acc\u00e8dent pas \u00e0 l\u2019internet de la voiture",
                    "\u0415\u0441\u043b\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u043d\u0435 \u043c\u043e\u0433\u0443\u0442 \u0432\u044b\u0439\u0442\u0438 \u0432 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                    "\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e41\u0e2d\u0e1b\u0e43\u0e0a\u0e49\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49",
                    "\u5e94\u7528\u65e0\u6cd5\u4f7f\u7528\u8f66\u673a\u7f51\u7edc\u65f6"})),
            new Pair<>("bvd.aciklama", CollectionsKt.listOf(new String[]{"BYD'nin veri denetimi, veri paketi dolunca ya da BYD istedi\u011finde Yolda\u015f dahil \u00fc\u00e7\u00fcnc\u00fc taraf uygulamalar\u0131n internetini kesebilir. Kapat\u0131nca BYD'nin kota s\u0131n\u0131r\u0131 kalkar; SIM'den daha \u00e7ok veri harcanabilir. Tam etkisi i\u00e7in arac\u0131 bir kez kapat\u0131p a\u00e7\u0131n. Anahtar\u0131 kapat\u0131nca BYD'nin denetimi geri kurulur.",
                    "BYD's data control can cut the internet for third-party apps, Yolda\u015f included, when the data plan runs out or when BYD asks for it. Turning it off removes BYD's quota limit, so the SIM may use more data. For the full effect, turn the car off and on once. Switching this off restores BYD's control.",
                    "Die BYD-Datenkontrolle kann Drittanbieter-Apps, auch Yolda\u015f, das Internet sperren, wenn das Datenpaket aufgebraucht ist oder BYD es verlangt. Ausgeschaltet entf\u00e4llt BYDs Volumengrenze; die SIM kann mehr Daten verbrauchen. F\u00fcr die volle Wirkung das Auto einmal aus- und einschalten. Beim Ausschalten des Schalters wird die BYD-Kontrolle wiederhergestellt.",
                    "O controlo de dados da BYD pode cortar a internet das apps de terceiros, incluindo o Yolda\u015f, quando o pacote acaba ou quando a BYD o pede. Ao deslig\u00e1-lo, o limite de dados da BYD deixa de se aplicar e o SIM pode gastar mais dados. Para o efeito total, desligue e ligue o carro uma vez. Ao desativar esta op\u00e7\u00e3o, o controlo da BYD \u00e9 reposto.",
                    "Kontrola danych BYD mo\u017ce odci\u0105\u0107 internet aplikacjom zewn\u0119trznym, tak\u017ce Yolda\u015f, gdy pakiet si\u0119 wyczerpie lub gdy BYD tego za\u017c\u0105da. Po wy\u0142\u0105czeniu limit BYD przestaje dzia\u0142a\u0107, a karta SIM mo\u017ce zu\u017cy\u0107 wi\u0119cej danych. Aby zadzia\u0142a\u0142o w pe\u0142ni, wy\u0142\u0105cz i w\u0142\u0105cz auto raz. Wy\u0142\u0105czenie prze\u0142\u0105cznika przywraca kontrol\u0119 BYD.",
                    "\u0642\u062f \u062a\u0642\u0637\u0639 \u0631\u0642\u0627\u0628\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0646 BYD \u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a \u0639\u0646 \u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0637\u0631\u0641 \u0627\u0644\u062b\u0627\u0644\u062b\u060c \u0648\u0645\u0646\u0647\u0627 Yolda\u015f\u060c \u0639\u0646\u062f \u0646\u0641\u0627\u062f \u0627\u0644\u0628\u0627\u0642\u0629 \u0623\u0648 \u0628\u0637\u0644\u0628 \u0645\u0646 BYD. \u0639\u0646\u062f \u0625\u064a\u0642\u0627\u0641\u0647\u0627 \u064a\u0632\u0648\u0644 \u062d\u062f \u0627\u0644\u062d\u0635\u0629 \u0644\u062f\u0649 BYD \u0648\u0642\u062f \u062a\u0633\u062a\u0647\u0644\u0643 \u0627\u0644\u0634\u0631\u064a\u062d\u0629 \u0628\u064a\u0627\u0646\u0627\u062a \u0623\u0643\u062b\u0631. \u0644\u0644\u062d\u0635\u0648\u0644 \u0639\u0644\u0649 \u0627\u0644\u0623\u062b\u0631 \u0627\u0644\u0643\u0627\u0645\u0644 \u0623\u0637\u0641\u0626 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0648\u0634\u063a\u0651\u0644\u0647\u0627 \u0645\u0631\u0629 \u0648\u0627\u062d\u062f\u0629. \u0639\u0646\u062f \u0625\u064a\u0642\u0627\u0641 \u0647\u0630\u0627 \u0627\u0644\u062e\u064a\u0627\u0631 \u062a\u0639\u0648\u062f \u0631\u0642\u0627\u0628\u0629 BYD.",
                    "BYD \ub370\uc774\ud130 \uc81c\uc5b4\ub294 \uc694\uae08\uc81c\uac00 \uc18c\uc9c4\ub418\uac70\ub098 BYD\uac00 \uc694\uccad\ud558\uba74 Yolda\u015f\ub97c \ud3ec\ud568\ud55c \uc11c\ub4dc\ud30c\ud2f0 \uc571\uc758 \uc778\ud130\ub137\uc744 \ub04a\uc744 \uc218 \uc788\uc5b4\uc694. \ub044\uba74 BYD\uc758 \uc6a9\ub7c9 \uc81c\ud55c\uc774 \uc0ac\ub77c\uc838 SIM \ub370\uc774\ud130\ub97c \ub354 \uc4f8 \uc218 \uc788\uc5b4\uc694. \uc644\uc804\ud788 \uc801\uc6a9\ud558\ub824\uba74 \ucc28\ub7c9\uc744 \ud55c \ubc88 \uaed0\ub2e4 \ucf1c\uc138\uc694. \uc774 \uc2a4\uc704\uce58\ub97c \ub044\uba74 BYD \uc81c\uc5b4\uac00 \ubcf5\uc6d0\ub3fc\uc694.",
                    "De datacontrole van BYD kan het internet van externe apps, ook Yolda\u015f, afsluiten als de databundel op is of als BYD dat vraagt. Uitgeschakeld vervalt de datalimiet van BYD; de simkaart kan meer data gebruiken. Zet de auto voor het volledige effect \u00e9\u00e9n keer uit en aan. Als je dit uitzet, wordt de BYD-controle hersteld.",
                    "El control de datos de BYD puede cortar internet a las apps de terceros, incluida Yolda\u015f, cuando se agota el plan o cuando BYD lo pide. Al desactivarlo desaparece el l\u00edmite de BYD y la SIM puede gastar m\u00e1s datos. Para el efecto completo, apaga y enciende el coche una vez. Al desactivar esta opci\u00f3n se restaura el control de BYD.",
                    "Le contr\u00f4le des donn\u00e9es BYD peut couper internet aux applis tierces, Yolda\u015f compris, quand le forfait est \u00e9puis\u00e9 ou quand BYD le demande. D\u00e9sactiv\u00e9, la limite de BYD dispara\u00eet et la SIM peut consommer plus de donn\u00e9es. Pour un effet complet, \u00e9teignez et rallumez la voiture une fois. D\u00e9sactiver cette option r\u00e9tablit le contr\u00f4le BYD.",
                    "\u041a\u043e\u043d\u0442\u0440\u043e\u043b\u044c \u0434\u0430\u043d\u043d\u044b\u0445 BYD \u043c\u043e\u0436\u0435\u0442 \u043e\u0442\u043a\u043b\u044e\u0447\u0430\u0442\u044c \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0441\u0442\u043e\u0440\u043e\u043d\u043d\u0438\u043c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f\u043c, \u0432\u043a\u043b\u044e\u0447\u0430\u044f Yolda\u015f, \u043a\u043e\u0433\u0434\u0430 \u043f\u0430\u043a\u0435\u0442 \u0438\u0441\u0447\u0435\u0440\u043f\u0430\u043d \u0438\u043b\u0438 \u043f\u043e \u0437\u0430\u043f\u0440\u043e\u0441\u0443 BYD. \u041f\u043e\u0441\u043b\u0435 \u043e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043b\u0438\u043c\u0438\u0442 BYD \u0441\u043d\u0438\u043c\u0430\u0435\u0442\u0441\u044f, \u0438 SIM-\u043a\u0430\u0440\u0442\u0430 \u043c\u043e\u0436\u0435\u0442 \u0440\u0430\u0441\u0445\u043e\u0434\u043e\u0432\u0430\u0442\u044c \u0431\u043e\u043b\u044c\u0448\u0435 \u0434\u0430\u043d\u043d\u044b\u0445. \u0414\u043b\u044f \u043f\u043e\u043b\u043d\u043e\u0433\u043e \u044d\u0444\u0444\u0435\u043a\u0442\u0430 \u043e\u0434\u0438\u043d \u0440\u0430\u0437 \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0438 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c. \u041f\u0440\u0438 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0438 \u044d\u0442\u043e\u0433\u043e \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u0430 \u043a\u043e\u043d\u0442\u0440\u043e\u043b\u044c BYD \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u0442\u0441\u044f.",
                    "\u0e01\u0e32\u0e23\u0e04\u0e27\u0e1a\u0e04\u0e38\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07 BYD \u0e2d\u0e32\u0e08\u0e15\u0e31\u0e14\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15\u0e02\u0e2d\u0e07\u0e41\u0e2d\u0e1b\u0e20\u0e32\u0e22\u0e19\u0e2d\u0e01 \u0e23\u0e27\u0e21\u0e16\u0e36\u0e07 Yolda\u015f \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e41\u0e1e\u0e47\u0e01\u0e40\u0e01\u0e08\u0e2b\u0e21\u0e14\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e21\u0e37\u0e48\u0e2d BYD \u0e2a\u0e31\u0e48\u0e07 \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e1b\u0e34\u0e14\u0e41\u0e25\u0e49\u0e27\u0e02\u0e35\u0e14\u0e08\u0e33\u0e01\u0e31\u0e14\u0e02\u0e2d\u0e07 BYD \u0e08\u0e30\u0e2b\u0e32\u0e22\u0e44\u0e1b\u0e41\u0e25\u0e30\u0e0b\u0e34\u0e21\u0e2d\u0e32\u0e08\u0e43\u0e0a\u0e49\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e32\u0e01\u0e02\u0e36\u0e49\u0e19 \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e21\u0e35\u0e1c\u0e25\u0e40\u0e15\u0e47\u0e21\u0e17\u0e35\u0e48\u0e43\u0e2b\u0e49\u0e14\u0e31\u0e1a\u0e23\u0e16\u0e41\u0e25\u0e49\u0e27\u0e15\u0e34\u0e14\u0e43\u0e2b\u0e21\u0e48\u0e2b\u0e19\u0e36\u0e48\u0e07\u0e04\u0e23\u0e31\u0e49\u0e07 \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e1b\u0e34\u0e14\u0e15\u0e31\u0e27\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e19\u0e35\u0e49 \u0e01\u0e32\u0e23\u0e04\u0e27\u0e1a\u0e04\u0e38\u0e21\u0e02\u0e2d\u0e07 BYD \u0e08\u0e30\u0e01\u0e25\u0e31\u0e1a\u0e21\u0e32",
                    "BYD \u6d41\u91cf\u7ba1\u63a7\u4f1a\u5728\u6d41\u91cf\u5957\u9910\u7528\u5b8c\u6216 BYD \u8981\u6c42\u65f6\u5207\u65ad\u7b2c\u4e09\u65b9\u5e94\u7528\uff08\u5305\u62ec Yolda\u015f\uff09\u7684\u7f51\u7edc\u3002\u5173\u95ed\u540e BYD \u7684\u6d41\u91cf\u9650\u5236\u89e3\u9664\uff0cSIM \u5361\u53ef\u80fd\u6d88\u8017\u66f4\u591a\u6d41\u91cf\u3002\u5982\u9700\u5b8c\u5168\u751f\u6548\uff0c\u8bf7\u5c06\u8f66\u8f86\u7184\u706b\u518d\u542f\u52a8\u4e00\u6b21\u3002\u5173\u95ed\u6b64\u5f00\u5173\u4f1a\u6062\u590d BYD \u7684\u7ba1\u63a7\u3002"})),
            new Pair<>("bvd.durum.kaldirildi", CollectionsKt.listOf(new String[]{"BYD veri denetimi kapal\u0131", "BYD data control is off",
                    "BYD-Datenkontrolle ist aus", "O controlo de dados da BYD est\u00e1 desligado",
                    "Kontrola danych BYD jest wy\u0142\u0105czona",
                    "\u0631\u0642\u0627\u0628\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0646 BYD \u0645\u062a\u0648\u0642\u0641\u0629",
                    "BYD \ub370\uc774\ud130 \uc81c\uc5b4 \uaebc\uc9d0", "BYD-datacontrole staat uit",
                    "El control de datos de BYD est\u00e1 desactivado",
                    "Le contr\u00f4le des donn\u00e9es BYD est d\u00e9sactiv\u00e9",
                    "\u041a\u043e\u043d\u0442\u0440\u043e\u043b\u044c \u0434\u0430\u043d\u043d\u044b\u0445 BYD \u043e\u0442\u043a\u043b\u044e\u0447\u0451\u043d",
                    "\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e04\u0e27\u0e1a\u0e04\u0e38\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07 BYD \u0e41\u0e25\u0e49\u0e27",
                    "BYD \u6d41\u91cf\u7ba1\u63a7\u5df2\u5173\u95ed"})),
            new Pair<>("bvd.durum.kurulu", CollectionsKt.listOf(new String[]{"BYD veri denetimi a\u00e7\u0131k", "BYD data control is on",
                    "BYD-Datenkontrolle ist an", "O controlo de dados da BYD est\u00e1 ligado",
                    "Kontrola danych BYD jest w\u0142\u0105czona",
                    "\u0631\u0642\u0627\u0628\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0646 BYD \u0645\u0641\u0639\u0651\u0644\u0629",
                    "BYD \ub370\uc774\ud130 \uc81c\uc5b4 \ucf1c\uc9d0", "BYD-datacontrole staat aan",
                    "El control de datos de BYD est\u00e1 activado",
                    "Le contr\u00f4le des donn\u00e9es BYD est activ\u00e9",
                    "\u041a\u043e\u043d\u0442\u0440\u043e\u043b\u044c \u0434\u0430\u043d\u043d\u044b\u0445 BYD \u0432\u043a\u043b\u044e\u0447\u0451\u043d",
                    "\u0e01\u0e32\u0e23\u0e04\u0e27\u0e1a\u0e04\u0e38\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07 BYD \u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48",
                    "BYD \u6d41\u91cf\u7ba1\u63a7\u5df2\u5f00\u542f"})),
            new Pair<>("bvd.yardimci", CollectionsKt.listOf(new String[]{"Yolda\u015f yard\u0131mc\u0131s\u0131 ba\u011fl\u0131 de\u011fil; se\u00e7im ba\u011flan\u0131nca uygulan\u0131r.",
                    "The Yolda\u015f helper isn't connected; your choice applies once it connects.",
                    "Der Yolda\u015f-Helfer ist nicht verbunden; die Auswahl gilt, sobald er verbunden ist.",
                    "O assistente Yolda\u015f n\u00e3o est\u00e1 ligado; a escolha aplica-se quando ligar.",
                    "Pomocnik Yolda\u015f nie jest po\u0142\u0105czony; wyb\u00f3r zadzia\u0142a po po\u0142\u0105czeniu.",
                    "\u0645\u0633\u0627\u0639\u062f Yolda\u015f \u063a\u064a\u0631 \u0645\u062a\u0635\u0644\u061b \u064a\u064f\u0637\u0628\u064e\u0651\u0642 \u0627\u062e\u062a\u064a\u0627\u0631\u0643 \u0639\u0646\u062f \u0627\u062a\u0635\u0627\u0644\u0647.",
                    "Yolda\u015f \ub3c4\uc6b0\ubbf8\uac00 \uc5f0\uacb0\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc544\uc694. \uc5f0\uacb0\ub418\uba74 \uc120\ud0dd\uc774 \uc801\uc6a9\ub3fc\uc694.",
                    "De Yolda\u015f-helper is niet verbonden; je keuze geldt zodra hij verbindt.",
                    "El asistente de Yolda\u015f no est\u00e1 conectado; la elecci\u00f3n se aplica al conectarse.",
                    "L\u2019assistant Yolda\u015f n\u2019est pas connect\u00e9 ; le choix s\u2019appliquera \u00e0 la connexion.",
                    "\u041f\u043e\u043c\u043e\u0449\u043d\u0438\u043a Yolda\u015f \u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d; \u0432\u044b\u0431\u043e\u0440 \u043f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u0441\u044f \u043f\u043e\u0441\u043b\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f.",
                    "\u0e15\u0e31\u0e27\u0e0a\u0e48\u0e27\u0e22 Yolda\u015f \u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d \u0e08\u0e30\u0e43\u0e0a\u0e49\u0e15\u0e31\u0e27\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e41\u0e25\u0e49\u0e27",
                    "Yolda\u015f \u52a9\u624b\u672a\u8fde\u63a5\uff1b\u8fde\u63a5\u540e\u5c06\u5e94\u7528\u4f60\u7684\u9009\u62e9\u3002"})),
            new Pair<>("bvd.oneri", CollectionsKt.listOf(new String[]{"Son \u00f6l\u00e7\u00fcm, BYD'nin veri denetiminin Yolda\u015f'\u0131n internetini kesti\u011fini g\u00f6sterdi.",
                    "The last check showed BYD's data control cutting Yolda\u015f's internet.",
                    "Die letzte Messung zeigte, dass die BYD-Datenkontrolle Yolda\u015f das Internet sperrt.",
                    "A \u00faltima verifica\u00e7\u00e3o mostrou que o controlo de dados da BYD est\u00e1 a cortar a internet do Yolda\u015f.",
                    "Ostatni pomiar pokaza\u0142, \u017ce kontrola danych BYD odcina internet Yolda\u015f.",
                    "\u0623\u0638\u0647\u0631 \u0622\u062e\u0631 \u0641\u062d\u0635 \u0623\u0646 \u0631\u0642\u0627\u0628\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0646 BYD \u062a\u0642\u0637\u0639 \u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a \u0639\u0646 Yolda\u015f.",
                    "\ub9c8\uc9c0\ub9c9 \uce21\uc815\uc5d0\uc11c BYD \ub370\uc774\ud130 \uc81c\uc5b4\uac00 Yolda\u015f\uc758 \uc778\ud130\ub137\uc744 \ub04a\ub294 \uac83\uc73c\ub85c \ub098\ud0c0\ub0ac\uc5b4\uc694.",
                    "De laatste meting liet zien dat de BYD-datacontrole het internet van Yolda\u015f afsluit.",
                    "La \u00faltima comprobaci\u00f3n mostr\u00f3 que el control de datos de BYD corta internet a Yolda\u015f.",
                    "La derni\u00e8re mesure a montr\u00e9 que le contr\u00f4le des donn\u00e9es BYD coupe internet \u00e0 Yolda\u015f.",
                    "\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u044f\u044f \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0430 \u043f\u043e\u043a\u0430\u0437\u0430\u043b\u0430, \u0447\u0442\u043e \u043a\u043e\u043d\u0442\u0440\u043e\u043b\u044c \u0434\u0430\u043d\u043d\u044b\u0445 BYD \u043e\u0442\u043a\u043b\u044e\u0447\u0430\u0435\u0442 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 Yolda\u015f.",
                    "\u0e01\u0e32\u0e23\u0e15\u0e23\u0e27\u0e08\u0e04\u0e23\u0e31\u0e49\u0e07\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14\u0e1e\u0e1a\u0e27\u0e48\u0e32\u0e01\u0e32\u0e23\u0e04\u0e27\u0e1a\u0e04\u0e38\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07 BYD \u0e15\u0e31\u0e14\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15\u0e02\u0e2d\u0e07 Yolda\u015f",
                    "\u4e0a\u6b21\u68c0\u6d4b\u663e\u793a BYD \u6d41\u91cf\u7ba1\u63a7\u5207\u65ad\u4e86 Yolda\u015f \u7684\u7f51\u7edc\u3002"})),
            new Pair<>("bvd.bant", CollectionsKt.listOf(new String[]{"Park ba\u011flant\u0131s\u0131n\u0131 BYD'nin veri denetimi kesiyor",
                    "BYD's data control is cutting the parked connection",
                    "Die BYD-Datenkontrolle unterbricht die Parkverbindung",
                    "O controlo de dados da BYD est\u00e1 a cortar a liga\u00e7\u00e3o em estacionamento",
                    "Kontrola danych BYD przerywa po\u0142\u0105czenie na postoju",
                    "\u0631\u0642\u0627\u0628\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0645\u0646 BYD \u062a\u0642\u0637\u0639 \u0627\u062a\u0635\u0627\u0644 \u0627\u0644\u0631\u0643\u0646",
                    "BYD \ub370\uc774\ud130 \uc81c\uc5b4\uac00 \uc8fc\ucc28 \uc911 \uc5f0\uacb0\uc744 \ub04a\uace0 \uc788\uc5b4\uc694",
                    "De BYD-datacontrole verbreekt de parkeerverbinding",
                    "El control de datos de BYD corta la conexi\u00f3n en aparcamiento",
                    "Le contr\u00f4le des donn\u00e9es BYD coupe la connexion en stationnement",
                    "\u041a\u043e\u043d\u0442\u0440\u043e\u043b\u044c \u0434\u0430\u043d\u043d\u044b\u0445 BYD \u043f\u0440\u0435\u0440\u044b\u0432\u0430\u0435\u0442 \u0441\u0432\u044f\u0437\u044c \u043d\u0430 \u043f\u0430\u0440\u043a\u043e\u0432\u043a\u0435",
                    "\u0e01\u0e32\u0e23\u0e04\u0e27\u0e1a\u0e04\u0e38\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07 BYD \u0e15\u0e31\u0e14\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e02\u0e13\u0e30\u0e08\u0e2d\u0e14",
                    "BYD \u6d41\u91cf\u7ba1\u63a7\u6b63\u5728\u5207\u65ad\u9a7b\u8f66\u8fde\u63a5"}))
    );

    /** Locale code to (text key to localized text). */
    public static final Map<String, Map<String, String>> BY_LOCALE;

    static {
        // The position of a code in this list is the index used to pick its string from every
        // TEXTS list. For example "de" is third, so it gets index 2. Adding a locale means
        // appending a string at the same position in all eight lists and raising the size check
        // below to match.
        List<String> locales = CollectionsKt.listOf(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th",
                "zh"});
        // Sized for one pair per locale. collectionSizeOrDefault returns the list's own size, 13
        // here, and falls back to 10 only for an iterable that is not a collection.
        ArrayList<Pair<String, Map<String, String>>> perLocale =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locales, 10));
        // Tracks the position of the current locale in the outer loop, starting at 0 for "tr".
        int index = 0;
        for (String locale : locales) {
            // next is taken before the inner loop and stored back into index only after this
            // locale's map is built, so every key in one pass reads the same position. For
            // example, on the pass for "en", index is 1 and next is 2.
            int next = index + 1;
            // A fresh map for each locale, sized with mapCapacity so the eight keys fit without
            // the map having to grow. Because each locale gets its own map, the per-locale maps
            // share no state.
            LinkedHashMap<String, String> texts = new LinkedHashMap<>(MapsKt.mapCapacity(TEXTS.size()));
            // Copies one string per key, so each locale map ends up with all eight keys.
            for (Map.Entry<String, List<String>> entry : TEXTS.entrySet()) {
                // every key must carry one text per locale
                if (entry.getValue().size() != 13) {
                    // The check runs again on every locale pass, but a list of the wrong length
                    // fails on the first pass, for "tr". Thrown inside a static initializer, this
                    // surfaces as ExceptionInInitializerError the first time the class is used,
                    // and the class then stays unusable. The literal 13 must equal the number of
                    // locale codes, or every lookup fails.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // get(index) picks this locale's slot. Because the length check passed, index lies
                // between 0 and 12 and stays in range.
                texts.put(entry.getKey(), entry.getValue().get(index));
            }
            // The locale code and its finished map are handed to addPair together with perLocale.
            // The raw List cast drops the generic type for this call only. BY_LOCALE is built
            // solely from what perLocale holds once the loop ends.
            ComposeUtil.addPair(locale, texts, (List) perLocale);
            // Advances to the next locale's position. After the last code, "zh", index is 13 and
            // is never read again.
            index = next;
        }
        // toMap turns the collected pairs into the locale lookup. If a locale code appeared twice,
        // the later pair would replace the earlier one.
        BY_LOCALE = MapsKt.toMap(perLocale);
    }

    /**
     * Private, so INSTANCE is the only way to reach this source as an object. The static fields
     * stay directly readable.
     */
    private DataControlTexts() {}

    /**
     * Returns the same BY_LOCALE map object on every call, with no copy and no work beyond reading
     * the field. By the time any caller can reach this method, the class and its static block have
     * finished initializing.
     */
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        return BY_LOCALE;
    }
}
