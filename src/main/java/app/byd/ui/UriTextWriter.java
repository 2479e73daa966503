/*
 * Coroutine body that writes a captured string to a content Uri as UTF-8 text, replacing what was
 * there. Each invoke makes a new instance through create, which stores the scope in L$0 alongside
 * the Context, Uri and text, and then runs invokeSuspend once. Nothing here suspends or changes
 * dispatcher, so the stream work blocks whichever thread executes the coroutine.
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

public final class UriTextWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Context $context;
    public final Uri $uri;
    public final String $content;

    public UriTextWriter(Context context, Uri uri, String content, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
        this.$content = content;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Uri uri = this.$uri;
        String str = this.$content;
        UriTextWriter uriTextWriter = new UriTextWriter(this.$context, uri, str, continuation);
        uriTextWriter.L$0 = value;
        return uriTextWriter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UriTextWriter uriTextWriter = (UriTextWriter) create((CoroutineScope) scope, (Continuation) continuation);
        return uriTextWriter.invokeSuspend(Unit.INSTANCE);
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
            // "wt" requests write access with truncation, so writing a shorter text leaves no
            // trailing bytes from the previous contents.
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(uri, "wt");
            if (openOutputStream == null) {
                // openOutputStream can return null instead of throwing; raising here sends that
                // case into the catch below, so it lands in the returned result like other errors.
                throw new IllegalStateException("Dosya açılamadı");
            }
            // Output is buffered in 8192 chars and is always encoded as UTF-8.
            Writer bufferedWriter = new BufferedWriter(new OutputStreamWriter(openOutputStream, Charsets.UTF_8), 8192);
            try {
                bufferedWriter.write(str);
            } catch (Throwable writeError) {
                // closeFinally gets the write error along with the writer, and the error is then
                // rethrown to the outer catch.
                MathUtils.closeFinally(bufferedWriter, writeError);
                throw writeError;
            }
            // Text still in the buffer has not been handed to the stream yet; if this call throws,
            // the failure is caught below and Unit is never recorded.
            MathUtils.closeFinally(bufferedWriter, null);
            wrapFailure = Unit.INSTANCE;
        } catch (Throwable error) {
            // Catching Throwable means no failure from opening, writing or closing escapes; each
            // one goes to Q3.a_2.m.
            wrapFailure = Q3.a_2.m(error);
        }
        // Both the Unit success value and the failure value pass through app.util.ResultBox.box
        // before being returned.
        return app.util.ResultBox.box(wrapFailure);
    }
}
