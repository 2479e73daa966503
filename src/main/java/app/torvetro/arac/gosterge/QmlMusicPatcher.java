/*
 * Rewrites the text of a cluster QML file so its media line can show a title read from a JSON file
 * instead of the built-in media string. patch first checks that each anchor pattern occurs exactly
 * once and that certain markers are present or absent. It then inserts a block of properties,
 * functions and a one-second Timer after the rootId line. Finally it rewires the mediaString
 * assignment, the text format and the change handler to use that block.
 */
package app.torvetro.arac.gosterge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Patches the cluster's music info QML so that it shows the media title read
 * from the shared media JSON file.
 */
public abstract class QmlMusicPatcher {
    /**
     * All three line patterns use multiline mode, so ^ and $ match at each line and an anchor must
     * fill a whole line.
     */
    public static final Pattern rootIdPattern = Pattern.compile("(?m)^(\\s*)id\\s*:\\s*rootId\\s*$");
    /**
     * Group 1 captures the line's indentation, which the replacement reuses through $1.
     */
    public static final Pattern mediaStringPattern = Pattern.compile("(?m)^(\\s*)mediaString\\s*=\\s*DataSource\\.mediaInfoString\\s*;?\\s*$");
    public static final Pattern textPattern = Pattern.compile("(?m)^(\\s*)id\\s*:\\s*m_Text\\s*$");
    /**
     * This pattern is not line-anchored. The replacement's $0 keeps the matched opening brace and
     * appends a guard after it.
     */
    public static final Pattern functionPattern = Pattern.compile("function onMediaInfoStringChanged\\(\\)\\s*\\{");
    /**
     * The injected QML polls the JSON file each second with XMLHttpRequest. It applies the same
     * shape checks as MediaStateStore, but with a freshness window from -1000 to 8000 ms. A
     * request in flight for less than 2000 ms is left running, and older ones are aborted. Kind
     * oem falls back to DataSource.mediaInfoString, while kind oturum shows the stored title only
     * while it is fresh and the icon id is neither 1 nor 10.
     */
    public static final String injectedCode = """
            // Yoldaş: tema sabit, yalnız bu küçük dosya yenilenir. Kod veya URL veriden alınmaz.
            property string torvetroMuzikBaslik: ""
            property string torvetroMuzikKipi: "bekleniyor"
            property double torvetroMuzikZaman: 0
            property var torvetroMuzikIstek: null
            property double torvetroMuzikBaslama: 0

            function torvetroMetinEtkin() {
                var yas = Date.now() - torvetroMuzikZaman;
                // Kaynak geçişindeki 0/2 simgesi doğru Android başlığını geçersiz kılmaz. Telefon ve radyo OEM'dedir.
                return torvetroMuzikKipi === "oturum" && DataSource.mediaInfoIconId !== 1 && DataSource.mediaInfoIconId !== 10
                    && torvetroMuzikBaslik.length > 0 && yas >= -1000 && yas <= 8000;
            }
            function torvetroSecilenMetin() {
                // Yalnız taze, açık OEM kaynak bildirimi geri dönüşe izin verir. Okuma hatası kaynak değişimi değildir.
                if (torvetroMuzikKipi === "oem") return DataSource.mediaInfoString;
                return torvetroMetinEtkin() ? torvetroMuzikBaslik : "";
            }
            function torvetroMetniYenile() {
                if (mediaString !== torvetroSecilenMetin()) {
                    musicDelayCnt = 1;
                    timerId.stop();
                    procssMusicChang();
                }
            }
            function torvetroMuzikOku() {
                torvetroMetniYenile();
                if (torvetroMuzikIstek !== null) {
                    var sure = Date.now() - torvetroMuzikBaslama;
                    if (sure >= 0 && sure < 2000) return;
                    var eski = torvetroMuzikIstek;
                    torvetroMuzikIstek = null;
                    eski.abort();
                }
                var r = new XMLHttpRequest();
                torvetroMuzikIstek = r;
                torvetroMuzikBaslama = Date.now();
                r.onreadystatechange = function() {
                    if (r.readyState !== XMLHttpRequest.DONE || torvetroMuzikIstek !== r) return;
                    torvetroMuzikIstek = null;
                    var baslik = "";
                    var zaman = 0;
                    var kip = "";
                    try {
                        if (r.status === 200 && r.responseText.length <= 4096) {
                            var d = JSON.parse(r.responseText);
                            var yas = Date.now() - d.zaman;
                            if (d.surum === 2 && typeof d.zaman === "number" && isFinite(d.zaman)
                                    && yas >= -1000 && yas <= 8000 && typeof d.baslik === "string"
                                    && d.baslik.length <= 256
                                    && (d.kip === "oturum" || (d.kip === "oem" && d.baslik.length === 0))) {
                                baslik = d.baslik;
                                zaman = d.zaman;
                                kip = d.kip;
                            }
                        }
                    } catch (e) { }
                    if (kip.length > 0) {
                        torvetroMuzikKipi = kip;
                        if (kip === "oem") {
                            torvetroMuzikBaslik = "";
                            torvetroMuzikZaman = 0;
                        } else if (baslik.length > 0) {
                            torvetroMuzikBaslik = baslik;
                            torvetroMuzikZaman = zaman;
                        }
                    }
                    // Boş/eksik/hatalı örnek son doğru başlığın yaşını uzatmaz. Sekiz saniye sonra satır boşalır.
                    // Yalnız kaynak bilgisi korunur; yanlış OEM metni araya sokulmaz.
                    torvetroMetniYenile();
                };
                r.open("GET", "%s");
                r.send();
            }
            Timer {
                interval: 1000
                repeat: true
                running: true
                triggeredOnStart: true
                onTriggered: torvetroMuzikOku()
            }
        """.replace("%s", "file:///data/cells/cell2-rw/data/media/0/.cluster/torvetro-medya.json");

    /**
     * True only when the pattern matches exactly once: the first find must succeed and a second
     * must fail.
     */
    public static boolean matchesOnce(Pattern pattern, String source) {
        Matcher matcher = pattern.matcher(source);
        return matcher.find() && !matcher.find();
    }

    public static String patch(String source) {
        // A file already containing torvetroMuzikBaslik is rejected, so patch is not repeatable and
        // needs the unpatched QML. An existing textFormat line would clash with the one added
        // below.
        if (source.contains("torvetroMuzikBaslik")
                || !matchesOnce(rootIdPattern, source)
                || !matchesOnce(mediaStringPattern, source)
                || !matchesOnce(textPattern, source)
                || !matchesOnce(functionPattern, source)
                || source.contains("textFormat:")
                || !source.contains("function procssMusicChang()")
                || !source.contains("id:timerId")) {
            throw new IllegalArgumentException("müzik metni çapası yok");
        }
        // The match is found again so its text can be repeated in the replacement, giving the
        // rootId line followed by the injected block.
        Matcher root = rootIdPattern.matcher(source);
        root.find();
        // quoteReplacement stops $ signs and backslashes in the injected QML from being read as
        // group references.
        source = root.replaceFirst(Matcher.quoteReplacement(root.group() + "\n" + injectedCode));
        // The assignment from DataSource.mediaInfoString becomes a call to torvetroSecilenMetin,
        // keeping the original indentation.
        source = mediaStringPattern.matcher(source)
                .replaceFirst("$1mediaString = torvetroSecilenMetin()");
        // Plain text format stops the title from being rendered as rich text.
        source = textPattern.matcher(source)
                .replaceFirst("$0\n                textFormat: Text.PlainText");
        // The guard returns early from onMediaInfoStringChanged when the shown text already
        // matches the selected one, except in oem mode.
        return functionPattern.matcher(source)
                .replaceFirst("$0\n            if (torvetroMuzikKipi !== \"oem\" && mediaString === torvetroSecilenMetin()) return;");
    }
}
