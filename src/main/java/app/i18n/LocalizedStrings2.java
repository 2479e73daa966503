/*
 * Supplies a fixed table of localized interface strings, indexed first by a two-letter language
 * code and then by a message key, to code that consumes a TranslationSource. The whole table is
 * built once, during class initialization, from nested Maps.mapOf calls over kotlin Pair entries.
 * It is stored in a field typed only as Object, so its nested Map shape reaches the compiler only
 * through the cast in getTranslations. Thirteen language codes are present, and each inner table
 * holds the same six keys. A key that resolves for one of these languages therefore resolves for
 * every other. Callers reach the data through INSTANCE or, since the field is public, directly.
 */
package app.i18n;

import kotlin.Pair;
import app.util.Maps;
import java.util.Map;

public final class LocalizedStrings2 implements TranslationSource {

  /**
   * The one shared object handed to callers that need a TranslationSource. Static fields
   * initialize in source order, so INSTANCE is constructed before translations is assigned. The
   * constructor is empty, so nothing here observes that. Any constructor logic that read
   * translations, though, would see null unless this field were declared after the table. Class
   * initialization runs on first active use, for example the first read of INSTANCE or
   * translations. That single step builds all thirteen inner maps at once, so later lookups do no
   * construction work.
   */
  public static final LocalizedStrings2 INSTANCE = new LocalizedStrings2();

  // Language code -> (string key -> localized text).
  public static final Object translations =
      Maps.mapOf(
          new Pair(
              "tr",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Yolda\u015f haz\u0131rlan\u0131yor\u2026"),
                  new Pair("ol.kapali", "Eri\u015fim kapal\u0131. Sat\u0131n al\u0131n veya kod girin."),
                  new Pair("ol.kodGir", "Kod gir"),
                  new Pair(
                      "ol.kodAciklama",
                      "Sat\u0131n ald\u0131\u011f\u0131n\u0131z kodu burada veya telefonla girebilirsiniz."),
                  new Pair("ol.geri", "Otomatik eri\u015fime d\u00f6n"),
                  new Pair(
                      "ol.resmiSurum",
                      "L\u00fctfen Yolda\u015f\u2019\u0131n resm\u00ee s\u00fcr\u00fcm\u00fcn\u00fc kurun."))),
          new Pair(
              "en",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Getting Yolda\u015f ready\u2026"),
                  new Pair("ol.kapali", "Access is closed. Purchase access or enter a code."),
                  new Pair("ol.kodGir", "Enter code"),
                  new Pair("ol.kodAciklama", "Enter your purchased code here or using your phone."),
                  new Pair("ol.geri", "Back to automatic access"),
                  new Pair("ol.resmiSurum", "Please install the official version of Yolda\u015f."))),
          new Pair(
              "de",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Yolda\u015f wird vorbereitet\u2026"),
                  new Pair("ol.kapali", "Zugang gesperrt. Zugang kaufen oder Code eingeben."),
                  new Pair("ol.kodGir", "Code eingeben"),
                  new Pair(
                      "ol.kodAciklama",
                      "Geben Sie Ihren gekauften Code hier oder mit Ihrem Smartphone ein."),
                  new Pair("ol.geri", "Zur\u00fcck zum automatischen Zugang"),
                  new Pair(
                      "ol.resmiSurum", "Bitte installieren Sie die offizielle Version von Yolda\u015f."))),
          new Pair(
              "pt",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Preparando o Yolda\u015f\u2026"),
                  new Pair("ol.kapali", "Acesso encerrado. Compre o acesso ou digite um c\u00f3digo."),
                  new Pair("ol.kodGir", "Digitar c\u00f3digo"),
                  new Pair("ol.kodAciklama", "Digite o c\u00f3digo adquirido aqui ou pelo celular."),
                  new Pair("ol.geri", "Voltar ao acesso autom\u00e1tico"),
                  new Pair("ol.resmiSurum", "Instale a vers\u00e3o oficial do Yolda\u015f."))),
          new Pair(
              "pl",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Przygotowywanie Yolda\u015f\u2026"),
                  new Pair("ol.kapali", "Dost\u0119p zamkni\u0119ty. Kup dost\u0119p lub wpisz kod."),
                  new Pair("ol.kodGir", "Wpisz kod"),
                  new Pair("ol.kodAciklama", "Wpisz zakupiony kod tutaj lub na telefonie."),
                  new Pair("ol.geri", "Powr\u00f3t do dost\u0119pu automatycznego"),
                  new Pair("ol.resmiSurum", "Zainstaluj oficjaln\u0105 wersj\u0119 Yolda\u015f."))),
          new Pair(
              "ar",
              Maps.mapOf(
                  new Pair(
                      "ol.hazirlaniyor",
                      "\u062c\u0627\u0631\u064d \u062a\u062c\u0647\u064a\u0632 Yolda\u015f\u2026"),
                  new Pair(
                      "ol.kapali",
                      "\u0627\u0644\u0648\u0635\u0648\u0644 \u0645\u063a\u0644\u0642. "
                          + "\u0627\u0634\u062a\u0631\u0650 \u0627\u0644\u0648\u0635\u0648\u0644 "
                          + "\u0623\u0648 \u0623\u062f\u062e\u0644 \u0627\u0644\u0631\u0645\u0632."),
                  new Pair(
                      "ol.kodGir",
                      "\u0625\u062f\u062e\u0627\u0644 \u0627\u0644\u0631\u0645\u0632"),
                  new Pair(
                      "ol.kodAciklama",
                      "\u0623\u062f\u062e\u0644 \u0627\u0644\u0631\u0645\u0632 \u0627\u0644\u0630\u064a"
                          + " \u0627\u0634\u062a\u0631\u064a\u062a\u0647 \u0647\u0646\u0627 "
                          + "\u0623\u0648 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"
                          + " \u0647\u0627\u062a\u0641\u0643."),
                  new Pair(
                      "ol.geri",
                      "\u0627\u0644\u0639\u0648\u062f\u0629 \u0625\u0644\u0649 \u0627\u0644\u0648\u0635\u0648\u0644"
                          + " \u0627\u0644\u062a\u0644\u0642\u0627\u0626\u064a"),
                  new Pair(
                      "ol.resmiSurum",
                      "\u064a\u0631\u062c\u0649 \u062a\u062b\u0628\u064a\u062a \u0627\u0644\u0646\u0633\u062e\u0629"
                          + " \u0627\u0644\u0631\u0633\u0645\u064a\u0629 \u0645\u0646 Yolda\u015f."))),
          new Pair(
              "ko",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Yolda\u015f \uc900\ube44 \uc911\u2026"),
                  new Pair(
                      "ol.kapali",
                      "\uc774\uc6a9\uc774 \uc911\ub2e8\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "
                          + "\uc774\uc6a9\uad8c\uc744 \uad6c\ub9e4\ud558\uac70\ub098 "
                          + "\ucf54\ub4dc\ub97c \uc785\ub825\ud558\uc138\uc694."),
                  new Pair("ol.kodGir", "\ucf54\ub4dc \uc785\ub825"),
                  new Pair(
                      "ol.kodAciklama",
                      "\uad6c\ub9e4\ud55c \ucf54\ub4dc\ub97c \uc5ec\uae30 \ub610\ub294 "
                          + "\ud734\ub300\ud3f0\uc5d0\uc11c \uc785\ub825\ud558\uc138\uc694."),
                  new Pair("ol.geri", "\uc790\ub3d9 \uc774\uc6a9 \ud655\uc778\uc73c\ub85c \ub3cc\uc544\uac00\uae30"),
                  new Pair(
                      "ol.resmiSurum",
                      "Yolda\u015f \uacf5\uc2dd \ubc84\uc804\uc744 \uc124\uce58\ud574 \uc8fc\uc138\uc694."))),
          new Pair(
              "nl",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Yolda\u015f wordt voorbereid\u2026"),
                  new Pair("ol.kapali", "Toegang is gesloten. Koop toegang of voer een code in."),
                  new Pair("ol.kodGir", "Code invoeren"),
                  new Pair(
                      "ol.kodAciklama", "Voer hier of via je telefoon de code in die je hebt gekocht."),
                  new Pair("ol.geri", "Terug naar automatische toegang"),
                  new Pair("ol.resmiSurum", "Installeer de offici\u00eble versie van Yolda\u015f."))),
          new Pair(
              "es",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Preparando Yolda\u015f\u2026"),
                  new Pair("ol.kapali", "Acceso cerrado. C\u00f3mpralo o introduce un c\u00f3digo."),
                  new Pair("ol.kodGir", "Introducir c\u00f3digo"),
                  new Pair(
                      "ol.kodAciklama",
                      "Puedes introducir aqu\u00ed o con el tel\u00e9fono el c\u00f3digo que compraste."),
                  new Pair("ol.geri", "Volver al acceso autom\u00e1tico"),
                  new Pair("ol.resmiSurum", "Instala la versi\u00f3n oficial de Yolda\u015f."))),
          new Pair(
              "fr",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "Pr\u00e9paration de Yolda\u015f\u2026"),
                  new Pair("ol.kapali", "Acc\u00e8s ferm\u00e9. Achetez-le ou saisissez un code."),
                  new Pair("ol.kodGir", "Saisir un code"),
                  new Pair(
                      "ol.kodAciklama",
                      "Saisissez ici ou avec votre t\u00e9l\u00e9phone le code achet\u00e9."),
                  new Pair("ol.geri", "Revenir \u00e0 l\u2019acc\u00e8s automatique"),
                  new Pair("ol.resmiSurum", "Veuillez installer la version officielle de Yolda\u015f."))),
          new Pair(
              "ru",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "\u041f\u043e\u0434\u0433\u043e\u0442\u043e\u0432\u043a\u0430"
                      + " Yolda\u015f\u2026"),
                  new Pair("ol.kapali", "\u0414\u043e\u0441\u0442\u0443\u043f \u0437\u0430\u043a\u0440\u044b\u0442."
                      + " \u041a\u0443\u043f\u0438\u0442\u0435 \u0434\u043e\u0441\u0442\u0443\u043f"
                      + " \u0438\u043b\u0438 \u0432\u0432\u0435\u0434\u0438\u0442\u0435 \u043a\u043e"
                      + "\u0434."),
                  new Pair("ol.kodGir", "\u0412\u0432\u0435\u0441\u0442\u0438 \u043a\u043e\u0434"),
                  new Pair("ol.kodAciklama", "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043a\u0443\u043f"
                      + "\u043b\u0435\u043d\u043d\u044b\u0439 \u043a\u043e\u0434 \u0437\u0434"
                      + "\u0435\u0441\u044c \u0438\u043b\u0438 \u0441 \u0442\u0435\u043b"
                      + "\u0435\u0444\u043e\u043d\u0430."),
                  new Pair("ol.geri", "\u0412\u0435\u0440\u043d\u0443\u0442\u044c\u0441\u044f \u043a"
                      + " \u0430\u0432\u0442\u043e\u043c\u0430\u0442\u0438\u0447\u0435\u0441"
                      + "\u043a\u043e\u043c\u0443 \u0434\u043e\u0441\u0442\u0443\u043f\u0443"),
                  new Pair("ol.resmiSurum", "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442"
                      + "\u0435 \u043e\u0444\u0438\u0446\u0438\u0430\u043b\u044c\u043d"
                      + "\u0443\u044e \u0432\u0435\u0440\u0441\u0438\u044e Yolda\u015f."))),
          new Pair(
              "th",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e40\u0e15\u0e23\u0e35\u0e22"
                      + "\u0e21 Yolda\u015f\u2026"),
                  new Pair("ol.kapali", "\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07"
                      + "\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48 \u0e0b\u0e37\u0e49\u0e2d\u0e2a"
                      + "\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e2b\u0e23\u0e37\u0e2d\u0e43\u0e2a\u0e48"
                      + "\u0e23\u0e2b\u0e31\u0e2a"),
                  new Pair("ol.kodGir", "\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a"),
                  new Pair("ol.kodAciklama", "\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a\u0e17\u0e35\u0e48"
                      + "\u0e0b\u0e37\u0e49\u0e2d\u0e44\u0e27\u0e49\u0e17\u0e35\u0e48\u0e19\u0e35"
                      + "\u0e48\u0e2b\u0e23\u0e37\u0e2d\u0e1c\u0e48\u0e32\u0e19\u0e42\u0e17\u0e23"
                      + "\u0e28\u0e31\u0e1e\u0e17\u0e4c"),
                  new Pair("ol.geri", "\u0e01\u0e25\u0e31\u0e1a\u0e44\u0e1b\u0e17\u0e35\u0e48\u0e01\u0e32"
                      + "\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e2d\u0e31\u0e15\u0e42"
                      + "\u0e19\u0e21\u0e31\u0e15\u0e34"),
                  new Pair("ol.resmiSurum", "\u0e42\u0e1b\u0e23\u0e14\u0e15\u0e34\u0e14\u0e15\u0e31"
                      + "\u0e49\u0e07 Yolda\u015f \u0e23\u0e38\u0e48\u0e19\u0e17\u0e32\u0e07"
                      + "\u0e01\u0e32\u0e23"))),
          new Pair(
              "zh",
              Maps.mapOf(
                  new Pair("ol.hazirlaniyor", "\u6b63\u5728\u51c6\u5907 Yolda\u015f\u2026"),
                  new Pair("ol.kapali", "\u8bbf\u95ee\u5df2\u5173\u95ed\u3002"
                      + "\u8bf7\u8d2d\u4e70\u6216\u8f93\u5165\u5151\u6362"
                      + "\u7801\u3002"),
                  new Pair("ol.kodGir", "\u8f93\u5165\u5151\u6362\u7801"),
                  new Pair("ol.kodAciklama", "\u53ef\u5728\u6b64\u5904\u6216"
                      + "\u901a\u8fc7\u624b\u673a\u8f93\u5165\u5df2\u8d2d"
                      + "\u4e70\u7684\u5151\u6362\u7801\u3002"),
                  new Pair("ol.geri", "\u8fd4\u56de\u81ea\u52a8\u8bbf\u95ee"),
                  new Pair("ol.resmiSurum", "\u8bf7\u5b89\u88c5 Yolda\u015f "
                      + "\u5b98\u65b9\u7248\u672c\u3002"))));

  /**
   * Private, so no code outside this class can create a second instance; every caller using
   * INSTANCE works with the same object and the same static table.
   */
  private LocalizedStrings2() {}

  /**
   * Returns the static table itself on every call, without copying, so all callers share one
   * object. For example, getTranslations().get("en").get("ol.kodGir") yields "Enter code", and
   * get("de") on the same key yields "Code eingeben". Under the java.util.Map contract, a language
   * code absent from the outer map, such as "it", makes the first get return null. Chaining a
   * second get on that result without a check then throws NullPointerException. A key missing from
   * an inner map returns null text rather than throwing. The annotation only silences the compiler
   * warning raised by the generic cast below.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Map<String, String>> getTranslations() {
    // At runtime this cast checks only that the object is a Map, because the String and nested Map
    // type arguments are erased. A wrongly typed entry would not fail here. It would fail later,
    // with ClassCastException, where a caller reads a value as a String or as an inner Map. If
    // Maps.mapOf produced an object that is not a java.util.Map, this line itself would throw
    // ClassCastException on every call.
    return (Map<String, Map<String, String>>) translations;
  }
}
