/*
 * Wraps a started process as a Callable that, by kind, either hands it to
 * GostergeMain.collectProcessResult (kind 0) or reads its standard output as UTF-8 text.
 */
package app.torvetro.arac.gosterge;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public final class ProcessOutputTask implements Callable {
    public final int kind;
    public final Process process;

    public ProcessOutputTask(Process process, int kind) {
        this.kind = kind;
        this.process = process;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                return GostergeMain.collectProcessResult(process);
            default:
                StringBuilder stringBuilder = new StringBuilder();
                // Reads 2048-character chunks until end of stream, and try-with-resources closes
                // the reader on every exit. Output past 262144 characters throws an IOException
                // instead of returning, so a returned string never exceeds that length.
                try (Reader inputStreamReader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                    char[] cArr = new char[2048];
                    while (true) {
                        int read = inputStreamReader.read(cArr);
                        if (read < 0) {
                            return stringBuilder.toString();
                        }
                        stringBuilder.append(cArr, 0, read);
                        if (stringBuilder.length() > 262144) {
                            throw new IOException("Ekran dökümü sınırı aşıldı");
                        }
                    }
                }
        }
    }
}
