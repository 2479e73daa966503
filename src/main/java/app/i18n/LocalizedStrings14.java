/*
 * Builds, once when the class is initialized, a two-level lookup table of translated strings and
 * hands it out through TranslationSource.getTranslations. The outer map is keyed by a two-letter
 * language tag, thirteen in all from "tr" to "zh". Each value is an inner map from a dotted "us."
 * key to the text in that language. Every inner map carries the same fourteen keys, so switching
 * language leaves the key set unchanged. The static block fills the shared locales field, and
 * getTranslations only casts and returns that one object, so every caller reads the same table.
 */
package app.i18n;

import java.util.Map;

import app.i18n.MapFactory;
import kotlin.Pair;

/**
 * Instances hold no fields of their own; the only state is the static table. INSTANCE and any
 * other instance made through the implicit public constructor therefore return the identical map
 * from getTranslations.
 */
public final class LocalizedStrings14 implements TranslationSource {
    /**
     * Static initializers run in source order, so this object is constructed before the static
     * block below has assigned locales, while that field is still null. The implicit constructor
     * never reads locales, so construction does not depend on the table. Code added to a
     * constructor that called getTranslations would get null instead of the map.
     */
    public static final LocalizedStrings14 INSTANCE = new LocalizedStrings14();
    /**
     * Declared as Object rather than a Map type, so its generic shape comes back only through the
     * cast in getTranslations. As a static final field it must be definitely assigned exactly once
     * during class initialization. The static block does this on its single path; a second
     * assignment, or a path that skipped it, would fail to compile.
     */
    public static final Object locales;
    static {
        Map m0 = MapFactory.mapOf(
            // tr
            new Pair("tr", MapFactory.mapOf(
                new Pair("us.baslik", "Uzaktan ses \u00b7 deneysel"),
                new Pair("us.dinle", "Kabin sesini dinle"),
                new Pair("us.konus", "Telefondan araca konu\u015f"),
                new Pair("us.not", "\u0130ki se\u00e7im de iste\u011fe ba\u011fl\u0131d\u0131r. \u00d6nce ara\u00e7taki ilgili izni a\u00e7\u0131n. M\u00fczik ve radyo durmaz; telefondan gelen ses onlarla birlikte \u00e7alar. Kapal\u0131 ara\u00e7ta ses a\u00e7\u0131lmaz. Yay\u0131n s\u00fcrerken a\u00e7\u0131p kapatabilirsiniz. Ses de internet paketinizi kullan\u0131r."),
                new Pair("us.kanal", "Telefon sesini navigasyon kanal\u0131ndan \u00e7al"),
                new Pair("us.kanalNot", "Kapal\u0131yken medya kanal\u0131 kullan\u0131l\u0131r. Navigasyon kanal\u0131 olmayan ara\u00e7ta yine medya kullan\u0131l\u0131r. De\u011fi\u015fiklik bir sonraki canl\u0131 izlemede ge\u00e7erli olur."),
                new Pair("us.isaretDinle", "G\u00f6r\u00fcnt\u00fc ve kabin sesi \u00b7 Durdur"),
                new Pair("us.isaretKonus", "G\u00f6r\u00fcnt\u00fc ve konu\u015fma \u00b7 Durdur"),
                new Pair("us.isaretIkisi", "G\u00f6r\u00fcnt\u00fc ve iki y\u00f6nl\u00fc ses \u00b7 Durdur"),
                new Pair("us.sesBekliyor", "Sesi duymak i\u00e7in dokunun"),
                new Pair("us.dinleniyor", "Kabin ses kanal\u0131 a\u00e7\u0131k"),
                new Pair("us.sesiAc", "Sesi a\u00e7"),
                new Pair("us.mikrofonAcik", "Telefon mikrofonu a\u00e7\u0131k"),
                new Pair("us.bitti", "Ses oturumu sona erdi. Ara\u00e7 izinlerini ve ba\u011flant\u0131y\u0131 kontrol edin.")
            )),
            // en
            new Pair("en", MapFactory.mapOf(
                new Pair("us.baslik", "Remote audio \u00b7 experimental"),
                new Pair("us.dinle", "Listen to cabin audio"),
                new Pair("us.konus", "Talk to the car"),
                new Pair("us.not", "Both options are optional. Enable each permission in the car first. Music and radio keep playing; phone audio plays alongside them. Audio does not open with the car off. You can switch them during the stream. Audio also uses your data plan."),
                new Pair("us.kanal", "Play phone audio on the navigation channel"),
                new Pair("us.kanalNot", "When off, the media channel is used. Cars without a navigation channel also use media. Applies from the next live view."),
                new Pair("us.isaretDinle", "Video and cabin audio \u00b7 Stop"),
                new Pair("us.isaretKonus", "Video and phone audio \u00b7 Stop"),
                new Pair("us.isaretIkisi", "Video and two-way audio \u00b7 Stop"),
                new Pair("us.sesBekliyor", "Tap to hear audio"),
                new Pair("us.dinleniyor", "Cabin audio channel open"),
                new Pair("us.sesiAc", "Play audio"),
                new Pair("us.mikrofonAcik", "Phone microphone on"),
                new Pair("us.bitti", "Audio session ended. Check the car permissions and connection.")
            )),
            // de
            new Pair("de", MapFactory.mapOf(
                new Pair("us.baslik", "Fernzugriff auf Ton \u00b7 experimentell"),
                new Pair("us.dinle", "Innenraum anh\u00f6ren"),
                new Pair("us.konus", "Zum Auto sprechen"),
                new Pair("us.not", "Beide Optionen sind freiwillig. Erlauben Sie jede zuerst im Auto. Musik und Radio laufen weiter; der Ton vom Telefon wird dazu abgespielt. Bei ausgeschaltetem Auto \u00f6ffnet sich kein Ton. W\u00e4hrend der \u00dcbertragung umschaltbar. Ton verbraucht ebenfalls Datenvolumen."),
                new Pair("us.kanal", "Telefonton \u00fcber den Navigationskanal abspielen"),
                new Pair("us.kanalNot", "Aus: Der Medienkanal wird verwendet. Autos ohne Navigationskanal nutzen ebenfalls Medien. Gilt ab der n\u00e4chsten Live-Ansicht."),
                new Pair("us.isaretDinle", "Video und Innenraumton \u00b7 Stoppen"),
                new Pair("us.isaretKonus", "Video und Telefonton \u00b7 Stoppen"),
                new Pair("us.isaretIkisi", "Video und Ton in beide Richtungen \u00b7 Stoppen"),
                new Pair("us.sesBekliyor", "Tippen, um den Ton zu h\u00f6ren"),
                new Pair("us.dinleniyor", "Tonkanal zum Innenraum offen"),
                new Pair("us.sesiAc", "Ton abspielen"),
                new Pair("us.mikrofonAcik", "Telefonmikrofon an"),
                new Pair("us.bitti", "Tonsitzung beendet. Berechtigungen im Auto und Verbindung pr\u00fcfen.")
            )),
            // pt
            new Pair("pt", MapFactory.mapOf(
                new Pair("us.baslik", "\u00c1udio remoto \u00b7 experimental"),
                new Pair("us.dinle", "Ouvir o habit\u00e1culo"),
                new Pair("us.konus", "Falar para o carro"),
                new Pair("us.not", "As duas op\u00e7\u00f5es s\u00e3o facultativas. Autorize cada uma primeiro no carro. A m\u00fasica e o r\u00e1dio continuam a tocar; o \u00e1udio do telefone toca junto. Com o carro desligado o \u00e1udio n\u00e3o abre. Pode ligar e desligar durante a transmiss\u00e3o. O \u00e1udio tamb\u00e9m consome dados m\u00f3veis."),
                new Pair("us.kanal", "Tocar o \u00e1udio do telefone no canal de navega\u00e7\u00e3o"),
                new Pair("us.kanalNot", "Desligado: \u00e9 usado o canal de multim\u00e9dia. Carros sem canal de navega\u00e7\u00e3o tamb\u00e9m usam multim\u00e9dia. Aplica-se na pr\u00f3xima visualiza\u00e7\u00e3o ao vivo."),
                new Pair("us.isaretDinle", "V\u00eddeo e som do habit\u00e1culo \u00b7 Parar"),
                new Pair("us.isaretKonus", "V\u00eddeo e \u00e1udio do telefone \u00b7 Parar"),
                new Pair("us.isaretIkisi", "V\u00eddeo, escuta e fala \u00b7 Parar"),
                new Pair("us.sesBekliyor", "Toque para ouvir o \u00e1udio"),
                new Pair("us.dinleniyor", "Canal de \u00e1udio do habit\u00e1culo aberto"),
                new Pair("us.sesiAc", "Reproduzir \u00e1udio"),
                new Pair("us.mikrofonAcik", "Microfone do telefone ligado"),
                new Pair("us.bitti", "Sess\u00e3o de \u00e1udio terminada. Verifique as permiss\u00f5es no carro e a liga\u00e7\u00e3o.")
            )),
            // pl
            new Pair("pl", MapFactory.mapOf(
                new Pair("us.baslik", "Zdalny d\u017awi\u0119k \u00b7 eksperymentalnie"),
                new Pair("us.dinle", "S\u0142uchaj d\u017awi\u0119ku w kabinie"),
                new Pair("us.konus", "M\u00f3w do samochodu"),
                new Pair("us.not", "Obie opcje s\u0105 dobrowolne. Najpierw w\u0142\u0105cz ka\u017cd\u0105 zgod\u0119 w samochodzie. Muzyka i radio graj\u0105 dalej; d\u017awi\u0119k z telefonu gra razem z nimi. Przy wy\u0142\u0105czonym aucie d\u017awi\u0119k si\u0119 nie w\u0142\u0105cza. Mo\u017cna je prze\u0142\u0105cza\u0107 w trakcie transmisji. D\u017awi\u0119k te\u017c zu\u017cywa pakiet danych."),
                new Pair("us.kanal", "Odtwarzaj d\u017awi\u0119k z telefonu kana\u0142em nawigacji"),
                new Pair("us.kanalNot", "Wy\u0142\u0105czone: u\u017cywany jest kana\u0142 multimedi\u00f3w. Auta bez kana\u0142u nawigacji te\u017c u\u017cywaj\u0105 multimedi\u00f3w. Obowi\u0105zuje od nast\u0119pnego podgl\u0105du na \u017cywo."),
                new Pair("us.isaretDinle", "Obraz i d\u017awi\u0119k kabiny \u00b7 Zatrzymaj"),
                new Pair("us.isaretKonus", "Obraz i d\u017awi\u0119k z telefonu \u00b7 Zatrzymaj"),
                new Pair("us.isaretIkisi", "Obraz, nas\u0142uch i rozmowa \u00b7 Zatrzymaj"),
                new Pair("us.sesBekliyor", "Dotknij, aby us\u0142ysze\u0107 d\u017awi\u0119k"),
                new Pair("us.dinleniyor", "Kana\u0142 d\u017awi\u0119ku kabiny otwarty"),
                new Pair("us.sesiAc", "Odtw\u00f3rz d\u017awi\u0119k"),
                new Pair("us.mikrofonAcik", "Mikrofon telefonu w\u0142\u0105czony"),
                new Pair("us.bitti", "Sesja d\u017awi\u0119ku zako\u0144czona. Sprawd\u017a zgody w samochodzie i po\u0142\u0105czenie.")
            )),
            // ar
            new Pair("ar", MapFactory.mapOf(
                new Pair("us.baslik", "\u0627\u0644\u0635\u0648\u062a \u0639\u0646 \u0628\u064f\u0639\u062f \u00b7 \u062a\u062c\u0631\u064a\u0628\u064a"),
                new Pair("us.dinle", "\u0627\u0633\u062a\u0645\u0639 \u0625\u0644\u0649 \u0635\u0648\u062a \u0627\u0644\u0645\u0642\u0635\u0648\u0631\u0629"),
                new Pair("us.konus", "\u062a\u062d\u062f\u062b \u0625\u0644\u0649 \u0627\u0644\u0633\u064a\u0627\u0631\u0629"),
                new Pair("us.not", "\u0627\u0644\u062e\u064a\u0627\u0631\u0627\u0646 \u0627\u062e\u062a\u064a\u0627\u0631\u064a\u0627\u0646. \u0641\u0639\u0651\u0644 \u0625\u0630\u0646 \u0643\u0644 \u0645\u0646\u0647\u0645\u0627 \u0641\u064a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0623\u0648\u0644\u064b\u0627. \u062a\u0633\u062a\u0645\u0631 \u0627\u0644\u0645\u0648\u0633\u064a\u0642\u0649 \u0648\u0627\u0644\u0631\u0627\u062f\u064a\u0648\u060c \u0648\u064a\u064f\u0634\u063a\u064e\u0651\u0644 \u0635\u0648\u062a \u0627\u0644\u0647\u0627\u062a\u0641 \u0645\u0639\u0647\u0645\u0627. \u0644\u0627 \u064a\u064f\u0641\u062a\u062d \u0627\u0644\u0635\u0648\u062a \u0648\u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u0637\u0641\u0623\u0629. \u064a\u0645\u0643\u0646 \u062a\u0634\u063a\u064a\u0644\u0647\u0645\u0627 \u0648\u0625\u064a\u0642\u0627\u0641\u0647\u0645\u0627 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0628\u062b. \u0627\u0644\u0635\u0648\u062a \u064a\u0633\u062a\u0647\u0644\u0643 \u0628\u0627\u0642\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0623\u064a\u0636\u064b\u0627."),
                new Pair("us.kanal", "\u062a\u0634\u063a\u064a\u0644 \u0635\u0648\u062a \u0627\u0644\u0647\u0627\u062a\u0641 \u0639\u0628\u0631 \u0642\u0646\u0627\u0629 \u0627\u0644\u0645\u0644\u0627\u062d\u0629"),
                new Pair("us.kanalNot", "\u0639\u0646\u062f \u0627\u0644\u0625\u064a\u0642\u0627\u0641 \u062a\u064f\u0633\u062a\u062e\u062f\u0645 \u0642\u0646\u0627\u0629 \u0627\u0644\u0648\u0633\u0627\u0626\u0637. \u0627\u0644\u0633\u064a\u0627\u0631\u0627\u062a \u0627\u0644\u062a\u064a \u0644\u0627 \u062a\u0645\u0644\u0643 \u0642\u0646\u0627\u0629 \u0645\u0644\u0627\u062d\u0629 \u062a\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0623\u064a\u0636\u064b\u0627. \u064a\u0633\u0631\u064a \u0627\u0644\u062a\u063a\u064a\u064a\u0631 \u0645\u0646 \u0627\u0644\u0628\u062b \u0627\u0644\u0645\u0628\u0627\u0634\u0631 \u0627\u0644\u062a\u0627\u0644\u064a."),
                new Pair("us.isaretDinle", "\u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0648\u0635\u0648\u062a \u0627\u0644\u0645\u0642\u0635\u0648\u0631\u0629 \u00b7 \u0625\u064a\u0642\u0627\u0641"),
                new Pair("us.isaretKonus", "\u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0648\u0635\u0648\u062a \u0627\u0644\u0647\u0627\u062a\u0641 \u00b7 \u0625\u064a\u0642\u0627\u0641"),
                new Pair("us.isaretIkisi", "\u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0648\u0627\u0644\u0627\u0633\u062a\u0645\u0627\u0639 \u0648\u0627\u0644\u062a\u062d\u062f\u062b \u00b7 \u0625\u064a\u0642\u0627\u0641"),
                new Pair("us.sesBekliyor", "\u0627\u0636\u063a\u0637 \u0644\u0633\u0645\u0627\u0639 \u0627\u0644\u0635\u0648\u062a"),
                new Pair("us.dinleniyor", "\u0642\u0646\u0627\u0629 \u0635\u0648\u062a \u0627\u0644\u0645\u0642\u0635\u0648\u0631\u0629 \u0645\u0641\u062a\u0648\u062d\u0629"),
                new Pair("us.sesiAc", "\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0635\u0648\u062a"),
                new Pair("us.mikrofonAcik", "\u0645\u064a\u0643\u0631\u0648\u0641\u0648\u0646 \u0627\u0644\u0647\u0627\u062a\u0641 \u0645\u0641\u0639\u0651\u0644"),
                new Pair("us.bitti", "\u0627\u0646\u062a\u0647\u062a \u062c\u0644\u0633\u0629 \u0627\u0644\u0635\u0648\u062a. \u062a\u062d\u0642\u0642 \u0645\u0646 \u0623\u0630\u0648\u0646\u0627\u062a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0648\u0627\u0644\u0627\u062a\u0635\u0627\u0644.")
            )),
            // ko
            new Pair("ko", MapFactory.mapOf(
                new Pair("us.baslik", "\uc6d0\uaca9 \uc624\ub514\uc624 \u00b7 \uc2e4\ud5d8 \uae30\ub2a5"),
                new Pair("us.dinle", "\uc2e4\ub0b4 \uc18c\ub9ac \ub4e3\uae30"),
                new Pair("us.konus", "\ucc28\ub7c9\uc73c\ub85c \ub9d0\ud558\uae30"),
                new Pair("us.not", "\ub450 \uc635\uc158 \ubaa8\ub450 \uc120\ud0dd \uc0ac\ud56d\uc785\ub2c8\ub2e4. \uba3c\uc800 \ucc28\ub7c9\uc5d0\uc11c \uac01\uac01 \ud5c8\uc6a9\ud558\uc138\uc694. \uc74c\uc545\uacfc \ub77c\ub514\uc624\ub294 \uba48\ucd94\uc9c0 \uc54a\uc73c\uba70 \ud734\ub300\ud3f0 \uc18c\ub9ac\uac00 \ud568\uaed8 \uc7ac\uc0dd\ub429\ub2c8\ub2e4. \uc2dc\ub3d9\uc774 \uaebc\uc838 \uc788\uc73c\uba74 \uc18c\ub9ac\uac00 \uc5f4\ub9ac\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ubc29\uc1a1 \uc911\uc5d0\ub3c4 \ucf1c\uace0 \ub04c \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc624\ub514\uc624\ub3c4 \ub370\uc774\ud130\ub97c \uc0ac\uc6a9\ud569\ub2c8\ub2e4."),
                new Pair("us.kanal", "\ud734\ub300\ud3f0 \uc18c\ub9ac\ub97c \ub0b4\ube44\uac8c\uc774\uc158 \ucc44\ub110\ub85c \uc7ac\uc0dd"),
                new Pair("us.kanalNot", "\ub044\uba74 \ubbf8\ub514\uc5b4 \ucc44\ub110\uc744 \uc0ac\uc6a9\ud569\ub2c8\ub2e4. \ub0b4\ube44\uac8c\uc774\uc158 \ucc44\ub110\uc774 \uc5c6\ub294 \ucc28\ub7c9\ub3c4 \ubbf8\ub514\uc5b4\ub97c \uc0ac\uc6a9\ud569\ub2c8\ub2e4. \ub2e4\uc74c \uc2e4\uc2dc\uac04 \ubcf4\uae30\ubd80\ud130 \uc801\uc6a9\ub429\ub2c8\ub2e4."),
                new Pair("us.isaretDinle", "\uc601\uc0c1\uacfc \uc2e4\ub0b4 \uc18c\ub9ac \u00b7 \uc911\uc9c0"),
                new Pair("us.isaretKonus", "\uc601\uc0c1\uacfc \uc804\ud654 \uc74c\uc131 \u00b7 \uc911\uc9c0"),
                new Pair("us.isaretIkisi", "\uc601\uc0c1\uacfc \uc591\ubc29\ud5a5 \uc624\ub514\uc624 \u00b7 \uc911\uc9c0"),
                new Pair("us.sesBekliyor", "\uc18c\ub9ac\ub97c \ub4e4\uc73c\ub824\uba74 \ub204\ub974\uc138\uc694"),
                new Pair("us.dinleniyor", "\uc2e4\ub0b4 \uc624\ub514\uc624 \ucc44\ub110 \uc5f4\ub9bc"),
                new Pair("us.sesiAc", "\uc18c\ub9ac \uc7ac\uc0dd"),
                new Pair("us.mikrofonAcik", "\uc804\ud654 \ub9c8\uc774\ud06c \ucf1c\uc9d0"),
                new Pair("us.bitti", "\uc624\ub514\uc624 \uc138\uc158\uc774 \uc885\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ucc28\ub7c9 \uad8c\ud55c\uacfc \uc5f0\uacb0\uc744 \ud655\uc778\ud558\uc138\uc694.")
            )),
            // nl
            new Pair("nl", MapFactory.mapOf(
                new Pair("us.baslik", "Audio op afstand \u00b7 experimenteel"),
                new Pair("us.dinle", "Luister naar het geluid in de auto"),
                new Pair("us.konus", "Praat vanaf je telefoon naar de auto"),
                new Pair("us.not", "Beide opties zijn optioneel. Zet eerst de bijbehorende toestemming aan in de auto. Muziek en radio blijven spelen; het geluid van de telefoon speelt erbij. Bij een uitgeschakelde auto gaat geluid niet open. Je kunt ze aan- en uitzetten terwijl de uitzending loopt. Geluid gebruikt ook je databundel."),
                new Pair("us.kanal", "Telefoongeluid via het navigatiekanaal afspelen"),
                new Pair("us.kanalNot", "Uit: het mediakanaal wordt gebruikt. Auto\u2019s zonder navigatiekanaal gebruiken ook media. Geldt vanaf de volgende live weergave."),
                new Pair("us.isaretDinle", "Beeld en geluid in de auto \u00b7 Stoppen"),
                new Pair("us.isaretKonus", "Beeld en spraak \u00b7 Stoppen"),
                new Pair("us.isaretIkisi", "Beeld en geluid in twee richtingen \u00b7 Stoppen"),
                new Pair("us.sesBekliyor", "Tik om het geluid te horen"),
                new Pair("us.dinleniyor", "Geluidskanaal van de auto is open"),
                new Pair("us.sesiAc", "Geluid aanzetten"),
                new Pair("us.mikrofonAcik", "Telefoonmicrofoon staat aan"),
                new Pair("us.bitti", "Geluidssessie is be\u00ebindigd. Controleer de machtigingen van de auto en de verbinding.")
            )),
            // es
            new Pair("es", MapFactory.mapOf(
                new Pair("us.baslik", "Audio remoto \u00b7 experimental"),
                new Pair("us.dinle", "Escuchar el habit\u00e1culo"),
                new Pair("us.konus", "Hablar al coche desde el tel\u00e9fono"),
                new Pair("us.not", "Ambas opciones son opcionales. Activa primero el permiso correspondiente en el coche. La m\u00fasica y la radio siguen sonando; el audio del tel\u00e9fono suena junto a ellas. Con el coche apagado el audio no se abre. Puedes activarlas y desactivarlas durante la emisi\u00f3n. El audio tambi\u00e9n consume tus datos m\u00f3viles."),
                new Pair("us.kanal", "Reproducir el audio del tel\u00e9fono por el canal de navegaci\u00f3n"),
                new Pair("us.kanalNot", "Desactivado: se usa el canal multimedia. Los coches sin canal de navegaci\u00f3n tambi\u00e9n usan multimedia. Se aplica desde la pr\u00f3xima vista en directo."),
                new Pair("us.isaretDinle", "V\u00eddeo y audio del habit\u00e1culo \u00b7 Detener"),
                new Pair("us.isaretKonus", "V\u00eddeo y voz \u00b7 Detener"),
                new Pair("us.isaretIkisi", "V\u00eddeo y audio bidireccional \u00b7 Detener"),
                new Pair("us.sesBekliyor", "Toca para o\u00edr el audio"),
                new Pair("us.dinleniyor", "Canal de audio del habit\u00e1culo abierto"),
                new Pair("us.sesiAc", "Activar audio"),
                new Pair("us.mikrofonAcik", "Micr\u00f3fono del tel\u00e9fono activado"),
                new Pair("us.bitti", "La sesi\u00f3n de audio ha terminado. Comprueba los permisos del coche y la conexi\u00f3n.")
            )),
            // fr
            new Pair("fr", MapFactory.mapOf(
                new Pair("us.baslik", "Audio \u00e0 distance \u00b7 exp\u00e9rimental"),
                new Pair("us.dinle", "\u00c9couter l\u2019habitacle"),
                new Pair("us.konus", "Parler \u00e0 la voiture depuis le t\u00e9l\u00e9phone"),
                new Pair("us.not", "Les deux options sont facultatives. Activez d\u2019abord l\u2019autorisation correspondante dans la voiture. La musique et la radio continuent ; l\u2019audio du t\u00e9l\u00e9phone joue en m\u00eame temps. Voiture \u00e9teinte, l\u2019audio ne s\u2019ouvre pas. Vous pouvez les activer ou les couper pendant la diffusion. L\u2019audio consomme aussi votre forfait de donn\u00e9es."),
                new Pair("us.kanal", "Lire l\u2019audio du t\u00e9l\u00e9phone sur le canal de navigation"),
                new Pair("us.kanalNot", "D\u00e9sactiv\u00e9 : le canal multim\u00e9dia est utilis\u00e9. Les voitures sans canal de navigation utilisent aussi le multim\u00e9dia. S\u2019applique \u00e0 partir du prochain direct."),
                new Pair("us.isaretDinle", "Vid\u00e9o et son de l\u2019habitacle \u00b7 Arr\u00eater"),
                new Pair("us.isaretKonus", "Vid\u00e9o et voix \u00b7 Arr\u00eater"),
                new Pair("us.isaretIkisi", "Vid\u00e9o et son bidirectionnel \u00b7 Arr\u00eater"),
                new Pair("us.sesBekliyor", "Touchez pour entendre le son"),
                new Pair("us.dinleniyor", "Canal audio de l\u2019habitacle ouvert"),
                new Pair("us.sesiAc", "Activer le son"),
                new Pair("us.mikrofonAcik", "Micro du t\u00e9l\u00e9phone activ\u00e9"),
                new Pair("us.bitti", "La session audio est termin\u00e9e. V\u00e9rifiez les autorisations de la voiture et la connexion.")
            )),
            // ru
            new Pair("ru", MapFactory.mapOf(
                new Pair("us.baslik", "\u0423\u0434\u0430\u043b\u0451\u043d\u043d\u044b\u0439 \u0437\u0432\u0443\u043a \u00b7 \u044d\u043a\u0441\u043f\u0435\u0440\u0438\u043c\u0435\u043d\u0442"),
                new Pair("us.dinle", "\u0421\u043b\u0443\u0448\u0430\u0442\u044c \u0441\u0430\u043b\u043e\u043d"),
                new Pair("us.konus", "\u0413\u043e\u0432\u043e\u0440\u0438\u0442\u044c \u0432 \u0441\u0430\u043b\u043e\u043d \u0441 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430"),
                new Pair("us.not", "\u041e\u0431\u0435 \u043e\u043f\u0446\u0438\u0438 \u043d\u0435\u043e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u044b. \u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u044e\u0449\u0435\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u0432 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435. \u041c\u0443\u0437\u044b\u043a\u0430 \u0438 \u0440\u0430\u0434\u0438\u043e \u043d\u0435 \u043e\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u044e\u0442\u0441\u044f; \u0437\u0432\u0443\u043a \u0441 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430 \u0438\u0433\u0440\u0430\u0435\u0442 \u0432\u043c\u0435\u0441\u0442\u0435 \u0441 \u043d\u0438\u043c\u0438. \u041f\u0440\u0438 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u043e\u043c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435 \u0437\u0432\u0443\u043a \u043d\u0435 \u043e\u0442\u043a\u0440\u044b\u0432\u0430\u0435\u0442\u0441\u044f. \u0418\u0445 \u043c\u043e\u0436\u043d\u043e \u0432\u043a\u043b\u044e\u0447\u0430\u0442\u044c \u0438 \u0432\u044b\u043a\u043b\u044e\u0447\u0430\u0442\u044c \u0432\u043e \u0432\u0440\u0435\u043c\u044f \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u0438. \u0417\u0432\u0443\u043a \u0442\u043e\u0436\u0435 \u0440\u0430\u0441\u0445\u043e\u0434\u0443\u0435\u0442 \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0439 \u0442\u0440\u0430\u0444\u0438\u043a."),
                new Pair("us.kanal", "\u0412\u043e\u0441\u043f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0438\u0442\u044c \u0437\u0432\u0443\u043a \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430 \u0447\u0435\u0440\u0435\u0437 \u043a\u0430\u043d\u0430\u043b \u043d\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u0438"),
                new Pair("us.kanalNot", "\u0415\u0441\u043b\u0438 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u043e, \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0441\u044f \u043c\u0435\u0434\u0438\u0430\u043a\u0430\u043d\u0430\u043b. \u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0438 \u0431\u0435\u0437 \u043a\u0430\u043d\u0430\u043b\u0430 \u043d\u0430\u0432\u0438\u0433\u0430\u0446\u0438\u0438 \u0442\u043e\u0436\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u044e\u0442 \u043c\u0435\u0434\u0438\u0430. \u0414\u0435\u0439\u0441\u0442\u0432\u0443\u0435\u0442 \u0441\u043e \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u0433\u043e \u043f\u0440\u043e\u0441\u043c\u043e\u0442\u0440\u0430."),
                new Pair("us.isaretDinle", "\u0412\u0438\u0434\u0435\u043e \u0438 \u0437\u0432\u0443\u043a \u0441\u0430\u043b\u043e\u043d\u0430 \u00b7 \u0421\u0442\u043e\u043f"),
                new Pair("us.isaretKonus", "\u0412\u0438\u0434\u0435\u043e \u0438 \u0433\u043e\u043b\u043e\u0441 \u00b7 \u0421\u0442\u043e\u043f"),
                new Pair("us.isaretIkisi", "\u0412\u0438\u0434\u0435\u043e \u0438 \u0434\u0432\u0443\u0441\u0442\u043e\u0440\u043e\u043d\u043d\u0438\u0439 \u0437\u0432\u0443\u043a \u00b7 \u0421\u0442\u043e\u043f"),
                new Pair("us.sesBekliyor", "\u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u0443\u0441\u043b\u044b\u0448\u0430\u0442\u044c \u0437\u0432\u0443\u043a"),
                new Pair("us.dinleniyor", "\u0410\u0443\u0434\u0438\u043e\u043a\u0430\u043d\u0430\u043b \u0441\u0430\u043b\u043e\u043d\u0430 \u043e\u0442\u043a\u0440\u044b\u0442"),
                new Pair("us.sesiAc", "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0437\u0432\u0443\u043a"),
                new Pair("us.mikrofonAcik", "\u041c\u0438\u043a\u0440\u043e\u0444\u043e\u043d \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430 \u0432\u043a\u043b\u044e\u0447\u0451\u043d"),
                new Pair("us.bitti", "\u0410\u0443\u0434\u0438\u043e\u0441\u0435\u0430\u043d\u0441 \u0437\u0430\u0432\u0435\u0440\u0448\u0451\u043d. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u0438 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435.")
            )),
            // th
            new Pair("th", MapFactory.mapOf(
                new Pair("us.baslik", "\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e23\u0e30\u0e22\u0e30\u0e44\u0e01\u0e25 \u00b7 \u0e17\u0e14\u0e25\u0e2d\u0e07"),
                new Pair("us.dinle", "\u0e1f\u0e31\u0e07\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e43\u0e19\u0e2b\u0e49\u0e2d\u0e07\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23"),
                new Pair("us.konus", "\u0e1e\u0e39\u0e14\u0e08\u0e32\u0e01\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e23\u0e16"),
                new Pair("us.not", "\u0e17\u0e31\u0e49\u0e07\u0e2a\u0e2d\u0e07\u0e15\u0e31\u0e27\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e40\u0e1b\u0e47\u0e19\u0e15\u0e31\u0e27\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e40\u0e2a\u0e23\u0e34\u0e21 \u0e40\u0e1b\u0e34\u0e14\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e17\u0e35\u0e48\u0e40\u0e01\u0e35\u0e48\u0e22\u0e27\u0e02\u0e49\u0e2d\u0e07\u0e43\u0e19\u0e23\u0e16\u0e01\u0e48\u0e2d\u0e19 \u0e40\u0e1e\u0e25\u0e07\u0e41\u0e25\u0e30\u0e27\u0e34\u0e17\u0e22\u0e38\u0e44\u0e21\u0e48\u0e2b\u0e22\u0e38\u0e14 \u0e40\u0e2a\u0e35\u0e22\u0e07\u0e08\u0e32\u0e01\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e08\u0e30\u0e40\u0e25\u0e48\u0e19\u0e44\u0e1b\u0e1e\u0e23\u0e49\u0e2d\u0e21\u0e01\u0e31\u0e19 \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e23\u0e16\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e08\u0e30\u0e44\u0e21\u0e48\u0e40\u0e1b\u0e34\u0e14 \u0e40\u0e1b\u0e34\u0e14\u0e2b\u0e23\u0e37\u0e2d\u0e1b\u0e34\u0e14\u0e44\u0e14\u0e49\u0e23\u0e30\u0e2b\u0e27\u0e48\u0e32\u0e07\u0e16\u0e48\u0e32\u0e22\u0e17\u0e2d\u0e14 \u0e40\u0e2a\u0e35\u0e22\u0e07\u0e01\u0e47\u0e43\u0e0a\u0e49\u0e41\u0e1e\u0e47\u0e01\u0e40\u0e01\u0e08\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e14\u0e49\u0e27\u0e22"),
                new Pair("us.kanal", "\u0e40\u0e25\u0e48\u0e19\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e1c\u0e48\u0e32\u0e19\u0e0a\u0e48\u0e2d\u0e07\u0e19\u0e33\u0e17\u0e32\u0e07"),
                new Pair("us.kanalNot", "\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e1b\u0e34\u0e14\u0e08\u0e30\u0e43\u0e0a\u0e49\u0e0a\u0e48\u0e2d\u0e07\u0e2a\u0e37\u0e48\u0e2d \u0e23\u0e16\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e21\u0e35\u0e0a\u0e48\u0e2d\u0e07\u0e19\u0e33\u0e17\u0e32\u0e07\u0e01\u0e47\u0e43\u0e0a\u0e49\u0e0a\u0e48\u0e2d\u0e07\u0e2a\u0e37\u0e48\u0e2d\u0e40\u0e0a\u0e48\u0e19\u0e01\u0e31\u0e19 \u0e21\u0e35\u0e1c\u0e25\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e01\u0e32\u0e23\u0e14\u0e39\u0e2a\u0e14\u0e04\u0e23\u0e31\u0e49\u0e07\u0e16\u0e31\u0e14\u0e44\u0e1b"),
                new Pair("us.isaretDinle", "\u0e20\u0e32\u0e1e\u0e41\u0e25\u0e30\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e43\u0e19\u0e2b\u0e49\u0e2d\u0e07\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23 \u00b7 \u0e2b\u0e22\u0e38\u0e14"),
                new Pair("us.isaretKonus", "\u0e20\u0e32\u0e1e\u0e41\u0e25\u0e30\u0e01\u0e32\u0e23\u0e1e\u0e39\u0e14 \u00b7 \u0e2b\u0e22\u0e38\u0e14"),
                new Pair("us.isaretIkisi", "\u0e20\u0e32\u0e1e\u0e41\u0e25\u0e30\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e2a\u0e2d\u0e07\u0e17\u0e32\u0e07 \u00b7 \u0e2b\u0e22\u0e38\u0e14"),
                new Pair("us.sesBekliyor", "\u0e41\u0e15\u0e30\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e1f\u0e31\u0e07\u0e40\u0e2a\u0e35\u0e22\u0e07"),
                new Pair("us.dinleniyor", "\u0e0a\u0e48\u0e2d\u0e07\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e2b\u0e49\u0e2d\u0e07\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48"),
                new Pair("us.sesiAc", "\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e2a\u0e35\u0e22\u0e07"),
                new Pair("us.mikrofonAcik", "\u0e44\u0e21\u0e42\u0e04\u0e23\u0e42\u0e1f\u0e19\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48"),
                new Pair("us.bitti", "\u0e40\u0e0b\u0e2a\u0e0a\u0e31\u0e19\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e2a\u0e34\u0e49\u0e19\u0e2a\u0e38\u0e14\u0e41\u0e25\u0e49\u0e27 \u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e43\u0e19\u0e23\u0e16\u0e41\u0e25\u0e30\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d")
            )),
            // zh
            new Pair("zh", MapFactory.mapOf(
                new Pair("us.baslik", "\u8fdc\u7a0b\u97f3\u9891 \u00b7 \u5b9e\u9a8c\u6027"),
                new Pair("us.dinle", "\u6536\u542c\u8f66\u5185\u58f0\u97f3"),
                new Pair("us.konus", "\u4ece\u624b\u673a\u5411\u8f66\u5185\u901a\u8bdd"),
                new Pair("us.not", "\u4e24\u4e2a\u9009\u9879\u5747\u4e3a\u53ef\u9009\u3002\u8bf7\u5148\u5728\u8f66\u4e0a\u5f00\u542f\u76f8\u5e94\u6743\u9650\u3002\u97f3\u4e50\u548c\u6536\u97f3\u673a\u4e0d\u4f1a\u505c\u6b62\uff0c\u624b\u673a\u4f20\u6765\u7684\u58f0\u97f3\u4f1a\u4e0e\u4e4b\u540c\u65f6\u64ad\u653e\u3002\u8f66\u8f86\u7184\u706b\u65f6\u4e0d\u4f1a\u5f00\u542f\u58f0\u97f3\u3002\u76f4\u64ad\u8fc7\u7a0b\u4e2d\u53ef\u968f\u65f6\u5f00\u5173\u3002\u97f3\u9891\u540c\u6837\u4f1a\u6d88\u8017\u4f60\u7684\u6d41\u91cf\u5957\u9910\u3002"),
                new Pair("us.kanal", "\u901a\u8fc7\u5bfc\u822a\u58f0\u9053\u64ad\u653e\u624b\u673a\u58f0\u97f3"),
                new Pair("us.kanalNot", "\u5173\u95ed\u65f6\u4f7f\u7528\u5a92\u4f53\u58f0\u9053\u3002\u6ca1\u6709\u5bfc\u822a\u58f0\u9053\u7684\u8f66\u8f86\u4e5f\u4f7f\u7528\u5a92\u4f53\u58f0\u9053\u3002\u4ece\u4e0b\u4e00\u6b21\u5b9e\u65f6\u67e5\u770b\u8d77\u751f\u6548\u3002"),
                new Pair("us.isaretDinle", "\u753b\u9762\u548c\u8f66\u5185\u58f0\u97f3 \u00b7 \u505c\u6b62"),
                new Pair("us.isaretKonus", "\u753b\u9762\u548c\u901a\u8bdd \u00b7 \u505c\u6b62"),
                new Pair("us.isaretIkisi", "\u753b\u9762\u548c\u53cc\u5411\u97f3\u9891 \u00b7 \u505c\u6b62"),
                new Pair("us.sesBekliyor", "\u70b9\u6309\u6536\u542c\u58f0\u97f3"),
                new Pair("us.dinleniyor", "\u8f66\u5185\u97f3\u9891\u901a\u9053\u5df2\u5f00\u542f"),
                new Pair("us.sesiAc", "\u64ad\u653e\u58f0\u97f3"),
                new Pair("us.mikrofonAcik", "\u624b\u673a\u9ea6\u514b\u98ce\u5df2\u5f00\u542f"),
                new Pair("us.bitti", "\u97f3\u9891\u4f1a\u8bdd\u5df2\u7ed3\u675f\u3002\u8bf7\u68c0\u67e5\u8f66\u8f86\u6743\u9650\u548c\u8fde\u63a5\u3002")
            ))
        );
        // The field is assigned only after the whole nested structure has been built. It therefore
        // goes from null straight to the complete table, and locales never exposes a partly filled
        // outer map.
        locales = m0;
    }

    /**
     * Returns the same object on every call rather than building a new map, so each call costs
     * only a field read and a cast. Example: getTranslations().get("de").get("us.sesiAc") yields
     * "Ton abspielen", and the same key under "en" yields "Play audio". A language tag not among
     * the thirteen, such as "it", has no mapping, and under the Map.get contract the outer lookup
     * returns null. Callers therefore need their own fallback before reading the inner map.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // Generics are erased at run time, so this cast checks only that locales is a Map, and the
        // compiler flags it as unchecked. A non-Map value would throw ClassCastException here. A
        // wrong key or value type inside the map would fail later, at the caller's read, rather
        // than here. If this runs while the class is still initializing, such as from the INSTANCE
        // constructor, null passes the cast and is returned unchanged.
        return (Map<String, Map<String, String>>) locales;
    }
}
