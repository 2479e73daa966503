/*
 * Coroutine body that saves a captured string as UTF-8 text to a content Uri through the Context's
 * ContentResolver. create copies the Context, Uri and text into a new instance and keeps the scope
 * in L$0. invoke runs that copy's invokeSuspend once and returns whatever it boxes. Nothing in
 * this class suspends or switches dispatcher, so the write blocks the thread that runs the
 * coroutine.
 */
package app.byd.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import recording.MathUtils;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public final class UriTextExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Context $context;
    public final Uri $uri;
    public final String $content;

    public UriTextExporter(Context context, Uri uri, String content, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
        this.$content = content;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Uri uri = this.$uri;
        String str = this.$content;
        UriTextExporter uriTextExporter = new UriTextExporter(this.$context, uri, str, continuation);
        uriTextExporter.L$0 = value;
        return uriTextExporter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UriTextExporter uriTextExporter = (UriTextExporter) create((CoroutineScope) scope, (Continuation) continuation);
        return uriTextExporter.invokeSuspend(Unit.INSTANCE);
    }

    // Writes the content to the Uri; a failure is returned inside the result instead of thrown.
    @Override
    public final Object invokeSuspend(Object result) {
        Object wrapFailure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Q3.a_2.I(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Context context = this.$context;
        Uri uri = this.$uri;
        String str = this.$content;
        try {
            // Mode "wt" opens the file for writing with truncation, so the old contents are gone
            // even when the text is empty; an empty string gives an empty file and a Unit result.
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(uri, "wt");
            if (openOutputStream == null) {
                // A null stream is turned into an exception so that it takes the same path as any
                // other failure, into the outer catch.
                throw new IllegalStateException("Dosya açılamadı");
            }
            // 8192 is the buffer size in chars, and the text is encoded as UTF-8 whatever the
            // device default charset is.
            Writer bufferedWriter = new BufferedWriter(new OutputStreamWriter(openOutputStream, Charsets.UTF_8), 8192);
            try {
                bufferedWriter.write(str);
            } catch (Throwable writeError) {
                // On a write error, MathUtils.closeFinally receives the writer together with that
                // error, and the error is then rethrown so it reaches the outer catch.
                MathUtils.closeFinally(bufferedWriter, writeError);
                throw writeError;
            }
            // On success closeFinally receives null as the error; anything it throws is caught
            // below, so Unit is recorded only if it returns normally.
            MathUtils.closeFinally(bufferedWriter, null);
            wrapFailure = Unit.INSTANCE;
        } catch (Throwable error) {
            wrapFailure = Q3.a_2.m(error);
        }
        return app.util.ResultBox.box(wrapFailure);
    }
}
