/*
 * Holds the fixed texts of the charging-price sheet in thirteen languages and supplies them
 * through the LocalizedTexts contract. One static nested map is built once, when the class is
 * initialized. The outer level is keyed by a language code such as "tr", "en" or "zh", and each
 * inner map holds the same seven text keys. Callers reach the map through the shared INSTANCE and
 * getTranslations, which returns that same map on every call. The code here never writes to the
 * map after building it, so no call order is needed beyond loading the class.
 */
package app.i18n;

import app.collections.MapBuilder;
import kotlin.Pair;

import java.util.Map;

/**
 * Texts of the charging-price sheet, keyed by language code and then by text key.
 */
public final class ChargingPriceStrings implements LocalizedTexts {
  /**
   * Single shared instance for places that need a LocalizedTexts value. The class has no instance
   * fields, so every call through it reads the same static map. Static fields initialize in
   * declaration order, so this object is created before TRANSLATIONS is assigned. That is harmless
   * while the implicit constructor does nothing, but a constructor that read TRANSLATIONS would
   * see null at that point.
   */
  public static final ChargingPriceStrings INSTANCE = new ChargingPriceStrings();

  /**
   * Nested map from language code to a second map from text key to text, built by
   * MapBuilder.mapOf. Its entries are kotlin Pair objects created without type arguments, which is
   * why the field is typed Object and read back through a cast. Each of the thirteen language
   * blocks supplies the same seven keys, from the sheet title and explanatory note to the
   * confirm-button label. A new key therefore belongs in every block to keep the languages
   * aligned. Many non-Latin texts are written as backslash-u escapes, which Java reads as the
   * characters they encode, so edits may use either that form or the literal characters.
   */
  public static final Object TRANSLATIONS = MapBuilder.mapOf(
      new Pair("tr", MapBuilder.mapOf(new Pair("sfo.baslik", "Şarj fiyatları"),
          new Pair("sfo.not", "Fiyatlar telefondan düzenlenir: Yolda\u015F \u203A Hesap \u203A Şarj fiyatları. Her şarj, yapıldığı yerin o tarihteki fiyatıyla hesaplanır; fiyat değişince geçmiş şarjlar değişmez."),
          new Pair("sfo.digerAc", "Diğer yerler · AC"),
          new Pair("sfo.digerDc", "Diğer yerler · DC"),
          new Pair("sfo.sonSarj", "Son şarj"),
          new Pair("sfo.yok", "Fiyat girilmedi"),
          new Pair("sfo.tamam", "Tamam"))),
      new Pair("en", MapBuilder.mapOf(new Pair("sfo.baslik", "Charging prices"),
          new Pair("sfo.not", "Prices are edited on your phone: Yolda\u015F \u203A Account \u203A Charging prices. Each charge uses its place's price on that date; changing a price does not change past charges."),
          new Pair("sfo.digerAc", "Other places · AC"),
          new Pair("sfo.digerDc", "Other places · DC"),
          new Pair("sfo.sonSarj", "Last charge"),
          new Pair("sfo.yok", "No price entered"),
          new Pair("sfo.tamam", "OK"))),
      new Pair("de", MapBuilder.mapOf(new Pair("sfo.baslik", "Ladepreise"),
          new Pair("sfo.not", "Preise werden am Handy bearbeitet: Yolda\u015F \u203A Konto \u203A Ladepreise. Jeder Ladevorgang nutzt den Preis seines Ortes an diesem Tag; Preisänderungen ändern vergangene Ladevorgänge nicht."),
          new Pair("sfo.digerAc", "Andere Orte · AC"),
          new Pair("sfo.digerDc", "Andere Orte · DC"),
          new Pair("sfo.sonSarj", "Letzter Ladevorgang"),
          new Pair("sfo.yok", "Kein Preis eingegeben"),
          new Pair("sfo.tamam", "OK"))),
      new Pair("pt", MapBuilder.mapOf(new Pair("sfo.baslik", "Preços de recarga"),
          new Pair("sfo.not", "Os preços são editados no celular: Yolda\u015F \u203A Conta \u203A Preços de recarga. Cada recarga usa o preço do seu local naquela data; mudar um preço não altera recargas passadas."),
          new Pair("sfo.digerAc", "Outros lugares · AC"),
          new Pair("sfo.digerDc", "Outros lugares · DC"),
          new Pair("sfo.sonSarj", "Última recarga"),
          new Pair("sfo.yok", "Nenhum preço"),
          new Pair("sfo.tamam", "OK"))),
      new Pair("pl", MapBuilder.mapOf(new Pair("sfo.baslik", "Ceny ładowania"),
          new Pair("sfo.not", "Ceny edytujesz w telefonie: Yolda\u015F \u203A Konto \u203A Ceny ładowania. Każde ładowanie ma cenę swojego miejsca z danego dnia; zmiana ceny nie zmienia wcześniejszych ładowań."),
          new Pair("sfo.digerAc", "Inne miejsca · AC"),
          new Pair("sfo.digerDc", "Inne miejsca · DC"),
          new Pair("sfo.sonSarj", "Ostatnie ładowanie"),
          new Pair("sfo.yok", "Brak ceny"),
          new Pair("sfo.tamam", "OK"))),
      new Pair("ar", MapBuilder.mapOf(new Pair("sfo.baslik", "\u0623\u0633\u0639\u0627\u0631 \u0627\u0644\u0634\u062d\u0646"),
          new Pair("sfo.not", "\u062a\u064f\u0639\u062f\u064e\u0651\u0644 \u0627\u0644\u0623\u0633\u0639\u0627\u0631 \u0645\u0646 \u0627\u0644\u0647\u0627\u062a\u0641: Yolda\u015f \u203a \u0627\u0644\u062d\u0633\u0627\u0628 \u203a \u0623\u0633\u0639\u0627\u0631 \u0627\u0644\u0634\u062d\u0646. \u064a\u064f\u062d\u0633\u0628 \u0643\u0644 \u0634\u062d\u0646 \u0628\u0633\u0639\u0631 \u0645\u0643\u0627\u0646\u0647 \u0641\u064a \u0630\u0644\u0643 \u0627\u0644\u062a\u0627\u0631\u064a\u062e\u061b \u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u0633\u0639\u0631 \u0644\u0627 \u064a\u063a\u064a\u0651\u0631 \u0627\u0644\u0634\u062d\u0646\u0627\u062a \u0627\u0644\u0633\u0627\u0628\u0642\u0629."),
          new Pair("sfo.digerAc", "\u0623\u0645\u0627\u0643\u0646 \u0623\u062e\u0631\u0649 \u00b7 AC"),
          new Pair("sfo.digerDc", "\u0623\u0645\u0627\u0643\u0646 \u0623\u062e\u0631\u0649 \u00b7 DC"),
          new Pair("sfo.sonSarj", "\u0622\u062e\u0631 \u0634\u062d\u0646"),
          new Pair("sfo.yok", "\u0644\u0627 \u0633\u0639\u0631"),
          new Pair("sfo.tamam", "\u062d\u0633\u0646\u064b\u0627"))),
      new Pair("ko", MapBuilder.mapOf(new Pair("sfo.baslik", "\ucda9\uc804 \uc694\uae08"),
          new Pair("sfo.not", "\uc694\uae08\uc740 \ud734\ub300\ud3f0\uc5d0\uc11c \ubc14\uafd4\uc694: Yolda\u015f \u203a \uacc4\uc815 \u203a \ucda9\uc804 \uc694\uae08. \ucda9\uc804\ub9c8\ub2e4 \uadf8\ub0a0 \uadf8 \uc7a5\uc18c\uc758 \uc694\uae08\uc73c\ub85c \uacc4\uc0b0\ud558\uba70, \uc694\uae08\uc744 \ubc14\uafd4\ub3c4 \uc9c0\ub09c \ucda9\uc804\uc740 \ubc14\ub00c\uc9c0 \uc54a\uc544\uc694."),
          new Pair("sfo.digerAc", "\uae30\ud0c0 \uc7a5\uc18c \u00b7 AC"),
          new Pair("sfo.digerDc", "\uae30\ud0c0 \uc7a5\uc18c \u00b7 DC"),
          new Pair("sfo.sonSarj", "\ub9c8\uc9c0\ub9c9 \ucda9\uc804"),
          new Pair("sfo.yok", "\uc694\uae08 \uc5c6\uc74c"),
          new Pair("sfo.tamam", "\ud655\uc778"))),
      new Pair("nl", MapBuilder.mapOf(new Pair("sfo.baslik", "Laadprijzen"),
          new Pair("sfo.not", "Prijzen pas je aan op je telefoon: Yolda\u015F \u203A Account \u203A Laadprijzen. Elke sessie gebruikt de prijs van die plek op die datum; een prijswijziging verandert eerdere sessies niet."),
          new Pair("sfo.digerAc", "Andere plekken · AC"),
          new Pair("sfo.digerDc", "Andere plekken · DC"),
          new Pair("sfo.sonSarj", "Laatste laadsessie"),
          new Pair("sfo.yok", "Geen prijs"),
          new Pair("sfo.tamam", "OK"))),
      new Pair("es", MapBuilder.mapOf(new Pair("sfo.baslik", "Precios de carga"),
          new Pair("sfo.not", "Los precios se editan en el móvil: Yolda\u015F \u203A Cuenta \u203A Precios de carga. Cada carga usa el precio de su lugar en esa fecha; cambiar un precio no cambia las cargas anteriores."),
          new Pair("sfo.digerAc", "Otros lugares · AC"),
          new Pair("sfo.digerDc", "Otros lugares · DC"),
          new Pair("sfo.sonSarj", "Última carga"),
          new Pair("sfo.yok", "Sin precio"),
          new Pair("sfo.tamam", "Aceptar"))),
      new Pair("fr", MapBuilder.mapOf(new Pair("sfo.baslik", "Prix de recharge"),
          new Pair("sfo.not", "Les prix se modifient sur le téléphone : Yolda\u015F \u203A Compte \u203A Prix de recharge. Chaque recharge utilise le prix de son lieu à cette date ; changer un prix ne modifie pas les recharges passées."),
          new Pair("sfo.digerAc", "Autres lieux · AC"),
          new Pair("sfo.digerDc", "Autres lieux · DC"),
          new Pair("sfo.sonSarj", "Dernière recharge"),
          new Pair("sfo.yok", "Aucun prix"),
          new Pair("sfo.tamam", "OK"))),
      new Pair("ru", MapBuilder.mapOf(new Pair("sfo.baslik", "\u0426\u0435\u043d\u044b \u0437\u0430\u0440\u044f\u0434\u043a\u0438"),
          new Pair("sfo.not", "\u0426\u0435\u043d\u044b \u043c\u0435\u043d\u044f\u044e\u0442\u0441\u044f \u0432 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435: Yolda\u015f \u203a \u0410\u043a\u043a\u0430\u0443\u043d\u0442 \u203a \u0426\u0435\u043d\u044b \u0437\u0430\u0440\u044f\u0434\u043a\u0438. \u041a\u0430\u0436\u0434\u0430\u044f \u0437\u0430\u0440\u044f\u0434\u043a\u0430 \u0441\u0447\u0438\u0442\u0430\u0435\u0442\u0441\u044f \u043f\u043e \u0446\u0435\u043d\u0435 \u0435\u0451 \u043c\u0435\u0441\u0442\u0430 \u043d\u0430 \u044d\u0442\u0443 \u0434\u0430\u0442\u0443; \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0435 \u0446\u0435\u043d\u044b \u043d\u0435 \u043c\u0435\u043d\u044f\u0435\u0442 \u043f\u0440\u043e\u0448\u043b\u044b\u0435 \u0437\u0430\u0440\u044f\u0434\u043a\u0438."),
          new Pair("sfo.digerAc", "\u0414\u0440\u0443\u0433\u0438\u0435 \u043c\u0435\u0441\u0442\u0430 \u00b7 AC"),
          new Pair("sfo.digerDc", "\u0414\u0440\u0443\u0433\u0438\u0435 \u043c\u0435\u0441\u0442\u0430 \u00b7 DC"),
          new Pair("sfo.sonSarj", "\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u044f\u044f \u0437\u0430\u0440\u044f\u0434\u043a\u0430"),
          new Pair("sfo.yok", "\u0426\u0435\u043d\u0430 \u043d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u0430"),
          new Pair("sfo.tamam", "\u041e\u041a"))),
      new Pair("th", MapBuilder.mapOf(new Pair("sfo.baslik", "\u0e23\u0e32\u0e04\u0e32\u0e0a\u0e32\u0e23\u0e4c\u0e08"),
          new Pair("sfo.not", "\u0e41\u0e01\u0e49\u0e44\u0e02\u0e23\u0e32\u0e04\u0e32\u0e43\u0e19\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c: Yolda\u015f \u203a \u0e1a\u0e31\u0e0d\u0e0a\u0e35 \u203a \u0e23\u0e32\u0e04\u0e32\u0e0a\u0e32\u0e23\u0e4c\u0e08 \u0e01\u0e32\u0e23\u0e0a\u0e32\u0e23\u0e4c\u0e08\u0e41\u0e15\u0e48\u0e25\u0e30\u0e04\u0e23\u0e31\u0e49\u0e07\u0e43\u0e0a\u0e49\u0e23\u0e32\u0e04\u0e32\u0e02\u0e2d\u0e07\u0e2a\u0e16\u0e32\u0e19\u0e17\u0e35\u0e48\u0e19\u0e31\u0e49\u0e19\u0e43\u0e19\u0e27\u0e31\u0e19\u0e19\u0e31\u0e49\u0e19 \u0e01\u0e32\u0e23\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e23\u0e32\u0e04\u0e32\u0e44\u0e21\u0e48\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e01\u0e32\u0e23\u0e0a\u0e32\u0e23\u0e4c\u0e08\u0e17\u0e35\u0e48\u0e1c\u0e48\u0e32\u0e19\u0e21\u0e32"),
          new Pair("sfo.digerAc", "\u0e17\u0e35\u0e48\u0e2d\u0e37\u0e48\u0e19 \u00b7 AC"),
          new Pair("sfo.digerDc", "\u0e17\u0e35\u0e48\u0e2d\u0e37\u0e48\u0e19 \u00b7 DC"),
          new Pair("sfo.sonSarj", "\u0e01\u0e32\u0e23\u0e0a\u0e32\u0e23\u0e4c\u0e08\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14"),
          new Pair("sfo.yok", "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e23\u0e32\u0e04\u0e32"),
          new Pair("sfo.tamam", "\u0e15\u0e01\u0e25\u0e07"))),
      new Pair("zh", MapBuilder.mapOf(new Pair("sfo.baslik", "\u5145\u7535\u4ef7\u683c"),
          new Pair("sfo.not", "\u4ef7\u683c\u5728\u624b\u673a\u4e0a\u4fee\u6539\uff1aYolda\u015f \u203a \u8d26\u6237 \u203a \u5145\u7535\u4ef7\u683c\u3002\u6bcf\u6b21\u5145\u7535\u6309\u8be5\u5730\u70b9\u5f53\u5929\u7684\u4ef7\u683c\u8ba1\u7b97\uff1b\u4fee\u6539\u4ef7\u683c\u4e0d\u4f1a\u6539\u53d8\u4ee5\u5f80\u7684\u5145\u7535\u3002"),
          new Pair("sfo.digerAc", "\u5176\u4ed6\u5730\u70b9 \u00b7 \u4ea4\u6d41"),
          new Pair("sfo.digerDc", "\u5176\u4ed6\u5730\u70b9 \u00b7 \u76f4\u6d41"),
          new Pair("sfo.sonSarj", "\u6700\u8fd1\u4e00\u6b21\u5145\u7535"),
          new Pair("sfo.yok", "\u672a\u8f93\u5165\u4ef7\u683c"),
          new Pair("sfo.tamam", "\u786e\u5b9a"))));

  /**
   * Fulfils LocalizedTexts by returning the static map itself, cast from Object to a raw Map. No
   * copy is made, so every caller shares the one object built at class initialization. The cast
   * succeeds only while mapOf returns a Map; if it returned anything else, the failure would show
   * up here as a ClassCastException on the first call. Lookups take two steps, first the language
   * code and then the text key. For example, "en" and then "sfo.yok" yields "No price entered",
   * while "de" and then "sfo.tamam" yields "OK".
   */
  @Override public final Map getTranslations() { return (Map) TRANSLATIONS; }
}
