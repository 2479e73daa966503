/*
 * Supplies the texts of a car-ownership transfer screen and its error messages in thirteen
 * languages through the TranslationSource interface. Each language gives a list of values that
 * lines up by position with KEYS. The static initializer pairs each list with KEYS to build one
 * key-to-value map per language and stores these maps, keyed by language code, in translations.
 * getTranslations then hands that map out. One entry, dv.kalanGun, holds a map of plural category
 * to text rather than a string, so the per-language maps hold Objects. All of this is built once,
 * when the class initializes, and any list whose length differs from KEYS stops the class from
 * loading at all.
 */
package app.i18n;

import kotlin.Pair;
import app.util.CollectionUtils;
import app.util.ListUtils;
import app.util.MapBuilder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no per-instance state: every field is static, and the only method returns the static
 * translations map. The class declares no constructor, so Java supplies a public no-argument one.
 * Any extra instance created with it returns exactly the same map as INSTANCE, because the map is
 * built once in the static initializer and never per object. Being final, the class cannot be
 * subclassed to replace or extend the tables. Changes to texts therefore go into the lists below,
 * and changes to keys go into KEYS, the lists and the code that reads them.
 */
public final class CarTransferStrings implements TranslationSource {

	/**
	 * Created before KEYS and translations are assigned, because static fields initialize in
	 * textual order. This is harmless only because the implicit constructor reads no static field.
	 * Constructor logic that touched KEYS or translations would see null at this point. Once class
	 * initialization finishes, INSTANCE.getTranslations() returns the fully built map, since
	 * initialization always completes before any outside code can reach INSTANCE.
	 */
	public static final CarTransferStrings INSTANCE = new CarTransferStrings();

	/**
	 * Sets the order that every language list must follow. Value i of a language is stored under
	 * KEYS.get(i). There are 25 keys: 19 screen keys, then 6 error keys with the dv.h. prefix. For
	 * example, index 11 is dv.kalanGun, whose value is the plural map in every language. Index 13
	 * is dv.reddedildi, whose text contains {adres}. Adding a key here means adding a value at the
	 * same position in all thirteen lists, or initialization fails. Reordering keys without
	 * reordering every list passes the size check but silently files texts under the wrong keys.
	 */
	public static final List<String> KEYS = ListUtils.listOf(
			// Ekran
			"dv.baslik", "dv.alt", "dv.kodVar", "dv.iste",
			"dv.kodEtiket", "dv.kodIpucu", "dv.kodKullan",
			"dv.isteAciklama", "dv.isteKosul", "dv.isteGonder",
			"dv.bekliyor", "dv.kalanGun", "dv.bekliyorAlt",
			"dv.reddedildi", "dv.yenile", "dv.sonra",
			"dv.gecti", "dv.devredildi", "dv.devredildiAlt",
			// Hatalar
			"dv.h.kodGecersiz", "dv.h.epostaGerekli", "dv.h.lisansGecersiz",
			"dv.h.cokSik", "dv.h.talepVar", "dv.h.kendiAraci");

	/**
	 * Maps a language code such as "en" to that language's key-to-value map. Inner values are
	 * Objects because most are Strings but dv.kalanGun maps to a Map of plural category to text.
	 * Readers must check the type before casting. The field is final and assigned only at the end
	 * of the static block, so no caller can see a half-built table. It is still a public, mutable
	 * LinkedHashMap, and getTranslations returns this very object. Any change a caller makes to it
	 * is therefore seen by every other reader.
	 */
	public static final LinkedHashMap<String, Map<String, Object>> translations;

	static {
		// Each Pair couples a language code with its 25 values in KEYS order. Values are plain
		// Strings except the twelfth, the dv.kalanGun plural map, whose keys are CLDR plural
		// categories. The sets differ by language. tr, en, de, pt, nl, es and fr give one and
		// other. pl and ru give one, few, many and other. ar gives zero, one, two, few, many and
		// other. ko, th and zh give only other, through singletonMap. Picking a category from a
		// count and filling in {n} or {adres} happens outside this class, which only stores the
		// texts.
		Map languages = MapBuilder.mapOf(
				// ── turkish ─────────────────────────────────────────────
				new Pair("tr", ListUtils.listOf(
						"Bu ara\u00e7 ba\u015fka bir Yolda\u015f hesab\u0131na ba\u011fl\u0131.",
						"Arac\u0131 yeni ald\u0131ysan \u00f6nceki sahipten devir kodu iste ya da buradan devir talep et. Arac\u0131n sahibi sensen \u00f6nceki hesab\u0131nla giri\u015f yap.",
						"Devir kodum var",
						"Devir iste",
						"Devir kodu",
						"\u00d6nceki sahip kodu telefonunda Arac\u0131m \u203a Arac\u0131 devret'ten olu\u015fturur. \u00d6rnek: ABCD-EFGH",
						"Kodu kullan",
						"\u00d6nceki sahibe haber verilir. 7 g\u00fcn i\u00e7inde reddetmezse ara\u00e7 sana ge\u00e7er.",
						"Hesab\u0131n\u0131n e-postas\u0131 do\u011frulanm\u0131\u015f ve arac\u0131n lisans\u0131 ge\u00e7erli olmal\u0131.",
						"Devir talebi g\u00f6nder",
						"Devir talebin \u00f6nceki sahibe iletildi.",
						MapBuilder.mapOf(
								new Pair("one", "{n} g\u00fcn kald\u0131"),
								new Pair("other", "{n} g\u00fcn kald\u0131")),
						"\u00d6nceki sahip reddetmezse s\u00fcre dolunca ara\u00e7 sana ge\u00e7er. Talep iptal edilemez.",
						"\u00d6nceki sahip reddetti. Destek i\u00e7in: {adres}",
						"Durumu yenile",
						"\u015eimdi de\u011fil",
						"Ara\u00e7 hesab\u0131na ge\u00e7ti. \u00d6nceki sahibin verileri siliniyor; Yolda\u015f birazdan yeniden a\u00e7\u0131lacak.",
						"Bu ara\u00e7 ba\u015fka bir hesaba devredildi.",
						"\u00d6nceki sahibin verileri bu ara\u00e7tan silindi. Devam etmek i\u00e7in kendi hesab\u0131nla e\u015fle\u015ftir.",
						"Kod yanl\u0131\u015f, s\u00fcresi dolmu\u015f ya da kullan\u0131lm\u0131\u015f. \u00d6nceki sahipten yeni kod iste.",
						"Devir i\u00e7in hesab\u0131n\u0131n e-postas\u0131 do\u011frulanm\u0131\u015f olmal\u0131.",
						"Bu arac\u0131n lisans\u0131 ge\u00e7erli de\u011fil. Lisans yenilendikten sonra yeniden dene.",
						"\u00c7ok fazla deneme yap\u0131ld\u0131. Biraz bekleyip yeniden dene.",
						"Bu ara\u00e7 i\u00e7in zaten a\u00e7\u0131k bir devir talebi var.",
						"Bu ara\u00e7 zaten senin hesab\u0131nda.")),

				// ── english ─────────────────────────────────────────────
				new Pair("en", ListUtils.listOf(
						"This car is linked to another Yolda\u015f account.",
						"If you just bought the car, ask the previous owner for a transfer code or request a transfer here. If you are the owner, sign in with your previous account.",
						"I have a transfer code",
						"Request transfer",
						"Transfer code",
						"The previous owner creates the code on their phone under My car \u203a Transfer car. Example: ABCD-EFGH",
						"Use code",
						"The previous owner is notified. If they don't decline within 7 days, the car is transferred to you.",
						"Your account's email must be verified and the car's licence must be valid.",
						"Send transfer request",
						"Your transfer request has been sent to the previous owner.",
						MapBuilder.mapOf(
								new Pair("one", "{n} day left"),
								new Pair("other", "{n} days left")),
						"Unless the previous owner declines, the car is transferred to you when the time is up. The request cannot be cancelled.",
						"The previous owner declined. For support: {adres}",
						"Refresh status",
						"Not now",
						"The car is now on your account. The previous owner's data is being deleted; Yolda\u015f will restart shortly.",
						"This car has been transferred to another account.",
						"The previous owner's data has been deleted from this car. Pair with your own account to continue.",
						"The code is wrong, expired or already used. Ask the previous owner for a new code.",
						"Your account's email must be verified for a transfer.",
						"This car's licence is not valid. Try again after the licence is renewed.",
						"Too many attempts. Wait a little and try again.",
						"There is already an open transfer request for this car.",
						"This car is already on your account.")),

				// ── german ──────────────────────────────────────────────
				new Pair("de", ListUtils.listOf(
						"Dieses Auto ist mit einem anderen Yolda\u015f-Konto verkn\u00fcpft.",
						"Wenn du das Auto gerade gekauft hast, bitte den Vorbesitzer um einen \u00dcbertragungscode oder beantrage hier eine \u00dcbertragung. Wenn du der Besitzer bist, melde dich mit deinem bisherigen Konto an.",
						"Ich habe einen \u00dcbertragungscode",
						"\u00dcbertragung beantragen",
						"\u00dcbertragungscode",
						"Der Vorbesitzer erstellt den Code auf seinem Handy unter Mein Auto \u203a Auto \u00fcbertragen. Beispiel: ABCD-EFGH",
						"Code verwenden",
						"Der Vorbesitzer wird benachrichtigt. Lehnt er nicht innerhalb von 7 Tagen ab, geht das Auto auf dich \u00fcber.",
						"Die E-Mail-Adresse deines Kontos muss best\u00e4tigt und die Lizenz des Autos g\u00fcltig sein.",
						"\u00dcbertragungsanfrage senden",
						"Deine \u00dcbertragungsanfrage wurde an den Vorbesitzer gesendet.",
						MapBuilder.mapOf(
								new Pair("one", "Noch {n} Tag"),
								new Pair("other", "Noch {n} Tage")),
						"Sofern der Vorbesitzer nicht ablehnt, geht das Auto nach Ablauf der Frist auf dich \u00fcber. Die Anfrage kann nicht storniert werden.",
						"Der Vorbesitzer hat abgelehnt. Support: {adres}",
						"Status aktualisieren",
						"Nicht jetzt",
						"Das Auto ist jetzt in deinem Konto. Die Daten des Vorbesitzers werden gel\u00f6scht; Yolda\u015f startet gleich neu.",
						"Dieses Auto wurde an ein anderes Konto \u00fcbertragen.",
						"Die Daten des Vorbesitzers wurden von diesem Auto gel\u00f6scht. Verbinde dein eigenes Konto, um fortzufahren.",
						"Der Code ist falsch, abgelaufen oder bereits verwendet. Bitte den Vorbesitzer um einen neuen Code.",
						"F\u00fcr eine \u00dcbertragung muss die E-Mail-Adresse deines Kontos best\u00e4tigt sein.",
						"Die Lizenz dieses Autos ist nicht g\u00fcltig. Versuche es nach der Verl\u00e4ngerung der Lizenz erneut.",
						"Zu viele Versuche. Warte kurz und versuche es erneut.",
						"F\u00fcr dieses Auto gibt es bereits eine offene \u00dcbertragungsanfrage.",
						"Dieses Auto ist bereits in deinem Konto.")),

				// ── portuguese ──────────────────────────────────────────
				new Pair("pt", ListUtils.listOf(
						"Este carro est\u00e1 vinculado a outra conta Yolda\u015f.",
						"Se acabou de comprar o carro, pe\u00e7a ao propriet\u00e1rio anterior um c\u00f3digo de transfer\u00eancia ou solicite a transfer\u00eancia aqui. Se voc\u00ea \u00e9 o propriet\u00e1rio, entre com a sua conta anterior.",
						"Tenho um c\u00f3digo de transfer\u00eancia",
						"Solicitar transfer\u00eancia",
						"C\u00f3digo de transfer\u00eancia",
						"O propriet\u00e1rio anterior cria o c\u00f3digo no telem\u00f3vel em Meu carro \u203a Transferir carro. Exemplo: ABCD-EFGH",
						"Usar c\u00f3digo",
						"O propriet\u00e1rio anterior \u00e9 avisado. Se n\u00e3o recusar em 7 dias, o carro passa para voc\u00ea.",
						"O e-mail da sua conta deve estar verificado e a licen\u00e7a do carro deve ser v\u00e1lida.",
						"Enviar pedido de transfer\u00eancia",
						"O seu pedido de transfer\u00eancia foi enviado ao propriet\u00e1rio anterior.",
						MapBuilder.mapOf(
								new Pair("one", "Falta {n} dia"),
								new Pair("other", "Faltam {n} dias")),
						"Se o propriet\u00e1rio anterior n\u00e3o recusar, o carro passa para voc\u00ea quando o prazo acabar. O pedido n\u00e3o pode ser cancelado.",
						"O propriet\u00e1rio anterior recusou. Suporte: {adres}",
						"Atualizar estado",
						"Agora n\u00e3o",
						"O carro est\u00e1 agora na sua conta. Os dados do propriet\u00e1rio anterior est\u00e3o a ser apagados; o Yolda\u015f vai reiniciar em breve.",
						"Este carro foi transferido para outra conta.",
						"Os dados do propriet\u00e1rio anterior foram apagados deste carro. Emparelhe com a sua pr\u00f3pria conta para continuar.",
						"O c\u00f3digo est\u00e1 errado, expirou ou j\u00e1 foi usado. Pe\u00e7a um novo c\u00f3digo ao propriet\u00e1rio anterior.",
						"Para uma transfer\u00eancia, o e-mail da sua conta deve estar verificado.",
						"A licen\u00e7a deste carro n\u00e3o \u00e9 v\u00e1lida. Tente novamente depois de a licen\u00e7a ser renovada.",
						"Demasiadas tentativas. Aguarde um pouco e tente novamente.",
						"J\u00e1 existe um pedido de transfer\u00eancia aberto para este carro.",
						"Este carro j\u00e1 est\u00e1 na sua conta.")),

				// ── polish ──────────────────────────────────────────────
				new Pair("pl", ListUtils.listOf(
						"Ten samoch\u00f3d jest powi\u0105zany z innym kontem Yolda\u015f.",
						"Je\u015bli w\u0142a\u015bnie kupi\u0142e\u015b samoch\u00f3d, popro\u015b poprzedniego w\u0142a\u015bciciela o kod przekazania albo z\u0142\u00f3\u017c tutaj wniosek o przekazanie. Je\u015bli jeste\u015b w\u0142a\u015bcicielem, zaloguj si\u0119 na swoje poprzednie konto.",
						"Mam kod przekazania",
						"Popro\u015b o przekazanie",
						"Kod przekazania",
						"Poprzedni w\u0142a\u015bciciel tworzy kod w telefonie w M\u00f3j samoch\u00f3d \u203a Przeka\u017c samoch\u00f3d. Przyk\u0142ad: ABCD-EFGH",
						"U\u017cyj kodu",
						"Poprzedni w\u0142a\u015bciciel zostanie powiadomiony. Je\u015bli nie odrzuci wniosku w ci\u0105gu 7 dni, samoch\u00f3d przejdzie na ciebie.",
						"Adres e-mail twojego konta musi by\u0107 potwierdzony, a licencja samochodu wa\u017cna.",
						"Wy\u015blij wniosek o przekazanie",
						"Tw\u00f3j wniosek o przekazanie wys\u0142ano do poprzedniego w\u0142a\u015bciciela.",
						MapBuilder.mapOf(
								new Pair("one", "Zosta\u0142 {n} dzie\u0144"),
								new Pair("few", "Zosta\u0142y {n} dni"),
								new Pair("many", "Zosta\u0142o {n} dni"),
								new Pair("other", "Zosta\u0142o {n} dnia")),
						"Je\u015bli poprzedni w\u0142a\u015bciciel nie odrzuci wniosku, po up\u0142ywie terminu samoch\u00f3d przejdzie na ciebie. Wniosku nie mo\u017cna anulowa\u0107.",
						"Poprzedni w\u0142a\u015bciciel odrzuci\u0142 wniosek. Pomoc: {adres}",
						"Od\u015bwie\u017c stan",
						"Nie teraz",
						"Samoch\u00f3d jest teraz na twoim koncie. Dane poprzedniego w\u0142a\u015bciciela s\u0105 usuwane; Yolda\u015f zaraz uruchomi si\u0119 ponownie.",
						"Ten samoch\u00f3d zosta\u0142 przekazany na inne konto.",
						"Dane poprzedniego w\u0142a\u015bciciela zosta\u0142y usuni\u0119te z tego samochodu. Aby kontynuowa\u0107, sparuj go z w\u0142asnym kontem.",
						"Kod jest b\u0142\u0119dny, wygas\u0142 albo zosta\u0142 ju\u017c u\u017cyty. Popro\u015b poprzedniego w\u0142a\u015bciciela o nowy kod.",
						"Do przekazania adres e-mail twojego konta musi by\u0107 potwierdzony.",
						"Licencja tego samochodu jest niewa\u017cna. Spr\u00f3buj ponownie po odnowieniu licencji.",
						"Zbyt wiele pr\u00f3b. Odczekaj chwil\u0119 i spr\u00f3buj ponownie.",
						"Dla tego samochodu jest ju\u017c otwarty wniosek o przekazanie.",
						"Ten samoch\u00f3d jest ju\u017c na twoim koncie.")),

				// ── arabic ──────────────────────────────────────────────
				new Pair("ar", ListUtils.listOf(
						"\u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u0631\u062a\u0628\u0637\u0629 \u0628\u062d\u0633\u0627\u0628 Yolda\u015f \u0622\u062e\u0631.",
						"\u0625\u0630\u0627 \u0627\u0634\u062a\u0631\u064a\u062a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0644\u0644\u062a\u0648\u060c \u0641\u0627\u0637\u0644\u0628 \u0645\u0646 \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642 \u0631\u0645\u0632 \u0646\u0642\u0644 \u0623\u0648 \u0642\u062f\u0651\u0645 \u0637\u0644\u0628 \u0646\u0642\u0644 \u0645\u0646 \u0647\u0646\u0627. \u0648\u0625\u0630\u0627 \u0643\u0646\u062a \u0623\u0646\u062a \u0627\u0644\u0645\u0627\u0644\u0643\u060c \u0641\u0633\u062c\u0651\u0644 \u0627\u0644\u062f\u062e\u0648\u0644 \u0628\u062d\u0633\u0627\u0628\u0643 \u0627\u0644\u0633\u0627\u0628\u0642.",
						"\u0644\u062f\u064a \u0631\u0645\u0632 \u0646\u0642\u0644",
						"\u0637\u0644\u0628 \u0646\u0642\u0644",
						"\u0631\u0645\u0632 \u0627\u0644\u0646\u0642\u0644",
						"\u064a\u0646\u0634\u0626 \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642 \u0627\u0644\u0631\u0645\u0632 \u0645\u0646 \u0647\u0627\u062a\u0641\u0647 \u0641\u064a \u0633\u064a\u0627\u0631\u062a\u064a \u203a \u0646\u0642\u0644 \u0627\u0644\u0633\u064a\u0627\u0631\u0629. \u0645\u062b\u0627\u0644: ABCD-EFGH",
						"\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0631\u0645\u0632",
						"\u0633\u064a\u064f\u0628\u0644\u064e\u0651\u063a \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642. \u0625\u0630\u0627 \u0644\u0645 \u064a\u0631\u0641\u0636 \u062e\u0644\u0627\u0644 7 \u0623\u064a\u0627\u0645 \u062a\u0646\u062a\u0642\u0644 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0625\u0644\u064a\u0643.",
						"\u064a\u062c\u0628 \u0623\u0646 \u064a\u0643\u0648\u0646 \u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a \u0644\u062d\u0633\u0627\u0628\u0643 \u0645\u0624\u0643\u062f\u064b\u0627 \u0648\u062a\u0631\u062e\u064a\u0635 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0635\u0627\u0644\u062d\u064b\u0627.",
						"\u0625\u0631\u0633\u0627\u0644 \u0637\u0644\u0628 \u0627\u0644\u0646\u0642\u0644",
						"\u0623\u064f\u0631\u0633\u0644 \u0637\u0644\u0628 \u0627\u0644\u0646\u0642\u0644 \u0625\u0644\u0649 \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642.",
						MapBuilder.mapOf(
								new Pair("zero", "\u0644\u0645 \u064a\u062a\u0628\u0642\u064e\u0651 \u0623\u064a \u064a\u0648\u0645"),
								new Pair("one", "\u062a\u0628\u0642\u0651\u0649 \u064a\u0648\u0645 \u0648\u0627\u062d\u062f"),
								new Pair("two", "\u062a\u0628\u0642\u0651\u0649 \u064a\u0648\u0645\u0627\u0646"),
								new Pair("few", "\u062a\u0628\u0642\u0651\u062a {n} \u0623\u064a\u0627\u0645"),
								new Pair("many", "\u062a\u0628\u0642\u0651\u0649 {n} \u064a\u0648\u0645\u064b\u0627"),
								new Pair("other", "\u062a\u0628\u0642\u0651\u0649 {n} \u064a\u0648\u0645")),
						"\u0645\u0627 \u0644\u0645 \u064a\u0631\u0641\u0636 \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642\u060c \u062a\u0646\u062a\u0642\u0644 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0625\u0644\u064a\u0643 \u0639\u0646\u062f \u0627\u0646\u062a\u0647\u0627\u0621 \u0627\u0644\u0645\u062f\u0629. \u0644\u0627 \u064a\u0645\u0643\u0646 \u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0637\u0644\u0628.",
						"\u0631\u0641\u0636 \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642 \u0627\u0644\u0637\u0644\u0628. \u0644\u0644\u062f\u0639\u0645: {adres}",
						"\u062a\u062d\u062f\u064a\u062b \u0627\u0644\u062d\u0627\u0644\u0629",
						"\u0644\u064a\u0633 \u0627\u0644\u0622\u0646",
						"\u0623\u0635\u0628\u062d\u062a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0641\u064a \u062d\u0633\u0627\u0628\u0643. \u062a\u064f\u062d\u0630\u0641 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642\u061b \u0633\u064a\u064f\u0639\u0627\u062f \u062a\u0634\u063a\u064a\u0644 Yolda\u015f \u0628\u0639\u062f \u0642\u0644\u064a\u0644.",
						"\u0646\u064f\u0642\u0644\u062a \u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0625\u0644\u0649 \u062d\u0633\u0627\u0628 \u0622\u062e\u0631.",
						"\u062d\u064f\u0630\u0641\u062a \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642 \u0645\u0646 \u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629. \u0627\u0631\u0628\u0637\u0647\u0627 \u0628\u062d\u0633\u0627\u0628\u0643 \u0644\u0644\u0645\u062a\u0627\u0628\u0639\u0629.",
						"\u0627\u0644\u0631\u0645\u0632 \u062e\u0627\u0637\u0626 \u0623\u0648 \u0645\u0646\u062a\u0647\u064a \u0627\u0644\u0635\u0644\u0627\u062d\u064a\u0629 \u0623\u0648 \u0645\u0633\u062a\u062e\u062f\u0645 \u0645\u0646 \u0642\u0628\u0644. \u0627\u0637\u0644\u0628 \u0631\u0645\u0632\u064b\u0627 \u062c\u062f\u064a\u062f\u064b\u0627 \u0645\u0646 \u0627\u0644\u0645\u0627\u0644\u0643 \u0627\u0644\u0633\u0627\u0628\u0642.",
						"\u0644\u0644\u0646\u0642\u0644 \u064a\u062c\u0628 \u0623\u0646 \u064a\u0643\u0648\u0646 \u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a \u0644\u062d\u0633\u0627\u0628\u0643 \u0645\u0624\u0643\u062f\u064b\u0627.",
						"\u062a\u0631\u062e\u064a\u0635 \u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u063a\u064a\u0631 \u0635\u0627\u0644\u062d. \u062d\u0627\u0648\u0644 \u0645\u062c\u062f\u062f\u064b\u0627 \u0628\u0639\u062f \u062a\u062c\u062f\u064a\u062f \u0627\u0644\u062a\u0631\u062e\u064a\u0635.",
						"\u0645\u062d\u0627\u0648\u0644\u0627\u062a \u0643\u062b\u064a\u0631\u0629 \u062c\u062f\u064b\u0627. \u0627\u0646\u062a\u0638\u0631 \u0642\u0644\u064a\u0644\u064b\u0627 \u062b\u0645 \u062d\u0627\u0648\u0644 \u0645\u062c\u062f\u062f\u064b\u0627.",
						"\u064a\u0648\u062c\u062f \u0628\u0627\u0644\u0641\u0639\u0644 \u0637\u0644\u0628 \u0646\u0642\u0644 \u0645\u0641\u062a\u0648\u062d \u0644\u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629.",
						"\u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u0648\u062c\u0648\u062f\u0629 \u0628\u0627\u0644\u0641\u0639\u0644 \u0641\u064a \u062d\u0633\u0627\u0628\u0643.")),

				// ── korean ──────────────────────────────────────────────
				new Pair("ko", ListUtils.listOf(
						"\uc774 \ucc28\ub7c9\uc740 \ub2e4\ub978 Yolda\u015f \uacc4\uc815\uc5d0 \uc5f0\uacb0\ub418\uc5b4 \uc788\uc5b4\uc694.",
						"\ucc28\ub7c9\uc744 \uc0c8\ub85c \uad6c\uc785\ud588\ub2e4\uba74 \uc774\uc804 \uc18c\uc720\uc790\uc5d0\uac8c \uc774\uc804 \ucf54\ub4dc\ub97c \ubc1b\uac70\ub098 \uc5ec\uae30\uc11c \uc774\uc804\uc744 \uc694\uccad\ud558\uc138\uc694. \ucc28\ub7c9 \uc18c\uc720\uc790\ub77c\uba74 \uc774\uc804\uc5d0 \uc4f0\ub358 \uacc4\uc815\uc73c\ub85c \ub85c\uadf8\uc778\ud558\uc138\uc694.",
						"\uc774\uc804 \ucf54\ub4dc\uac00 \uc788\uc5b4\uc694",
						"\uc774\uc804 \uc694\uccad",
						"\uc774\uc804 \ucf54\ub4dc",
						"\uc774\uc804 \uc18c\uc720\uc790\uac00 \ud734\ub300\ud3f0\uc758 \ub0b4 \ucc28\ub7c9 \u203a \ucc28\ub7c9 \uc774\uc804\uc5d0\uc11c \ucf54\ub4dc\ub97c \ub9cc\ub4e4\uc5b4\uc694. \uc608: ABCD-EFGH",
						"\ucf54\ub4dc \uc0ac\uc6a9",
						"\uc774\uc804 \uc18c\uc720\uc790\uc5d0\uac8c \uc54c\ub9bc\uc774 \uac00\uc694. 7\uc77c \uc548\uc5d0 \uac70\uc808\ud558\uc9c0 \uc54a\uc73c\uba74 \ucc28\ub7c9\uc774 \ud68c\uc6d0\ub2d8\uc5d0\uac8c \uc774\uc804\ub3fc\uc694.",
						"\uacc4\uc815 \uc774\uba54\uc77c\uc774 \uc778\uc99d\ub418\uc5b4 \uc788\uace0 \ucc28\ub7c9 \ub77c\uc774\uc120\uc2a4\uac00 \uc720\ud6a8\ud574\uc57c \ud574\uc694.",
						"\uc774\uc804 \uc694\uccad \ubcf4\ub0b4\uae30",
						"\uc774\uc804 \uc694\uccad\uc744 \uc774\uc804 \uc18c\uc720\uc790\uc5d0\uac8c \ubcf4\ub0c8\uc5b4\uc694.",
						MapBuilder.singletonMap(new Pair("other", "{n}\uc77c \ub0a8\uc74c")),
						"\uc774\uc804 \uc18c\uc720\uc790\uac00 \uac70\uc808\ud558\uc9c0 \uc54a\uc73c\uba74 \uae30\uac04\uc774 \ub05d\ub0a0 \ub54c \ucc28\ub7c9\uc774 \ud68c\uc6d0\ub2d8\uc5d0\uac8c \uc774\uc804\ub3fc\uc694. \uc694\uccad\uc740 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc5b4\uc694.",
						"\uc774\uc804 \uc18c\uc720\uc790\uac00 \uac70\uc808\ud588\uc5b4\uc694. \uc9c0\uc6d0: {adres}",
						"\uc0c1\ud0dc \uc0c8\ub85c\uace0\uce68",
						"\ub098\uc911\uc5d0",
						"\ucc28\ub7c9\uc774 \ud68c\uc6d0\ub2d8 \uacc4\uc815\uc73c\ub85c \uc774\uc804\ub410\uc5b4\uc694. \uc774\uc804 \uc18c\uc720\uc790\uc758 \ub370\uc774\ud130\ub97c \uc0ad\uc81c\ud558\ub294 \uc911\uc774\uba70 Yolda\u015f\uac00 \uace7 \ub2e4\uc2dc \uc2dc\uc791\ub3fc\uc694.",
						"\uc774 \ucc28\ub7c9\uc740 \ub2e4\ub978 \uacc4\uc815\uc73c\ub85c \uc774\uc804\ub410\uc5b4\uc694.",
						"\uc774\uc804 \uc18c\uc720\uc790\uc758 \ub370\uc774\ud130\uac00 \uc774 \ucc28\ub7c9\uc5d0\uc11c \uc0ad\uc81c\ub410\uc5b4\uc694. \uacc4\uc18d\ud558\ub824\uba74 \ubcf8\uc778 \uacc4\uc815\uacfc \uc5f0\uacb0\ud558\uc138\uc694.",
						"\ucf54\ub4dc\uac00 \ud2c0\ub838\uac70\ub098 \ub9cc\ub8cc\ub410\uac70\ub098 \uc774\ubbf8 \uc0ac\uc6a9\ub410\uc5b4\uc694. \uc774\uc804 \uc18c\uc720\uc790\uc5d0\uac8c \uc0c8 \ucf54\ub4dc\ub97c \uc694\uccad\ud558\uc138\uc694.",
						"\uc774\uc804\ud558\ub824\uba74 \uacc4\uc815 \uc774\uba54\uc77c\uc774 \uc778\uc99d\ub418\uc5b4 \uc788\uc5b4\uc57c \ud574\uc694.",
						"\uc774 \ucc28\ub7c9\uc758 \ub77c\uc774\uc120\uc2a4\uac00 \uc720\ud6a8\ud558\uc9c0 \uc54a\uc544\uc694. \ub77c\uc774\uc120\uc2a4\ub97c \uac31\uc2e0\ud55c \ub4a4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc138\uc694.",
						"\uc2dc\ub3c4 \ud69f\uc218\uac00 \ub108\ubb34 \ub9ce\uc544\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc138\uc694.",
						"\uc774 \ucc28\ub7c9\uc5d0 \ub300\ud55c \uc774\uc804 \uc694\uccad\uc774 \uc774\ubbf8 \uc9c4\ud589 \uc911\uc774\uc5d0\uc694.",
						"\uc774 \ucc28\ub7c9\uc740 \uc774\ubbf8 \ud68c\uc6d0\ub2d8 \uacc4\uc815\uc5d0 \uc788\uc5b4\uc694.")),

				// ── dutch ───────────────────────────────────────────────
				new Pair("nl", ListUtils.listOf(
						"Deze auto is gekoppeld aan een ander Yolda\u015f-account.",
						"Heb je de auto net gekocht, vraag de vorige eigenaar dan om een overdrachtscode of vraag hier een overdracht aan. Ben je de eigenaar, log dan in met je vorige account.",
						"Ik heb een overdrachtscode",
						"Overdracht aanvragen",
						"Overdrachtscode",
						"De vorige eigenaar maakt de code op zijn telefoon via Mijn auto \u203a Auto overdragen. Voorbeeld: ABCD-EFGH",
						"Code gebruiken",
						"De vorige eigenaar krijgt een melding. Weigert die niet binnen 7 dagen, dan gaat de auto naar jou over.",
						"Het e-mailadres van je account moet bevestigd zijn en de licentie van de auto moet geldig zijn.",
						"Overdrachtsverzoek versturen",
						"Je overdrachtsverzoek is naar de vorige eigenaar gestuurd.",
						MapBuilder.mapOf(
								new Pair("one", "Nog {n} dag"),
								new Pair("other", "Nog {n} dagen")),
						"Tenzij de vorige eigenaar weigert, gaat de auto na afloop van de termijn naar jou over. Het verzoek kan niet worden geannuleerd.",
						"De vorige eigenaar heeft geweigerd. Ondersteuning: {adres}",
						"Status vernieuwen",
						"Niet nu",
						"De auto staat nu op jouw account. De gegevens van de vorige eigenaar worden verwijderd; Yolda\u015f start zo opnieuw.",
						"Deze auto is overgedragen aan een ander account.",
						"De gegevens van de vorige eigenaar zijn van deze auto verwijderd. Koppel je eigen account om verder te gaan.",
						"De code is onjuist, verlopen of al gebruikt. Vraag de vorige eigenaar om een nieuwe code.",
						"Voor een overdracht moet het e-mailadres van je account bevestigd zijn.",
						"De licentie van deze auto is niet geldig. Probeer het opnieuw nadat de licentie is verlengd.",
						"Te veel pogingen. Wacht even en probeer het opnieuw.",
						"Er is al een open overdrachtsverzoek voor deze auto.",
						"Deze auto staat al op jouw account.")),

				// ── spanish ─────────────────────────────────────────────
				new Pair("es", ListUtils.listOf(
						"Este coche est\u00e1 vinculado a otra cuenta de Yolda\u015f.",
						"Si acabas de comprar el coche, pide al propietario anterior un c\u00f3digo de transferencia o solicita la transferencia aqu\u00ed. Si eres el propietario, inicia sesi\u00f3n con tu cuenta anterior.",
						"Tengo un c\u00f3digo de transferencia",
						"Solicitar transferencia",
						"C\u00f3digo de transferencia",
						"El propietario anterior crea el c\u00f3digo en su m\u00f3vil en Mi coche \u203a Transferir coche. Ejemplo: ABCD-EFGH",
						"Usar c\u00f3digo",
						"Se avisar\u00e1 al propietario anterior. Si no lo rechaza en 7 d\u00edas, el coche pasa a ti.",
						"El correo de tu cuenta debe estar verificado y la licencia del coche debe ser v\u00e1lida.",
						"Enviar solicitud de transferencia",
						"Tu solicitud de transferencia se ha enviado al propietario anterior.",
						MapBuilder.mapOf(
								new Pair("one", "Queda {n} d\u00eda"),
								new Pair("other", "Quedan {n} d\u00edas")),
						"Salvo que el propietario anterior la rechace, el coche pasa a ti cuando termine el plazo. La solicitud no se puede cancelar.",
						"El propietario anterior la rechaz\u00f3. Soporte: {adres}",
						"Actualizar estado",
						"Ahora no",
						"El coche ya est\u00e1 en tu cuenta. Se est\u00e1n borrando los datos del propietario anterior; Yolda\u015f se reiniciar\u00e1 en breve.",
						"Este coche se ha transferido a otra cuenta.",
						"Los datos del propietario anterior se han borrado de este coche. Vincula tu propia cuenta para continuar.",
						"El c\u00f3digo es incorrecto, ha caducado o ya se ha usado. Pide un c\u00f3digo nuevo al propietario anterior.",
						"Para una transferencia, el correo de tu cuenta debe estar verificado.",
						"La licencia de este coche no es v\u00e1lida. Int\u00e9ntalo de nuevo cuando se renueve la licencia.",
						"Demasiados intentos. Espera un poco y vuelve a intentarlo.",
						"Ya hay una solicitud de transferencia abierta para este coche.",
						"Este coche ya est\u00e1 en tu cuenta.")),

				// ── french ──────────────────────────────────────────────
				new Pair("fr", ListUtils.listOf(
						"Cette voiture est li\u00e9e \u00e0 un autre compte Yolda\u015f.",
						"Si vous venez d\u2019acheter la voiture, demandez un code de transfert \u00e0 l\u2019ancien propri\u00e9taire ou faites une demande de transfert ici. Si vous \u00eates le propri\u00e9taire, connectez-vous avec votre ancien compte.",
						"J\u2019ai un code de transfert",
						"Demander le transfert",
						"Code de transfert",
						"L\u2019ancien propri\u00e9taire cr\u00e9e le code sur son t\u00e9l\u00e9phone dans Ma voiture \u203a Transf\u00e9rer la voiture. Exemple : ABCD-EFGH",
						"Utiliser le code",
						"L\u2019ancien propri\u00e9taire est pr\u00e9venu. S\u2019il ne refuse pas sous 7 jours, la voiture vous est transf\u00e9r\u00e9e.",
						"L\u2019e-mail de votre compte doit \u00eatre v\u00e9rifi\u00e9 et la licence de la voiture doit \u00eatre valide.",
						"Envoyer la demande de transfert",
						"Votre demande de transfert a \u00e9t\u00e9 envoy\u00e9e \u00e0 l\u2019ancien propri\u00e9taire.",
						MapBuilder.mapOf(
								new Pair("one", "{n} jour restant"),
								new Pair("other", "{n} jours restants")),
						"Sauf refus de l\u2019ancien propri\u00e9taire, la voiture vous est transf\u00e9r\u00e9e \u00e0 la fin du d\u00e9lai. La demande ne peut pas \u00eatre annul\u00e9e.",
						"L\u2019ancien propri\u00e9taire a refus\u00e9. Assistance : {adres}",
						"Actualiser l\u2019\u00e9tat",
						"Pas maintenant",
						"La voiture est maintenant sur votre compte. Les donn\u00e9es de l\u2019ancien propri\u00e9taire sont en cours de suppression ; Yolda\u015f va red\u00e9marrer.",
						"Cette voiture a \u00e9t\u00e9 transf\u00e9r\u00e9e \u00e0 un autre compte.",
						"Les donn\u00e9es de l\u2019ancien propri\u00e9taire ont \u00e9t\u00e9 supprim\u00e9es de cette voiture. Associez votre propre compte pour continuer.",
						"Le code est erron\u00e9, expir\u00e9 ou d\u00e9j\u00e0 utilis\u00e9. Demandez un nouveau code \u00e0 l\u2019ancien propri\u00e9taire.",
						"Pour un transfert, l\u2019e-mail de votre compte doit \u00eatre v\u00e9rifi\u00e9.",
						"La licence de cette voiture n\u2019est pas valide. R\u00e9essayez une fois la licence renouvel\u00e9e.",
						"Trop de tentatives. Patientez un peu puis r\u00e9essayez.",
						"Une demande de transfert est d\u00e9j\u00e0 ouverte pour cette voiture.",
						"Cette voiture est d\u00e9j\u00e0 sur votre compte.")),

				// ── russian ─────────────────────────────────────────────
				new Pair("ru", ListUtils.listOf(
						"\u042d\u0442\u043e\u0442 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u043f\u0440\u0438\u0432\u044f\u0437\u0430\u043d \u043a \u0434\u0440\u0443\u0433\u043e\u0439 \u0443\u0447\u0451\u0442\u043d\u043e\u0439 \u0437\u0430\u043f\u0438\u0441\u0438 Yolda\u015f.",
						"\u0415\u0441\u043b\u0438 \u0432\u044b \u0442\u043e\u043b\u044c\u043a\u043e \u0447\u0442\u043e \u043a\u0443\u043f\u0438\u043b\u0438 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c, \u043f\u043e\u043f\u0440\u043e\u0441\u0438\u0442\u0435 \u0443 \u043f\u0440\u0435\u0436\u043d\u0435\u0433\u043e \u0432\u043b\u0430\u0434\u0435\u043b\u044c\u0446\u0430 \u043a\u043e\u0434 \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0438 \u0438\u043b\u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u044c\u0442\u0435 \u0437\u0430\u043f\u0440\u043e\u0441 \u043d\u0430 \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443 \u0437\u0434\u0435\u0441\u044c. \u0415\u0441\u043b\u0438 \u0432\u043b\u0430\u0434\u0435\u043b\u0435\u0446 \u0432\u044b, \u0432\u043e\u0439\u0434\u0438\u0442\u0435 \u0432 \u0441\u0432\u043e\u044e \u043f\u0440\u0435\u0436\u043d\u044e\u044e \u0443\u0447\u0451\u0442\u043d\u0443\u044e \u0437\u0430\u043f\u0438\u0441\u044c.",
						"\u0423 \u043c\u0435\u043d\u044f \u0435\u0441\u0442\u044c \u043a\u043e\u0434 \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0438",
						"\u0417\u0430\u043f\u0440\u043e\u0441\u0438\u0442\u044c \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443",
						"\u041a\u043e\u0434 \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0438",
						"\u041f\u0440\u0435\u0436\u043d\u0438\u0439 \u0432\u043b\u0430\u0434\u0435\u043b\u0435\u0446 \u0441\u043e\u0437\u0434\u0430\u0451\u0442 \u043a\u043e\u0434 \u0432 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435: \u041c\u043e\u0439 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u203a \u041f\u0435\u0440\u0435\u0434\u0430\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c. \u041f\u0440\u0438\u043c\u0435\u0440: ABCD-EFGH",
						"\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c \u043a\u043e\u0434",
						"\u041f\u0440\u0435\u0436\u043d\u0438\u0439 \u0432\u043b\u0430\u0434\u0435\u043b\u0435\u0446 \u043f\u043e\u043b\u0443\u0447\u0438\u0442 \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u0435. \u0415\u0441\u043b\u0438 \u043e\u043d \u043d\u0435 \u043e\u0442\u043a\u0430\u0436\u0435\u0442 \u0432 \u0442\u0435\u0447\u0435\u043d\u0438\u0435 7 \u0434\u043d\u0435\u0439, \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u043f\u0435\u0440\u0435\u0439\u0434\u0451\u0442 \u043a \u0432\u0430\u043c.",
						"\u042d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u043d\u0430\u044f \u043f\u043e\u0447\u0442\u0430 \u0432\u0430\u0448\u0435\u0439 \u0443\u0447\u0451\u0442\u043d\u043e\u0439 \u0437\u0430\u043f\u0438\u0441\u0438 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0430, \u0430 \u043b\u0438\u0446\u0435\u043d\u0437\u0438\u044f \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u2014 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u0430.",
						"\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0437\u0430\u043f\u0440\u043e\u0441 \u043d\u0430 \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443",
						"\u0412\u0430\u0448 \u0437\u0430\u043f\u0440\u043e\u0441 \u043d\u0430 \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d \u043f\u0440\u0435\u0436\u043d\u0435\u043c\u0443 \u0432\u043b\u0430\u0434\u0435\u043b\u044c\u0446\u0443.",
						MapBuilder.mapOf(
								new Pair("one", "\u041e\u0441\u0442\u0430\u043b\u0441\u044f {n} \u0434\u0435\u043d\u044c"),
								new Pair("few", "\u041e\u0441\u0442\u0430\u043b\u043e\u0441\u044c {n} \u0434\u043d\u044f"),
								new Pair("many", "\u041e\u0441\u0442\u0430\u043b\u043e\u0441\u044c {n} \u0434\u043d\u0435\u0439"),
								new Pair("other", "\u041e\u0441\u0442\u0430\u043b\u043e\u0441\u044c {n} \u0434\u043d\u044f")),
						"\u0415\u0441\u043b\u0438 \u043f\u0440\u0435\u0436\u043d\u0438\u0439 \u0432\u043b\u0430\u0434\u0435\u043b\u0435\u0446 \u043d\u0435 \u043e\u0442\u043a\u0430\u0436\u0435\u0442, \u043f\u043e \u0438\u0441\u0442\u0435\u0447\u0435\u043d\u0438\u0438 \u0441\u0440\u043e\u043a\u0430 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u043f\u0435\u0440\u0435\u0439\u0434\u0451\u0442 \u043a \u0432\u0430\u043c. \u0417\u0430\u043f\u0440\u043e\u0441 \u043d\u0435\u043b\u044c\u0437\u044f \u043e\u0442\u043c\u0435\u043d\u0438\u0442\u044c.",
						"\u041f\u0440\u0435\u0436\u043d\u0438\u0439 \u0432\u043b\u0430\u0434\u0435\u043b\u0435\u0446 \u043e\u0442\u043a\u0430\u0437\u0430\u043b. \u041f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0430: {adres}",
						"\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0441\u0442\u0430\u0442\u0443\u0441",
						"\u041d\u0435 \u0441\u0435\u0439\u0447\u0430\u0441",
						"\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u0442\u0435\u043f\u0435\u0440\u044c \u0432 \u0432\u0430\u0448\u0435\u0439 \u0443\u0447\u0451\u0442\u043d\u043e\u0439 \u0437\u0430\u043f\u0438\u0441\u0438. \u0414\u0430\u043d\u043d\u044b\u0435 \u043f\u0440\u0435\u0436\u043d\u0435\u0433\u043e \u0432\u043b\u0430\u0434\u0435\u043b\u044c\u0446\u0430 \u0443\u0434\u0430\u043b\u044f\u044e\u0442\u0441\u044f; Yolda\u015f \u0441\u043a\u043e\u0440\u043e \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0441\u044f.",
						"\u042d\u0442\u043e\u0442 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u043f\u0435\u0440\u0435\u0434\u0430\u043d \u0434\u0440\u0443\u0433\u043e\u0439 \u0443\u0447\u0451\u0442\u043d\u043e\u0439 \u0437\u0430\u043f\u0438\u0441\u0438.",
						"\u0414\u0430\u043d\u043d\u044b\u0435 \u043f\u0440\u0435\u0436\u043d\u0435\u0433\u043e \u0432\u043b\u0430\u0434\u0435\u043b\u044c\u0446\u0430 \u0443\u0434\u0430\u043b\u0435\u043d\u044b \u0441 \u044d\u0442\u043e\u0433\u043e \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f. \u0427\u0442\u043e\u0431\u044b \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c, \u043f\u0440\u0438\u0432\u044f\u0436\u0438\u0442\u0435 \u0441\u0432\u043e\u044e \u0443\u0447\u0451\u0442\u043d\u0443\u044e \u0437\u0430\u043f\u0438\u0441\u044c.",
						"\u041a\u043e\u0434 \u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439, \u0438\u0441\u0442\u0451\u043a \u0438\u043b\u0438 \u0443\u0436\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d. \u041f\u043e\u043f\u0440\u043e\u0441\u0438\u0442\u0435 \u0443 \u043f\u0440\u0435\u0436\u043d\u0435\u0433\u043e \u0432\u043b\u0430\u0434\u0435\u043b\u044c\u0446\u0430 \u043d\u043e\u0432\u044b\u0439 \u043a\u043e\u0434.",
						"\u0414\u043b\u044f \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0438 \u044d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u043d\u0430\u044f \u043f\u043e\u0447\u0442\u0430 \u0432\u0430\u0448\u0435\u0439 \u0443\u0447\u0451\u0442\u043d\u043e\u0439 \u0437\u0430\u043f\u0438\u0441\u0438 \u0434\u043e\u043b\u0436\u043d\u0430 \u0431\u044b\u0442\u044c \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0430.",
						"\u041b\u0438\u0446\u0435\u043d\u0437\u0438\u044f \u044d\u0442\u043e\u0433\u043e \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u043d\u0435\u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u0430. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443 \u043f\u043e\u0441\u043b\u0435 \u043f\u0440\u043e\u0434\u043b\u0435\u043d\u0438\u044f \u043b\u0438\u0446\u0435\u043d\u0437\u0438\u0438.",
						"\u0421\u043b\u0438\u0448\u043a\u043e\u043c \u043c\u043d\u043e\u0433\u043e \u043f\u043e\u043f\u044b\u0442\u043e\u043a. \u041f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435 \u043d\u0435\u043c\u043d\u043e\u0433\u043e \u0438 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435.",
						"\u0414\u043b\u044f \u044d\u0442\u043e\u0433\u043e \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u0443\u0436\u0435 \u0435\u0441\u0442\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044b\u0439 \u0437\u0430\u043f\u0440\u043e\u0441 \u043d\u0430 \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443.",
						"\u042d\u0442\u043e\u0442 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u0443\u0436\u0435 \u0432 \u0432\u0430\u0448\u0435\u0439 \u0443\u0447\u0451\u0442\u043d\u043e\u0439 \u0437\u0430\u043f\u0438\u0441\u0438.")),

				// ── thai ────────────────────────────────────────────────
				new Pair("th", ListUtils.listOf(
						"\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e01\u0e31\u0e1a\u0e1a\u0e31\u0e0d\u0e0a\u0e35 Yolda\u015f \u0e2d\u0e37\u0e48\u0e19\u0e2d\u0e22\u0e39\u0e48",
						"\u0e2b\u0e32\u0e01\u0e40\u0e1e\u0e34\u0e48\u0e07\u0e0b\u0e37\u0e49\u0e2d\u0e23\u0e16 \u0e43\u0e2b\u0e49\u0e02\u0e2d\u0e23\u0e2b\u0e31\u0e2a\u0e42\u0e2d\u0e19\u0e08\u0e32\u0e01\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21\u0e2b\u0e23\u0e37\u0e2d\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e02\u0e2d\u0e42\u0e2d\u0e19\u0e17\u0e35\u0e48\u0e19\u0e35\u0e48 \u0e2b\u0e32\u0e01\u0e04\u0e38\u0e13\u0e40\u0e1b\u0e47\u0e19\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e23\u0e16 \u0e43\u0e2b\u0e49\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a\u0e14\u0e49\u0e27\u0e22\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e40\u0e14\u0e34\u0e21\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13",
						"\u0e09\u0e31\u0e19\u0e21\u0e35\u0e23\u0e2b\u0e31\u0e2a\u0e42\u0e2d\u0e19",
						"\u0e02\u0e2d\u0e42\u0e2d\u0e19\u0e23\u0e16",
						"\u0e23\u0e2b\u0e31\u0e2a\u0e42\u0e2d\u0e19",
						"\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e2b\u0e31\u0e2a\u0e44\u0e14\u0e49\u0e43\u0e19\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c\u0e17\u0e35\u0e48 \u0e23\u0e16\u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19 \u203a \u0e42\u0e2d\u0e19\u0e23\u0e16 \u0e15\u0e31\u0e27\u0e2d\u0e22\u0e48\u0e32\u0e07: ABCD-EFGH",
						"\u0e43\u0e0a\u0e49\u0e23\u0e2b\u0e31\u0e2a",
						"\u0e23\u0e30\u0e1a\u0e1a\u0e08\u0e30\u0e41\u0e08\u0e49\u0e07\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21 \u0e2b\u0e32\u0e01\u0e44\u0e21\u0e48\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e20\u0e32\u0e22\u0e43\u0e19 7 \u0e27\u0e31\u0e19 \u0e23\u0e16\u0e08\u0e30\u0e42\u0e2d\u0e19\u0e21\u0e32\u0e40\u0e1b\u0e47\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13",
						"\u0e2d\u0e35\u0e40\u0e21\u0e25\u0e02\u0e2d\u0e07\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e41\u0e25\u0e49\u0e27 \u0e41\u0e25\u0e30\u0e43\u0e1a\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e15\u0e49\u0e2d\u0e07\u0e22\u0e31\u0e07\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49",
						"\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e02\u0e2d\u0e42\u0e2d\u0e19",
						"\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e02\u0e2d\u0e42\u0e2d\u0e19\u0e16\u0e36\u0e07\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21\u0e41\u0e25\u0e49\u0e27",
						MapBuilder.singletonMap(new Pair("other", "\u0e40\u0e2b\u0e25\u0e37\u0e2d\u0e2d\u0e35\u0e01 {n} \u0e27\u0e31\u0e19")),
						"\u0e2b\u0e32\u0e01\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21\u0e44\u0e21\u0e48\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18 \u0e23\u0e16\u0e08\u0e30\u0e42\u0e2d\u0e19\u0e21\u0e32\u0e40\u0e1b\u0e47\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e04\u0e23\u0e1a\u0e01\u0e33\u0e2b\u0e19\u0e14 \u0e04\u0e33\u0e02\u0e2d\u0e19\u0e35\u0e49\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49",
						"\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e41\u0e25\u0e49\u0e27 \u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e1d\u0e48\u0e32\u0e22\u0e0a\u0e48\u0e27\u0e22\u0e40\u0e2b\u0e25\u0e37\u0e2d: {adres}",
						"\u0e23\u0e35\u0e40\u0e1f\u0e23\u0e0a\u0e2a\u0e16\u0e32\u0e19\u0e30",
						"\u0e44\u0e27\u0e49\u0e17\u0e35\u0e2b\u0e25\u0e31\u0e07",
						"\u0e23\u0e16\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e41\u0e25\u0e49\u0e27 \u0e01\u0e33\u0e25\u0e31\u0e07\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21 Yolda\u015f \u0e08\u0e30\u0e40\u0e23\u0e34\u0e48\u0e21\u0e43\u0e2b\u0e21\u0e48\u0e43\u0e19\u0e2d\u0e35\u0e01\u0e2a\u0e31\u0e01\u0e04\u0e23\u0e39\u0e48",
						"\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49\u0e16\u0e39\u0e01\u0e42\u0e2d\u0e19\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e2d\u0e37\u0e48\u0e19\u0e41\u0e25\u0e49\u0e27",
						"\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e2d\u0e07\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21\u0e2d\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49\u0e41\u0e25\u0e49\u0e27 \u0e08\u0e31\u0e1a\u0e04\u0e39\u0e48\u0e01\u0e31\u0e1a\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e15\u0e48\u0e2d",
						"\u0e23\u0e2b\u0e31\u0e2a\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07 \u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38 \u0e2b\u0e23\u0e37\u0e2d\u0e43\u0e0a\u0e49\u0e44\u0e1b\u0e41\u0e25\u0e49\u0e27 \u0e02\u0e2d\u0e23\u0e2b\u0e31\u0e2a\u0e43\u0e2b\u0e21\u0e48\u0e08\u0e32\u0e01\u0e40\u0e08\u0e49\u0e32\u0e02\u0e2d\u0e07\u0e40\u0e14\u0e34\u0e21",
						"\u0e01\u0e32\u0e23\u0e42\u0e2d\u0e19\u0e23\u0e16\u0e15\u0e49\u0e2d\u0e07\u0e43\u0e0a\u0e49\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e17\u0e35\u0e48\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e2d\u0e35\u0e40\u0e21\u0e25\u0e41\u0e25\u0e49\u0e27",
						"\u0e43\u0e1a\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49\u0e43\u0e0a\u0e49\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07\u0e2b\u0e25\u0e31\u0e07\u0e15\u0e48\u0e2d\u0e2d\u0e32\u0e22\u0e38\u0e43\u0e1a\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15",
						"\u0e25\u0e2d\u0e07\u0e2b\u0e25\u0e32\u0e22\u0e04\u0e23\u0e31\u0e49\u0e07\u0e40\u0e01\u0e34\u0e19\u0e44\u0e1b \u0e23\u0e2d\u0e2a\u0e31\u0e01\u0e04\u0e23\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27\u0e25\u0e2d\u0e07\u0e43\u0e2b\u0e21\u0e48",
						"\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49\u0e21\u0e35\u0e04\u0e33\u0e02\u0e2d\u0e42\u0e2d\u0e19\u0e17\u0e35\u0e48\u0e22\u0e31\u0e07\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
						"\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27")),

				// ── chinese ─────────────────────────────────────────────
				new Pair("zh", ListUtils.listOf(
						"\u6b64\u8f66\u8f86\u5df2\u7ed1\u5b9a\u5230\u53e6\u4e00\u4e2a Yolda\u015f \u8d26\u6237\u3002",
						"\u5982\u679c\u4f60\u521a\u4e70\u4e0b\u8fd9\u8f86\u8f66\uff0c\u8bf7\u5411\u539f\u8f66\u4e3b\u7d22\u53d6\u8f6c\u8ba9\u7801\uff0c\u6216\u5728\u6b64\u7533\u8bf7\u8f6c\u8ba9\u3002\u5982\u679c\u4f60\u5c31\u662f\u8f66\u4e3b\uff0c\u8bf7\u4f7f\u7528\u4e4b\u524d\u7684\u8d26\u6237\u767b\u5f55\u3002",
						"\u6211\u6709\u8f6c\u8ba9\u7801",
						"\u7533\u8bf7\u8f6c\u8ba9",
						"\u8f6c\u8ba9\u7801",
						"\u539f\u8f66\u4e3b\u53ef\u5728\u624b\u673a\u7684\u201c\u6211\u7684\u8f66\u8f86 \u203a \u8f6c\u8ba9\u8f66\u8f86\u201d\u4e2d\u751f\u6210\u8f6c\u8ba9\u7801\u3002\u793a\u4f8b\uff1aABCD-EFGH",
						"\u4f7f\u7528\u8f6c\u8ba9\u7801",
						"\u7cfb\u7edf\u4f1a\u901a\u77e5\u539f\u8f66\u4e3b\u3002\u82e5 7 \u5929\u5185\u672a\u62d2\u7edd\uff0c\u8f66\u8f86\u5c06\u8f6c\u5230\u4f60\u7684\u540d\u4e0b\u3002",
						"\u4f60\u7684\u8d26\u6237\u90ae\u7bb1\u5fc5\u987b\u5df2\u9a8c\u8bc1\uff0c\u4e14\u8f66\u8f86\u8bb8\u53ef\u8bc1\u5fc5\u987b\u6709\u6548\u3002",
						"\u53d1\u9001\u8f6c\u8ba9\u7533\u8bf7",
						"\u8f6c\u8ba9\u7533\u8bf7\u5df2\u53d1\u9001\u7ed9\u539f\u8f66\u4e3b\u3002",
						MapBuilder.singletonMap(new Pair("other", "\u5269\u4f59 {n} \u5929")),
						"\u9664\u975e\u539f\u8f66\u4e3b\u62d2\u7edd\uff0c\u671f\u9650\u5c4a\u6ee1\u540e\u8f66\u8f86\u5c06\u8f6c\u5230\u4f60\u7684\u540d\u4e0b\u3002\u7533\u8bf7\u65e0\u6cd5\u64a4\u9500\u3002",
						"\u539f\u8f66\u4e3b\u5df2\u62d2\u7edd\u3002\u5982\u9700\u5e2e\u52a9\uff1a{adres}",
						"\u5237\u65b0\u72b6\u6001",
						"\u4ee5\u540e\u518d\u8bf4",
						"\u8f66\u8f86\u5df2\u8f6c\u5165\u4f60\u7684\u8d26\u6237\u3002\u6b63\u5728\u5220\u9664\u539f\u8f66\u4e3b\u7684\u6570\u636e\uff0cYolda\u015f \u5373\u5c06\u91cd\u65b0\u542f\u52a8\u3002",
						"\u6b64\u8f66\u8f86\u5df2\u8f6c\u8ba9\u7ed9\u53e6\u4e00\u4e2a\u8d26\u6237\u3002",
						"\u539f\u8f66\u4e3b\u7684\u6570\u636e\u5df2\u4ece\u6b64\u8f66\u8f86\u5220\u9664\u3002\u8bf7\u7ed1\u5b9a\u4f60\u81ea\u5df1\u7684\u8d26\u6237\u4ee5\u7ee7\u7eed\u3002",
						"\u8f6c\u8ba9\u7801\u9519\u8bef\u3001\u5df2\u8fc7\u671f\u6216\u5df2\u88ab\u4f7f\u7528\u3002\u8bf7\u5411\u539f\u8f66\u4e3b\u7d22\u53d6\u65b0\u7684\u8f6c\u8ba9\u7801\u3002",
						"\u8f6c\u8ba9\u8f66\u8f86\u9700\u8981\u8d26\u6237\u90ae\u7bb1\u5df2\u9a8c\u8bc1\u3002",
						"\u6b64\u8f66\u8f86\u7684\u8bb8\u53ef\u8bc1\u65e0\u6548\u3002\u8bf7\u5728\u8bb8\u53ef\u8bc1\u7eed\u671f\u540e\u91cd\u8bd5\u3002",
						"\u5c1d\u8bd5\u6b21\u6570\u8fc7\u591a\u3002\u8bf7\u7a0d\u5019\u518d\u8bd5\u3002",
						"\u6b64\u8f66\u8f86\u5df2\u6709\u4e00\u4e2a\u5f85\u5904\u7406\u7684\u8f6c\u8ba9\u7533\u8bf7\u3002",
						"\u6b64\u8f66\u8f86\u5df2\u5728\u4f60\u7684\u8d26\u6237\u4e2d\u3002")));

		// Collects the finished per-language maps before they are published. The map is presized
		// with the capacity MapBuilder.mapCapacity derives from the number of languages, thirteen
		// here. Being a LinkedHashMap, it keeps languages in the order the loop below visits them,
		// so iteration over translations follows that order as well. The raw type matches the raw
		// languages map. The unchecked conversion happens only when the result is assigned to the
		// typed translations field.
		LinkedHashMap byLanguage = new LinkedHashMap<>(MapBuilder.mapCapacity(languages.size()));
		// Visits each language once, in whatever order languages.entrySet() yields. The cast to
		// Set<Map.Entry> is unchecked because languages is a raw Map. A wrong element type would
		// surface only at the casts inside the loop, during class initialization.
		for (Map.Entry entry : (Set<Map.Entry>) languages.entrySet()) {
			// Kept as an Object and used unchanged as the outer key, so the language codes in
			// translations are exactly those written in the Pairs above. No case folding or
			// validation is done. A lookup must use the same spelling, for example "en" and not
			// "EN".
			Object language = entry.getKey();
			// Casting to List is required before the size check and the zip. If a language were
			// given anything other than a List, this cast would throw ClassCastException inside
			// the static block. That exception, like the one below, prevents the class from
			// initializing.
			List values = (List) entry.getValue();
			// every language must supply exactly one value per key
			if (values.size() != KEYS.size()) {
				// Thrown from a static initializer, so the JVM wraps it in
				// ExceptionInInitializerError, and any later use of the class gets
				// NoClassDefFoundError. For example, a list with 24 values fails 24 != 25 here.
				// The message does not name the language, so finding the short or long list means
				// counting values per language. Because the check runs per language while the loop
				// goes, the first mismatching language stops the build. Languages after it are
				// never examined.
				throw new IllegalArgumentException("Failed requirement.");
			}
			// CollectionUtils.zip pairs KEYS with values position by position, and
			// MapBuilder.toMap turns those pairs into the inner map. With en, for instance,
			// dv.kodKullan maps to "Use code" and dv.iste maps to "Request transfer". dv.kalanGun
			// maps to the map whose one entry is "{n} day left" and whose other entry is "{n} days
			// left". The size check above guarantees every key gets exactly one value and no value
			// is left over. Nothing, however, checks that a value belongs to its key.
			byLanguage.put(language, MapBuilder.toMap(CollectionUtils.zip(KEYS, values)));
		}
		// Assigned only after every language has passed the check and been converted. If any check
		// fails, this line is never reached and the class fails to initialize. This is the single
		// assignment the final field allows, so the table cannot be replaced later, only mutated
		// in place.
		translations = byLanguage;
	}

	/**
	 * Implements TranslationSource with the raw Map type, although the field behind it has full
	 * generic types. Callers going through the interface receive translations without generic
	 * information. They must therefore cast both the per-language maps and their values, keeping
	 * in mind that dv.kalanGun holds a Map and not a String.
	 */
	@Override
	public final Map getTranslations() {
		// Returns the shared static map itself, not a copy. Every call and every instance yields
		// the same object, built once during class initialization.
		return translations;
	}
}
