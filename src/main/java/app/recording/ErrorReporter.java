/*
 * Turns a model-download step, with or without an error, into one telemetry event sent through
 * RecognitionUploader.postEvent. The error is reduced to a class code, a reason code taken from
 * its message or type, and a status taken from a ModelDownloadException. The line returned for a
 * copyable error is kept in logger, and a basla or hazir step clears it.
 */
package app.recording;

import kotlinx.coroutines.flow.StateFlow;
import app.state.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.telemetry.RecognitionUploader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import javax.net.ssl.SSLException;
import sequence.SequenceUtils;
import text.HashUtils;

public abstract class ErrorReporter {
    /**
     * Starts as null. It then holds the line from the most recent copyable error until a basla or
     * hazir step clears it.
     */
    public static final MutableStateFlow logger = StateFlowFactory.create(null);
    /**
     * Read-only view of logger for observers.
     */
    public static final StateFlow sink = kotlinx.coroutines.flow.FlowKt.asStateFlow(ErrorReporter.logger);

    /** A step without an error (the download's "basla" / "hazir"). */
    public static void reportStep(String source, String step, boolean copyDiagnosticEnabled) {
        reportStep(source, step, copyDiagnosticEnabled, null);
    }

    public static void reportStep(String source, String step, boolean copyDiagnosticEnabled, Throwable error) {
        String str;
        Throwable firstOrNull = null;
        if (error != null) {
            // Only the first element is classified, taken from a chain that is seeded with error,
            // extended by MappingFunction(19) and capped at six links.
            firstOrNull = (Throwable) SequenceUtils.firstOrNull(SequenceUtils.take(SequenceUtils.generateChain(error, new MappingFunction(19)), 6));
        }
        String str2 = "yok";
        if (firstOrNull != null) {
            // Order matters: UnknownHostException, SocketTimeoutException and SSLException are
            // IOException subclasses, so testing IOException first would report them all as io. A
            // FileNotFoundException still lands on io.
            if (firstOrNull instanceof UnknownHostException) {
                str2 = "dns";
            } else if (firstOrNull instanceof SocketTimeoutException) {
                str2 = "sure";
            } else if (firstOrNull instanceof SSLException) {
                str2 = "tls";
            } else if (firstOrNull instanceof SecurityException) {
                str2 = "izin";
            } else if (firstOrNull instanceof IOException) {
                str2 = "io";
            } else {
                str2 = "islem";
            }
        }
        String message = firstOrNull != null ? firstOrNull.getMessage() : null;
        // A missing message is handled by the default branch.
        switch (message != null ? message : "") {
            case "wifi":
                str = "agUygunDegil";
                break;
            case "modelBoyutu":
                str = "boyut";
                break;
            case "modelDosyasi":
                str = "dosyaYok";
                break;
            case "modelOzeti":
                str = "butunluk";
                break;
            default:
                // When no message matches, a FileNotFoundException gets the same dosyaYok code as
                // modelDosyasi. A ModelDownloadException, whose message is modelIndirme, falls
                // through to the step name.
                if (firstOrNull instanceof FileNotFoundException) {
                    str = "dosyaYok";
                } else {
                    str = step;
                }
                break;
        }
        ModelDownloadException modelDownloadException = null;
        if (firstOrNull instanceof ModelDownloadException) {
            modelDownloadException = (ModelDownloadException) firstOrNull;
        }
        Integer num = modelDownloadException != null ? Integer.valueOf(modelDownloadException.statusCode) : null;
        // Only codes in the HTTP status range are reported.
        Integer valueOf = null;
        // For example, 404 is sent, while 0 or 700 is sent as null.
        if (num != null && 100 <= num.intValue() && num.intValue() < 600) {
            valueOf = num;
        }
        // The level is hata whenever an error is given, tamam for a hazir step and bilgi
        // otherwise. For example, source net, step indir and an UnknownHostException give the
        // detail src=net step=indir ex=dns. The copy flag is set only when copying is enabled and
        // the call carries an error or is a hazir step. step must be non-null, because equals is
        // called on it.
        String durableEventLine = RecognitionUploader.INSTANCE.postEvent("nobet.model", "nobet", error != null ? "hata" : step.equals("hazir") ? "tamam" : "bilgi", valueOf, null, null, str, HashUtils.newBuilderFive("src=", source, " step=", step, " ex=").append(str2).toString(), copyDiagnosticEnabled && (error != null || step.equals("hazir")), 0L, null);
        // With copying off, an error leaves logger unchanged, and so does any step other than
        // hazir and basla.
        if (error != null && copyDiagnosticEnabled) {
            ErrorReporter.logger.setValue(durableEventLine);
        } else if (step.equals("hazir") || step.equals("basla")) {
            ErrorReporter.logger.setValue(null);
        }
    }
}
