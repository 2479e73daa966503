/*
 * Holds the texts for mirroring the centre screen onto the car's instrument cluster, each in
 * thirteen languages, and serves them through getTranslations. The static block runs once when the
 * class is initialized. It reads the key-to-texts table into per-language maps, picking each key's
 * text by the language's position in the language list, and stores the result in strings. A key
 * with the wrong number of texts throws during class initialization, which Java reports as an
 * ExceptionInInitializerError on first use of the class.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClusterStrings2 implements app.i18n.TranslationSource {

	/**
	 * A shared instance that callers can pass wherever a TranslationSource is expected; the data
	 * itself lives in the static fields, so every instance returns the same map.
	 */
	public static final ClusterStrings2 INSTANCE = new ClusterStrings2();

	// Each key lists one text per language, in the order of the language codes below.
	public static final Object translations;

	/**
	 * Language code mapped to that language's key-to-text map; it is set once at the end of the
	 * static block and never changed.
	 */
	public static final java.util.Map<String, java.util.Map<String, String>> strings;

	static {
		// Each Pair joins a key with its texts, and the loop below reads the result as a Map whose
		// values are Lists. Texts such as kw.son and kw.aktariliyor keep the {ad} placeholder in
		// every language; nothing in this class fills it in.
		translations = B3.D_2.N(new kotlin.Pair[]{
			new kotlin.Pair(
					"dz.w.kadran",
					B3.q.U(new String[]{"Kadrana yansıtma", "Cluster mirroring", "Aufs Kombiinstrument",
							"Espelhar no painel", "Na zegary", "العرض على العدادات", "계기판 미러링",
							"Op instrumentenpaneel", "Proyección en el cuadro", "Projection sur le combiné",
							"Трансляция на приборную панель", "ฉายภาพไปยังหน้าปัด", "投屏到仪表盘"
					})
			),
			new kotlin.Pair(
					"kw.yardimciYok",
					B3.q.U(new String[]{"Yardımcı bağlı değil", "Helper not connected", "Helfer nicht verbunden",
							"Assistente não ligado", "Pomocnik niepołączony", "المساعد غير متصل", "도우미 연결 안 됨",
							"Helper niet verbonden", "Asistente no conectado", "Assistant non connecté",
							"Помощник не подключён", "ตัวช่วยยังไม่ได้เชื่อมต่อ", "助手未连接"
					})
			),
			new kotlin.Pair(
					"kw.baglaniyor",
					B3.q.U(new String[]{"Yardımcı bağlanıyor", "Helper connecting", "Helfer verbindet sich",
							"Assistente a ligar", "Pomocnik łączy się", "المساعد يتصل", "도우미 연결 중",
							"Helper verbindt", "Conectando el asistente", "Connexion de l’assistant",
							"Подключение помощника", "ตัวช่วยกำลังเชื่อมต่อ", "助手连接中"
					})
			),
			new kotlin.Pair(
					"kw.kadranYok",
					B3.q.U(new String[]{"Bu araçta kadrana aktarılamıyor",
							"Not available on this car's cluster", "Bei diesem Auto nicht möglich",
							"Não disponível neste carro", "W tym aucie niedostępne", "غير متاح في هذه السيارة",
							"이 차량에서는 사용할 수 없어요", "Niet mogelijk in deze auto", "No disponible en el cuadro de este coche",
							"Indisponible sur le combiné de cette voiture", "Недоступно на приборной панели этого автомобиля",
							"รถคันนี้ฉายภาพไปยังหน้าปัดไม่ได้", "此车无法投屏到仪表盘"
					})
			),
			new kotlin.Pair(
					"kw.ayna",
					B3.q.U(new String[]{"Orta ekran", "Centre screen", "Mittelbildschirm", "Ecrã central",
							"Ekran środkowy", "الشاشة الوسطى", "중앙 화면", "Middenscherm", "Pantalla central", "Écran central",
							"Центральный экран", "หน้าจอกลาง", "中控屏"
					})
			),
			new kotlin.Pair(
					"kw.bydKadrani",
					B3.q.U(new String[]{"BYD göstergesi", "BYD display", "BYD-Anzeige", "Painel BYD",
							"Deska BYD", "عدادات BYD", "BYD 계기판", "BYD-dashboard", "Cuadro BYD", "Combiné BYD",
							"Панель BYD", "หน้าปัด BYD", "BYD 仪表"
					})
			),
			new kotlin.Pair(
					"kw.kadranda",
					B3.q.U(new String[]{"Kadranda", "On the cluster", "Im Kombiinstrument", "No painel",
							"Na zegarach", "على العدادات", "계기판에 표시 중", "Op het instrumentenpaneel", "En el cuadro",
							"Sur le combiné", "На приборной панели", "บนหน้าปัด", "在仪表盘上"
					})
			),
			new kotlin.Pair(
					"kw.son",
					B3.q.U(new String[]{"Son: {ad}", "Last: {ad}", "Zuletzt: {ad}", "Último: {ad}",
							"Ostatnio: {ad}", "الأخير: {ad}", "최근: {ad}", "Laatst: {ad}", "Último: {ad}",
							"Dernier : {ad}", "Последнее: {ad}", "ล่าสุด: {ad}", "上次：{ad}"
					})
			),
			new kotlin.Pair(
					"kw.henuzYok",
					B3.q.U(new String[]{"Dokun: orta ekran kadrana gider",
							"Tap: the centre screen goes to the cluster", "Tippen: Mittelbildschirm aufs Kombiinstrument",
							"Toque: o ecrã central vai para o painel", "Dotknij: ekran środkowy trafi na zegary",
							"المس: تنتقل الشاشة الوسطى إلى العدادات", "누르면 중앙 화면이 계기판에 나와요",
							"Tik: middenscherm gaat naar het instrumentenpaneel", "Toca: la pantalla central pasa al cuadro",
							"Touchez : l’écran central passe sur le combiné", "Нажмите: центральный экран перейдёт на приборную панель",
							"แตะ: หน้าจอกลางจะไปที่หน้าปัด", "点按：中控屏投到仪表盘"
					})
			),
			new kotlin.Pair(
					"kw.yansit",
					B3.q.U(new String[]{"Yansıt", "Mirror", "Spiegeln", "Espelhar", "Przenieś", "اعرض",
							"미러링", "Spiegelen", "Duplicar", "Dupliquer", "Дублировать", "ฉายภาพ", "投屏"
					})
			),
			new kotlin.Pair(
					"kw.kapat",
					B3.q.U(new String[]{"Göstergeye dön", "Back to gauges", "Zur Anzeige zurück",
							"Voltar ao painel", "Wróć do zegarów", "العودة إلى العدادات", "계기판으로 돌아가기",
							"Terug naar dashboard", "Volver a los indicadores", "Revenir aux compteurs", "Вернуть приборы",
							"กลับสู่มาตรวัด", "返回仪表"
					})
			),
			new kotlin.Pair(
					"kw.aktariliyor",
					B3.q.U(new String[]{"Kadrana aktarılıyor: {ad}", "Sending to the cluster: {ad}",
							"Wird übertragen: {ad}", "A enviar para o painel: {ad}", "Wysyłanie na zegary: {ad}",
							"جارٍ الإرسال إلى العدادات: {ad}", "계기판으로 보내는 중: {ad}",
							"Naar het instrumentenpaneel: {ad}", "Enviando al cuadro: {ad}",
							"Envoi sur le combiné : {ad}", "Перенос на приборную панель: {ad}",
							"กำลังฉายภาพไปยังหน้าปัด: {ad}", "正在投屏到仪表盘：{ad}"
					})
			),
			new kotlin.Pair(
					"kw.kapatiliyor",
					B3.q.U(new String[]{"Aracın göstergesine dönülüyor", "Returning to the car's gauges",
							"Zurück zur Fahrzeuganzeige", "A voltar ao painel do carro", "Powrót do zegarów auta",
							"جارٍ العودة إلى عدادات السيارة", "차량 계기판으로 돌아가는 중",
							"Terug naar het dashboard van de auto", "Volviendo a los indicadores del coche",
							"Retour aux compteurs de la voiture", "Возврат к приборам автомобиля",
							"กำลังกลับสู่มาตรวัดของรถ", "正在返回车辆仪表"
					})
			),
			new kotlin.Pair(
					"kw.diger",
					B3.q.U(new String[]{"Diğer", "Other", "Andere", "Outro", "Inne", "غير ذلك", "기타",
							"Andere", "Otros", "Autres", "Другое", "อื่น ๆ", "其他"
					})
			)
		});

		// The order here must match the order of the texts in every key: tr is position 0, en is
		// 1, de is 2, and so on up to zh at 12.
		Iterable<String> languages = B3.q.U(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
		// The constructor argument only sets the initial capacity, not the size, so the list
		// starts empty.
		ArrayList<Object> entries = new ArrayList<>(B3.r_2.b0(languages, 10));
		int index = 0;
		for (String language : languages) {
			// translations is typed as Object, so it is cast back to a Map here; any other type
			// would throw a ClassCastException during class initialization.
			Map<?, ?> table = (Map<?, ?>) translations;
			// LinkedHashMap keeps the keys in the order the table yields them.
			LinkedHashMap<Object, Object> localized = new LinkedHashMap<>(B3.D_2.L(table.size()));
			for (Map.Entry<?, ?> entry : table.entrySet()) {
				Object key = entry.getKey();
				// Every key must carry exactly one text per language.
				if (((List<?>) entry.getValue()).size() != 13) {
					// The message does not say which key failed; the fixed 13 equals the number of
					// language codes above.
					throw new IllegalArgumentException("Failed requirement.");
				}
				// For de, the index is 2, so kw.ayna gets "Mittelbildschirm", the third text in
				// its list.
				localized.put(key, ((List<?>) entry.getValue()).get(index));
			}
			ComposeUtil.addPair(language, localized, entries);
			// The index moves only after a language's map is finished, so it always equals that
			// language's position in the list.
			index++;
		}
		// Assigned last, so strings is set only after every key has passed the size check for
		// every language.
		strings = B3.D_2.U(entries);
	}

	/**
	 * Returns the same shared map on every call instead of building a new one.
	 */
	@Override
	public java.util.Map<String, java.util.Map<String, String>> getTranslations() {
		return strings;
	}
}
