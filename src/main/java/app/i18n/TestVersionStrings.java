/*
 * Builds, once when the class is loaded, a table from a language code to a map of translation keys
 * to display texts for showing and installing test versions. One shared key list fixes the order
 * of the keys. Each language gives its texts as a list in that same order. The static block checks
 * each list's length, pairs it position by position with the keys, and stores the result in a map
 * that keeps insertion order. getTranslations returns that map, so all lookups read data that is
 * fixed at class initialisation.
 */
package app.i18n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Test sürümü ayarlarının dizeleri; dil kodundan anahtar → metin eşlemesine. */
public final class TestVersionStrings implements LocalizedTexts {
	/**
	 * Shared instance for callers of the LocalizedTexts interface. It is created before the static
	 * fields below are set, which is harmless because the constructor reads none of them; the
	 * translation data lives in static fields, not in the instance.
	 */
	public static final TestVersionStrings INSTANCE = new TestVersionStrings();

	/**
	 * Gives the position of each key, and every language list must follow it: index 0 is
	 * ts.goster, index 7 is ts.basladi. Static initialisers run in textual order, so this list
	 * must stay above the static block. If it were moved below, the block would read null and
	 * throw a NullPointerException while the class loads. Adding a key here means adding a text at
	 * the same index in every language list, or the length check rejects that language.
	 */
	public static final List translationKeys = CollectionsKt.listOf("ts.goster", "ts.gosterAlt", "ts.kart", "ts.kartAlt",
			"ts.kur", "ts.yok", "ts.kapali", "ts.basladi");

	/**
	 * Language code to an inner map from key to text. Outer entries keep the insertion order of
	 * the mapOf call, so "tr" is iterated first and "zh" last. This field is assigned exactly
	 * once, at the end of the static block, and never changes afterwards.
	 */
	public static final LinkedHashMap translationsByLocale;

	static {
		// Thirteen language codes, each paired with its eight texts in key order. With the Kotlin
		// mapOf of several pairs, a repeated language code would silently keep only its last list.
		// The texts for ts.kart (index 2) and ts.basladi (index 7) contain the placeholder
		// {surum}. It is stored as written here, and nothing in this class replaces it.
		Map textsByLocale = MapsKt.mapOf(
				new Pair("tr", CollectionsKt.listOf("Test sürümlerini göster", "Yeni özellikleri herkesten önce dene. Test sürümleri hata içerebilir ve hiçbir zaman kendiliğinden kurulmaz; kurmak istersen buradan ya da telefondan sen başlatırsın. Kapatınca bir sonraki herkese açık sürümle normal sürüme dönersin.", "Test sürümü {surum}", "Kendiliğinden kurulmaz. Kurarsan normal sürüme bir sonraki herkese açık sürümle dönersin.", "Test sürümünü kur", "Şu an yeni bir test sürümü yok.", "Test sürümleri kapalı. Araçta Ayarlar › Güncelleme'den \"Test sürümlerini göster\"i aç.", "Test sürümü {surum} indirilip kuruluyor. Araç birkaç saniye bağlantıdan düşüp kendiliğinden yeniden bağlanacak.")),
				new Pair("en", CollectionsKt.listOf("Show test versions", "Try new features before everyone else. Test versions may contain bugs and are never installed automatically; you start the install here or from your phone. Turn this off and you return to the regular version with the next public release.", "Test version {surum}", "Never installed automatically. If you install it, you return to the regular version with the next public release.", "Install test version", "No new test version right now.", "Test versions are off. Turn on \"Show test versions\" in the car under Settings › Update.", "Test version {surum} is being downloaded and installed. The car will drop offline for a few seconds and reconnect on its own.")),
				new Pair("de", CollectionsKt.listOf("Testversionen anzeigen", "Neue Funktionen vor allen anderen ausprobieren. Testversionen können Fehler enthalten und werden nie automatisch installiert; du startest die Installation hier oder am Handy. Schaltest du es aus, kehrst du mit der nächsten öffentlichen Version zur normalen Version zurück.", "Testversion {surum}", "Wird nie automatisch installiert. Nach der Installation kehrst du mit der nächsten öffentlichen Version zur normalen Version zurück.", "Testversion installieren", "Gerade gibt es keine neue Testversion.", "Testversionen sind aus. Schalte im Auto unter Einstellungen › Aktualisierung \"Testversionen anzeigen\" ein.", "Testversion {surum} wird heruntergeladen und installiert. Das Auto ist einige Sekunden offline und verbindet sich dann selbst wieder.")),
				new Pair("pt", CollectionsKt.listOf("Mostrar versões de teste", "Experimente novidades antes de todos. As versões de teste podem ter erros e nunca são instaladas automaticamente; você inicia a instalação aqui ou pelo celular. Ao desligar, volta à versão normal na próxima versão pública.", "Versão de teste {surum}", "Nunca é instalada automaticamente. Se instalar, volta à versão normal na próxima versão pública.", "Instalar versão de teste", "Não há nova versão de teste no momento.", "As versões de teste estão desligadas. No carro, ative \"Mostrar versões de teste\" em Ajustes › Atualização.", "A versão de teste {surum} está sendo baixada e instalada. O carro fica offline por alguns segundos e se reconecta sozinho.")),
				new Pair("pl", CollectionsKt.listOf("Pokaż wersje testowe", "Wypróbuj nowości przed innymi. Wersje testowe mogą zawierać błędy i nigdy nie instalują się same; instalację uruchamiasz tutaj albo z telefonu. Po wyłączeniu wrócisz do zwykłej wersji wraz z następnym publicznym wydaniem.", "Wersja testowa {surum}", "Nigdy nie instaluje się sama. Po instalacji wrócisz do zwykłej wersji wraz z następnym publicznym wydaniem.", "Zainstaluj wersję testową", "Teraz nie ma nowej wersji testowej.", "Wersje testowe są wyłączone. W aucie włącz \"Pokaż wersje testowe\" w Ustawienia › Aktualizacja.", "Wersja testowa {surum} jest pobierana i instalowana. Auto na kilka sekund straci połączenie i samo połączy się ponownie.")),
				new Pair("ar", CollectionsKt.listOf("\u0625\u0638\u0647\u0627\u0631 \u0627\u0644\u0625\u0635\u062f\u0627\u0631\u0627\u062a \u0627\u0644\u062a\u062c\u0631\u064a\u0628\u064a\u0629", "\u062c\u0631\u0651\u0628 \u0627\u0644\u0645\u064a\u0632\u0627\u062a \u0627\u0644\u062c\u062f\u064a\u062f\u0629 \u0642\u0628\u0644 \u0627\u0644\u062c\u0645\u064a\u0639. \u0642\u062f \u062a\u062d\u062a\u0648\u064a \u0627\u0644\u0625\u0635\u062f\u0627\u0631\u0627\u062a \u0627\u0644\u062a\u062c\u0631\u064a\u0628\u064a\u0629 \u0639\u0644\u0649 \u0623\u062e\u0637\u0627\u0621 \u0648\u0644\u0627 \u062a\u064f\u062b\u0628\u064e\u0651\u062a \u062a\u0644\u0642\u0627\u0626\u064a\u064b\u0627 \u0623\u0628\u062f\u064b\u0627\u061b \u062a\u0628\u062f\u0623 \u0627\u0644\u062a\u062b\u0628\u064a\u062a \u0645\u0646 \u0647\u0646\u0627 \u0623\u0648 \u0645\u0646 \u0647\u0627\u062a\u0641\u0643. \u0639\u0646\u062f \u0627\u0644\u0625\u064a\u0642\u0627\u0641 \u062a\u0639\u0648\u062f \u0625\u0644\u0649 \u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u0639\u0627\u062f\u064a \u0645\u0639 \u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u0639\u0627\u0645 \u0627\u0644\u062a\u0627\u0644\u064a.", "\u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u062a\u062c\u0631\u064a\u0628\u064a {surum}", "\u0644\u0627 \u064a\u064f\u062b\u0628\u064e\u0651\u062a \u062a\u0644\u0642\u0627\u0626\u064a\u064b\u0627 \u0623\u0628\u062f\u064b\u0627. \u0625\u0630\u0627 \u062b\u0628\u0651\u062a\u0647 \u062a\u0639\u0648\u062f \u0625\u0644\u0649 \u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u0639\u0627\u062f\u064a \u0645\u0639 \u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u0639\u0627\u0645 \u0627\u0644\u062a\u0627\u0644\u064a.", "\u062a\u062b\u0628\u064a\u062a \u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u062a\u062c\u0631\u064a\u0628\u064a", "\u0644\u0627 \u064a\u0648\u062c\u062f \u0625\u0635\u062f\u0627\u0631 \u062a\u062c\u0631\u064a\u0628\u064a \u062c\u062f\u064a\u062f \u0627\u0644\u0622\u0646.", "\u0627\u0644\u0625\u0635\u062f\u0627\u0631\u0627\u062a \u0627\u0644\u062a\u062c\u0631\u064a\u0628\u064a\u0629 \u0645\u062a\u0648\u0642\u0641\u0629. \u0641\u0639\u0651\u0644 \"\u0625\u0638\u0647\u0627\u0631 \u0627\u0644\u0625\u0635\u062f\u0627\u0631\u0627\u062a \u0627\u0644\u062a\u062c\u0631\u064a\u0628\u064a\u0629\" \u0641\u064a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u0646 \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a \u203a \u0627\u0644\u062a\u062d\u062f\u064a\u062b.", "\u064a\u062c\u0631\u064a \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u0625\u0635\u062f\u0627\u0631 \u0627\u0644\u062a\u062c\u0631\u064a\u0628\u064a {surum} \u0648\u062a\u062b\u0628\u064a\u062a\u0647. \u0633\u062a\u0646\u0642\u0637\u0639 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0639\u0646 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0636\u0639 \u062b\u0648\u0627\u0646\u064d \u062b\u0645 \u062a\u0639\u0648\u062f \u0645\u0646 \u062a\u0644\u0642\u0627\u0621 \u0646\u0641\u0633\u0647\u0627.")),
				new Pair("ko", CollectionsKt.listOf("테스트 버전 표시", "새 기능을 누구보다 먼저 써 보세요. 테스트 버전에는 오류가 있을 수 있으며 절대 자동으로 설치되지 않습니다. 설치는 여기나 휴대폰에서 직접 시작합니다. 끄면 다음 공개 버전과 함께 일반 버전으로 돌아갑니다.", "테스트 버전 {surum}", "자동으로 설치되지 않습니다. 설치하면 다음 공개 버전과 함께 일반 버전으로 돌아갑니다.", "테스트 버전 설치", "지금은 새 테스트 버전이 없습니다.", "테스트 버전이 꺼져 있습니다. 차량의 설정 › 업데이트에서 \"테스트 버전 표시\"를 켜세요.", "테스트 버전 {surum}을(를) 내려받아 설치하는 중입니다. 차량이 몇 초간 연결이 끊긴 뒤 저절로 다시 연결됩니다.")),
				new Pair("nl", CollectionsKt.listOf("Testversies tonen", "Probeer nieuwe functies eerder dan iedereen. Testversies kunnen fouten bevatten en worden nooit automatisch geïnstalleerd; je start de installatie hier of vanaf je telefoon. Zet je dit uit, dan ga je met de volgende openbare versie terug naar de gewone versie.", "Testversie {surum}", "Wordt nooit automatisch geïnstalleerd. Na installatie ga je met de volgende openbare versie terug naar de gewone versie.", "Testversie installeren", "Er is nu geen nieuwe testversie.", "Testversies staan uit. Zet in de auto bij Instellingen › Update \"Testversies tonen\" aan.", "Testversie {surum} wordt gedownload en geïnstalleerd. De auto is een paar seconden offline en maakt daarna zelf weer verbinding.")),
				new Pair("es", CollectionsKt.listOf("Mostrar versiones de prueba", "Prueba las novedades antes que nadie. Las versiones de prueba pueden tener errores y nunca se instalan solas; inicias la instalación aquí o desde el móvil. Si lo desactivas, vuelves a la versión normal con la próxima versión pública.", "Versión de prueba {surum}", "Nunca se instala sola. Si la instalas, vuelves a la versión normal con la próxima versión pública.", "Instalar versión de prueba", "Ahora no hay una versión de prueba nueva.", "Las versiones de prueba están desactivadas. En el coche, activa \"Mostrar versiones de prueba\" en Ajustes › Actualización.", "Se está descargando e instalando la versión de prueba {surum}. El coche se desconectará unos segundos y volverá a conectarse solo.")),
				new Pair("fr", CollectionsKt.listOf("Afficher les versions de test", "Essayez les nouveautés avant tout le monde. Les versions de test peuvent contenir des bugs et ne s’installent jamais automatiquement ; vous lancez l’installation ici ou depuis votre téléphone. Si vous désactivez, vous revenez à la version normale avec la prochaine version publique.", "Version de test {surum}", "Ne s’installe jamais automatiquement. Si vous l’installez, vous revenez à la version normale avec la prochaine version publique.", "Installer la version de test", "Aucune nouvelle version de test pour le moment.", "Les versions de test sont désactivées. Dans la voiture, activez « Afficher les versions de test » dans Réglages › Mise à jour.", "La version de test {surum} est en cours de téléchargement et d’installation. La voiture se déconnecte quelques secondes puis se reconnecte seule.")),
				new Pair("ru", CollectionsKt.listOf("Показывать тестовые версии", "Пробуйте новое раньше всех. Тестовые версии могут содержать ошибки и никогда не устанавливаются сами; установку вы запускаете здесь или с телефона. Если выключить, вы вернётесь к обычной версии со следующим общедоступным выпуском.", "Тестовая версия {surum}", "Никогда не устанавливается сама. После установки вы вернётесь к обычной версии со следующим общедоступным выпуском.", "Установить тестовую версию", "Сейчас новой тестовой версии нет.", "Тестовые версии выключены. В машине включите «Показывать тестовые версии» в Настройки › Обновление.", "Тестовая версия {surum} скачивается и устанавливается. Машина на несколько секунд отключится и затем подключится сама.")),
				new Pair("th", CollectionsKt.listOf("\u0e41\u0e2a\u0e14\u0e07\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e14\u0e2a\u0e2d\u0e1a", "\u0e25\u0e2d\u0e07\u0e1f\u0e35\u0e40\u0e08\u0e2d\u0e23\u0e4c\u0e43\u0e2b\u0e21\u0e48\u0e01\u0e48\u0e2d\u0e19\u0e43\u0e04\u0e23 \u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e14\u0e2a\u0e2d\u0e1a\u0e2d\u0e32\u0e08\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e41\u0e25\u0e30\u0e08\u0e30\u0e44\u0e21\u0e48\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07\u0e40\u0e2d\u0e07\u0e42\u0e14\u0e22\u0e2d\u0e31\u0e15\u0e42\u0e19\u0e21\u0e31\u0e15\u0e34 \u0e04\u0e38\u0e13\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07\u0e44\u0e14\u0e49\u0e08\u0e32\u0e01\u0e17\u0e35\u0e48\u0e19\u0e35\u0e48\u0e2b\u0e23\u0e37\u0e2d\u0e08\u0e32\u0e01\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c \u0e2b\u0e32\u0e01\u0e1b\u0e34\u0e14 \u0e04\u0e38\u0e13\u0e08\u0e30\u0e01\u0e25\u0e31\u0e1a\u0e2a\u0e39\u0e48\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e1b\u0e01\u0e15\u0e34\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e21\u0e35\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e2a\u0e32\u0e18\u0e32\u0e23\u0e13\u0e30\u0e16\u0e31\u0e14\u0e44\u0e1b", "\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e14\u0e2a\u0e2d\u0e1a {surum}", "\u0e44\u0e21\u0e48\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07\u0e40\u0e2d\u0e07\u0e42\u0e14\u0e22\u0e2d\u0e31\u0e15\u0e42\u0e19\u0e21\u0e31\u0e15\u0e34 \u0e2b\u0e32\u0e01\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07 \u0e04\u0e38\u0e13\u0e08\u0e30\u0e01\u0e25\u0e31\u0e1a\u0e2a\u0e39\u0e48\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e1b\u0e01\u0e15\u0e34\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e21\u0e35\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e2a\u0e32\u0e18\u0e32\u0e23\u0e13\u0e30\u0e16\u0e31\u0e14\u0e44\u0e1b", "\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e14\u0e2a\u0e2d\u0e1a", "\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e14\u0e2a\u0e2d\u0e1a\u0e43\u0e2b\u0e21\u0e48", "\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e14\u0e2a\u0e2d\u0e1a\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48 \u0e40\u0e1b\u0e34\u0e14 \"\u0e41\u0e2a\u0e14\u0e07\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e14\u0e2a\u0e2d\u0e1a\" \u0e43\u0e19\u0e23\u0e16\u0e17\u0e35\u0e48 \u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32 \u203a \u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15", "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e41\u0e25\u0e30\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e17\u0e14\u0e2a\u0e2d\u0e1a {surum} \u0e23\u0e16\u0e08\u0e30\u0e02\u0e32\u0e14\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e44\u0e21\u0e48\u0e01\u0e35\u0e48\u0e27\u0e34\u0e19\u0e32\u0e17\u0e35\u0e41\u0e25\u0e49\u0e27\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e43\u0e2b\u0e21\u0e48\u0e40\u0e2d\u0e07")),
				new Pair("zh", CollectionsKt.listOf("显示测试版", "抢先体验新功能。测试版可能有错误，且永远不会自动安装；由你在这里或手机上开始安装。关闭后，下一个公开版本发布时你会回到正式版。", "测试版 {surum}", "不会自动安装。安装后，下一个公开版本发布时你会回到正式版。", "安装测试版", "目前没有新的测试版。", "测试版已关闭。请在车上的 设置 › 更新 中打开“显示测试版”。", "正在下载并安装测试版 {surum}。车辆会断开连接几秒钟，然后自动重新连接。")));
		// The capacity comes from the number of languages, so all thirteen entries fit without the
		// table growing while the loop fills it.
		LinkedHashMap byLocale = new LinkedHashMap<>(MapsKt.mapCapacity(textsByLocale.size()));
		// The loop follows the order of the source map. The order of keys in translationsByLocale
		// therefore matches the order of the mapOf call above.
		for (Map.Entry entry : (Set<Map.Entry>) textsByLocale.entrySet()) {
			// The language code is kept as an untyped Object and is used unchanged as the outer
			// map key.
			Object locale = entry.getKey();
			// This list must hold exactly one text per key, in the same positions as
			// translationKeys.
			List texts = (List) entry.getValue();
			// her dil, her anahtar için tam olarak bir metin vermeli
			if (texts.size() != translationKeys.size()) {
				// The check runs during static initialisation, so a length mismatch makes loading
				// the class fail. The first use of the class reports the error wrapped in an
				// ExceptionInInitializerError, and later uses fail as well, because the class is
				// never initialised. The message does not name the language that broke the rule.
				throw new IllegalArgumentException("Failed requirement.");
			}
			// zip pairs key i with text i. It stops at the shorter list, so without the length
			// check above, missing texts would silently drop keys. Take "en" as an example:
			// "ts.goster" maps to "Show test versions", "ts.yok" to "No new test version right
			// now.", and "ts.basladi" to the download-and-install message. toMap keeps the key
			// order of translationKeys.
			byLocale.put(locale, MapsKt.toMap(CollectionsKt.zip(translationKeys, texts)));
		}
		// The finished map is published only after every language has passed the length check. A
		// failure part-way through therefore never leaves a partly filled table reachable through
		// this field.
		translationsByLocale = byLocale;
	}

	/**
	 * Returns the single map that was built in the static block, not a new one on each call. Every
	 * caller, and every instance, sees the same object, with language codes in source order and
	 * each inner map in key order.
	 */
	@Override
	public final Map getTranslations() {
		return translationsByLocale;
	}
}
