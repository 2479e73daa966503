/*
 * Holds the display texts about a car's network connection in thirteen locales and hands them out
 * through the LocalizedTexts contract. A single static table, built once when the class is
 * initialized, maps a locale code such as "en" or "zh" to an inner table of eighteen "ag." keys
 * and their texts. LocaleTable.build produces each inner table from an array of kotlin Pair
 * entries, and one more call wraps the thirteen locale entries. Callers reach the table through
 * the shared instance and getTranslations, which only casts and returns that same static object,
 * so every call sees the same data.
 */
package app.i18n;

import kotlin.Pair;
import app.util.LocaleTable;
import java.util.Map;

/**
 * Adds no instance data of its own, so one object can serve every caller while the table lives
 * only in the class. Each locale block lists the same eighteen keys in the same order, from
 * "ag.ipZamani" to "ag.internetZamani". When adding or renaming a key, change all thirteen blocks
 * together: the shown code keeps them parallel, and nothing here checks that they match. Some
 * texts are the same across locales, for example "Wi-Fi" and "Internet", yet each is still written
 * out once per locale rather than shared.
 */
public final class NetworkStrings implements LocalizedTexts {
    /**
     * Java runs static initializers in textual order, so this object exists before translations is
     * assigned. That order is harmless here because the implicit constructor does nothing, and
     * getTranslations reads the static field on each call instead of keeping a copy taken at
     * construction. Once class initialization finishes, the instance therefore returns the full
     * table. A constructor that read translations would instead see null, since the field is still
     * unset when this line runs.
     */
    public static final NetworkStrings instance = new NetworkStrings();
    // Locale code -> (text key -> localized text)
    public static final Object translations = LocaleTable.build(new Pair[]{
            new Pair(
                    "tr",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "Yerel IP"),
                            new Pair("ag.baslik", "Araç bağlantısı"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "Mobil veri"),
                            new Pair("ag.yok", "Bağlantı yok"),
                            new Pair("ag.diger", "Diğer bağlantı"),
                            new Pair("ag.bilinmiyor", "Bilgi yok"),
                            new Pair("ag.olculu", "Veri paketi kullanabilir"),
                            new Pair("ag.olcusuz", "Kotalı olarak işaretlenmemiş"),
                            new Pair("ag.internetYok", "İnternet doğrulanamadı"),
                            new Pair("ag.internetVar", "İnternet doğrulandı"),
                            new Pair("ag.son", "Son bilinen bağlantı"),
                            new Pair("ag.zaman", "Son araç bildirimi"),
                            new Pair("ag.okumalar", "Okuma zamanları"),
                            new Pair("ag.agZamani", "Ağ türü"),
                            new Pair("ag.wifiZamani", "Wi-Fi adı"),
                            new Pair("ag.olculuZamani", "Veri paketi"),
                            new Pair("ag.internetZamani", "İnternet")
                    })
            ),
            new Pair(
                    "en",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "Local IP"),
                            new Pair("ag.baslik", "Car connection"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "Mobile data"),
                            new Pair("ag.yok", "No connection"),
                            new Pair("ag.diger", "Other connection"),
                            new Pair("ag.bilinmiyor", "Unavailable"),
                            new Pair("ag.olculu", "May use a data plan"),
                            new Pair("ag.olcusuz", "Not marked as metered"),
                            new Pair("ag.internetYok", "Internet not verified"),
                            new Pair("ag.internetVar", "Internet verified"),
                            new Pair("ag.son", "Last known connection"),
                            new Pair("ag.zaman", "Last car update"),
                            new Pair("ag.okumalar", "Reading times"),
                            new Pair("ag.agZamani", "Network type"),
                            new Pair("ag.wifiZamani", "Wi-Fi name"),
                            new Pair("ag.olculuZamani", "Data plan"),
                            new Pair("ag.internetZamani", "Internet")
                    })
            ),
            new Pair(
                    "de",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "Lokale IP"),
                            new Pair("ag.baslik", "Fahrzeugverbindung"),
                            new Pair("ag.wifi", "WLAN"),
                            new Pair("ag.mobil", "Mobile Daten"),
                            new Pair("ag.yok", "Keine Verbindung"),
                            new Pair("ag.diger", "Andere Verbindung"),
                            new Pair("ag.bilinmiyor", "Keine Angabe"),
                            new Pair("ag.olculu", "Kann Datenvolumen nutzen"),
                            new Pair("ag.olcusuz", "Nicht als begrenzt markiert"),
                            new Pair("ag.internetYok", "Internet nicht bestätigt"),
                            new Pair("ag.internetVar", "Internet bestätigt"),
                            new Pair("ag.son", "Zuletzt bekannte Verbindung"),
                            new Pair("ag.zaman", "Letzte Fahrzeugmeldung"),
                            new Pair("ag.okumalar", "Ablesezeiten"),
                            new Pair("ag.agZamani", "Netzwerktyp"),
                            new Pair("ag.wifiZamani", "WLAN-Name"),
                            new Pair("ag.olculuZamani", "Datenvolumen"),
                            new Pair("ag.internetZamani", "Internet")
                    })
            ),
            new Pair(
                    "pt",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "IP local"),
                            new Pair("ag.baslik", "Conexão do carro"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "Dados móveis"),
                            new Pair("ag.yok", "Sem conexão"),
                            new Pair("ag.diger", "Outra conexão"),
                            new Pair("ag.bilinmiyor", "Sem informação"),
                            new Pair("ag.olculu", "Pode usar o plano de dados"),
                            new Pair("ag.olcusuz", "Não marcada como limitada"),
                            new Pair("ag.internetYok", "Internet não confirmada"),
                            new Pair("ag.internetVar", "Internet confirmada"),
                            new Pair("ag.son", "Última conexão conhecida"),
                            new Pair("ag.zaman", "Último informe do carro"),
                            new Pair("ag.okumalar", "Horários das leituras"),
                            new Pair("ag.agZamani", "Tipo de rede"),
                            new Pair("ag.wifiZamani", "Nome do Wi-Fi"),
                            new Pair("ag.olculuZamani", "Plano de dados"),
                            new Pair("ag.internetZamani", "Internet")
                    })
            ),
            new Pair(
                    "pl",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "Lokalny IP"),
                            new Pair("ag.baslik", "Połączenie auta"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "Dane komórkowe"),
                            new Pair("ag.yok", "Brak połączenia"),
                            new Pair("ag.diger", "Inne połączenie"),
                            new Pair("ag.bilinmiyor", "Brak danych"),
                            new Pair("ag.olculu", "Może zużywać pakiet danych"),
                            new Pair("ag.olcusuz", "Nie oznaczono jako limitowane"),
                            new Pair("ag.internetYok", "Internet niepotwierdzony"),
                            new Pair("ag.internetVar", "Internet potwierdzony"),
                            new Pair("ag.son", "Ostatnie znane połączenie"),
                            new Pair("ag.zaman", "Ostatni raport auta"),
                            new Pair("ag.okumalar", "Czas odczytów"),
                            new Pair("ag.agZamani", "Rodzaj sieci"),
                            new Pair("ag.wifiZamani", "Nazwa Wi-Fi"),
                            new Pair("ag.olculuZamani", "Pakiet danych"),
                            new Pair("ag.internetZamani", "Internet")
                    })
            ),
            new Pair(
                    "ar",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "عنوان IP المحلي"),
                            new Pair("ag.baslik", "اتصال السيارة"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "بيانات الهاتف"),
                            new Pair("ag.yok", "لا يوجد اتصال"),
                            new Pair("ag.diger", "اتصال آخر"),
                            new Pair("ag.bilinmiyor", "لا توجد معلومات"),
                            new Pair("ag.olculu", "قد يستهلك باقة البيانات"),
                            new Pair("ag.olcusuz", "غير محدد كاتصال محدود"),
                            new Pair("ag.internetYok", "لم يتم التحقق من الإنترنت"),
                            new Pair("ag.internetVar", "تم التحقق من الإنترنت"),
                            new Pair("ag.son", "آخر اتصال معروف"),
                            new Pair("ag.zaman", "آخر تحديث من السيارة"),
                            new Pair("ag.okumalar", "أوقات القراءة"),
                            new Pair("ag.agZamani", "نوع الشبكة"),
                            new Pair("ag.wifiZamani", "اسم Wi-Fi"),
                            new Pair("ag.olculuZamani", "باقة البيانات"),
                            new Pair("ag.internetZamani", "الإنترنت")
                    })
            ),
            new Pair(
                    "ko",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "로컬 IP"),
                            new Pair("ag.baslik", "차량 연결"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "모바일 데이터"),
                            new Pair("ag.yok", "연결 없음"),
                            new Pair("ag.diger", "기타 연결"),
                            new Pair("ag.bilinmiyor", "정보 없음"),
                            new Pair("ag.olculu", "데이터 요금제가 사용될 수 있음"),
                            new Pair("ag.olcusuz", "데이터 제한으로 표시되지 않음"),
                            new Pair("ag.internetYok", "인터넷 확인 안 됨"),
                            new Pair("ag.internetVar", "인터넷 확인됨"),
                            new Pair("ag.son", "마지막 연결 정보"),
                            new Pair("ag.zaman", "마지막 차량 업데이트"),
                            new Pair("ag.okumalar", "확인 시간"),
                            new Pair("ag.agZamani", "네트워크 유형"),
                            new Pair("ag.wifiZamani", "Wi-Fi 이름"),
                            new Pair("ag.olculuZamani", "데이터 요금제"),
                            new Pair("ag.internetZamani", "인터넷")
                    })
            ),
            new Pair(
                    "nl",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "Lokaal IP"),
                            new Pair("ag.baslik", "Autoverbinding"),
                            new Pair("ag.wifi", "Wifi"),
                            new Pair("ag.mobil", "Mobiele data"),
                            new Pair("ag.yok", "Geen verbinding"),
                            new Pair("ag.diger", "Andere verbinding"),
                            new Pair("ag.bilinmiyor", "Geen gegevens"),
                            new Pair("ag.olculu", "Kan databundel gebruiken"),
                            new Pair("ag.olcusuz", "Niet gemarkeerd als beperkt"),
                            new Pair("ag.internetYok", "Internet niet bevestigd"),
                            new Pair("ag.internetVar", "Internet bevestigd"),
                            new Pair("ag.son", "Laatst bekende verbinding"),
                            new Pair("ag.zaman", "Laatste melding van de auto"),
                            new Pair("ag.okumalar", "Tijdstippen van uitlezing"),
                            new Pair("ag.agZamani", "Netwerktype"),
                            new Pair("ag.wifiZamani", "Wifi-naam"),
                            new Pair("ag.olculuZamani", "Databundel"),
                            new Pair("ag.internetZamani", "Internet")
                    })
            ),
            new Pair(
                    "es",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "IP local"),
                            new Pair("ag.baslik", "Conexión del coche"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "Datos móviles"),
                            new Pair("ag.yok", "Sin conexión"),
                            new Pair("ag.diger", "Otra conexión"),
                            new Pair("ag.bilinmiyor", "Sin información"),
                            new Pair("ag.olculu", "Puede consumir datos del plan"),
                            new Pair("ag.olcusuz", "No marcada como de uso medido"),
                            new Pair("ag.internetYok", "No se pudo verificar internet"),
                            new Pair("ag.internetVar", "Internet verificado"),
                            new Pair("ag.son", "Última conexión conocida"),
                            new Pair("ag.zaman", "Último dato del coche"),
                            new Pair("ag.okumalar", "Horas de lectura"),
                            new Pair("ag.agZamani", "Tipo de red"),
                            new Pair("ag.wifiZamani", "Nombre de la Wi-Fi"),
                            new Pair("ag.olculuZamani", "Plan de datos"),
                            new Pair("ag.internetZamani", "Internet")
                    })
            ),
            new Pair(
                    "fr",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "IP locale"),
                            new Pair("ag.baslik", "Connexion de la voiture"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "Données mobiles"),
                            new Pair("ag.yok", "Aucune connexion"),
                            new Pair("ag.diger", "Autre connexion"),
                            new Pair("ag.bilinmiyor", "Inconnu"),
                            new Pair("ag.olculu", "Peut consommer du forfait"),
                            new Pair("ag.olcusuz", "Non marquée comme limitée"),
                            new Pair("ag.internetYok", "Internet impossible à vérifier"),
                            new Pair("ag.internetVar", "Internet vérifié"),
                            new Pair("ag.son", "Dernière connexion connue"),
                            new Pair("ag.zaman", "Dernière mise à jour de la voiture"),
                            new Pair("ag.okumalar", "Heures de lecture"),
                            new Pair("ag.agZamani", "Type de réseau"),
                            new Pair("ag.wifiZamani", "Nom du Wi-Fi"),
                            new Pair("ag.olculuZamani", "Forfait de données"),
                            new Pair("ag.internetZamani", "Internet")
                    })
            ),
            new Pair(
                    "ru",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "Локальный IP"),
                            new Pair("ag.baslik", "Подключение автомобиля"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "Мобильные данные"),
                            new Pair("ag.yok", "Нет подключения"),
                            new Pair("ag.diger", "Другое подключение"),
                            new Pair("ag.bilinmiyor", "Нет данных"),
                            new Pair("ag.olculu", "Может расходовать трафик"),
                            new Pair("ag.olcusuz", "Не отмечена как лимитная"),
                            new Pair("ag.internetYok", "Не удалось проверить интернет"),
                            new Pair("ag.internetVar", "Интернет проверен"),
                            new Pair("ag.son", "Последнее известное подключение"),
                            new Pair("ag.zaman", "Последнее обновление от автомобиля"),
                            new Pair("ag.okumalar", "Время считывания"),
                            new Pair("ag.agZamani", "Тип сети"),
                            new Pair("ag.wifiZamani", "Имя сети Wi-Fi"),
                            new Pair("ag.olculuZamani", "Трафик"),
                            new Pair("ag.internetZamani", "Интернет")
                    })
            ),
            new Pair(
                    "th",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "IP ภายใน"),
                            new Pair("ag.baslik", "การเชื่อมต่อของรถ"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "อินเทอร์เน็ตมือถือ"),
                            new Pair("ag.yok", "ไม่มีการเชื่อมต่อ"),
                            new Pair("ag.diger", "การเชื่อมต่ออื่น"),
                            new Pair("ag.bilinmiyor", "ไม่มีข้อมูล"),
                            new Pair("ag.olculu", "อาจใช้แพ็กเกจข้อมูล"),
                            new Pair("ag.olcusuz", "ไม่ได้ทำเครื่องหมายว่าจำกัดปริมาณ"),
                            new Pair("ag.internetYok", "ยืนยันอินเทอร์เน็ตไม่ได้"),
                            new Pair("ag.internetVar", "ยืนยันอินเทอร์เน็ตแล้ว"),
                            new Pair("ag.son", "การเชื่อมต่อล่าสุดที่ทราบ"),
                            new Pair("ag.zaman", "การอัปเดตล่าสุดจากรถ"),
                            new Pair("ag.okumalar", "เวลาที่อ่านค่า"),
                            new Pair("ag.agZamani", "ประเภทเครือข่าย"),
                            new Pair("ag.wifiZamani", "ชื่อ Wi-Fi"),
                            new Pair("ag.olculuZamani", "แพ็กเกจข้อมูล"),
                            new Pair("ag.internetZamani", "อินเทอร์เน็ต")
                    })
            ),
            new Pair(
                    "zh",
                    LocaleTable.build(new Pair[]{
                            new Pair("ag.ipZamani", "本地 IP"),
                            new Pair("ag.baslik", "车辆连接"),
                            new Pair("ag.wifi", "Wi-Fi"),
                            new Pair("ag.mobil", "移动数据"),
                            new Pair("ag.yok", "无连接"),
                            new Pair("ag.diger", "其他连接"),
                            new Pair("ag.bilinmiyor", "暂无信息"),
                            new Pair("ag.olculu", "可能消耗流量套餐"),
                            new Pair("ag.olcusuz", "未标记为按流量计费"),
                            new Pair("ag.internetYok", "无法验证网络连接"),
                            new Pair("ag.internetVar", "网络连接已验证"),
                            new Pair("ag.son", "最近一次已知连接"),
                            new Pair("ag.zaman", "车辆最近一次上报"),
                            new Pair("ag.okumalar", "读取时间"),
                            new Pair("ag.agZamani", "网络类型"),
                            new Pair("ag.wifiZamani", "Wi-Fi 名称"),
                            new Pair("ag.olculuZamani", "流量套餐"),
                            new Pair("ag.internetZamani", "网络")
                    })
            )
    });

    /**
     * Satisfies LocalizedTexts by exposing the locale table built above. The method does no
     * lookup, filtering or fallback of its own, so choosing a locale and a key, and deciding what
     * to do with a locale code outside the thirteen listed, happens wherever the returned map is
     * read.
     */
    @Override
    public final Map getTranslations() {
        // translations is declared as Object, so this raw Map cast is checked only at run time: it
        // succeeds when LocaleTable.build returns a Map and throws ClassCastException otherwise.
        // The method hands back the very object held in the static field rather than building a
        // new one. The nested values are whatever build produced for each locale; for example, the
        // "en" entry's inner table maps "ag.baslik" to "Car connection".
        return (Map) translations;
    }
}
