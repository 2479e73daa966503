// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ui

import android.content.Context
import app.dial.SourceOrderComparator as DialFileComparator
import app.dial.FileFilterByKind as DialFileFilter
import app.dial.DialParser
import dial.DialStorage
import dial.ImportResult
import app.dial.DialError as ParseError
import app.dial.ReadResult as ParseResult
import java.io.File

// Imports the JSON dials found in the external "kadranlar" folder: valid ones are stored,
// the parse errors of the others are written next to them. Returns the number of failed files.
class DialImportTask(@JvmField val context: Context?, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds a fresh task bound to the given continuation and carrying the same context. The value
     * argument is ignored, so each run starts with its own state and shares only the context.
     */
    @Suppress("ACCIDENTAL_OVERRIDE") // the JVM method is BaseContinuationImpl.create(Object, Continuation), which this overrides
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        return DialImportTask(context, completion)
    }

    /**
     * Casts the first argument to CoroutineScope and the second to a continuation, then starts a
     * new instance with a successful Unit result. The scope is never read by the body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as DialImportTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs to completion without suspending and returns the failure count as the coroutine result.
     * A null context throws at the non-null assertion. A missing external directory or an
     * unreadable listing leaves results empty, so the result is 0.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var failed = 0
        Q3.a_2.I(result)
        val appContext = context!!
        val importDir = appContext.getExternalFilesDir("kadranlar")
        var results: List<*> = emptyList<Any?>()
        if (importDir != null) {
            val list = ArrayList<ImportResult>()
            // Only files accepted by DialFileFilter(0) are listed. listFiles gives null when the
            // directory cannot be read, and then the loop is skipped.
            val files = importDir.listFiles(DialFileFilter(0))
            if (files != null) {
                for (file in B3.p_2.Y0(B3.m_2.o0(files, DialFileComparator(1)), 50) as List<File>) {
                    var content: Any?
                    try {
                        // Files over 256 KiB are not read.
                        content = if (file.length() > 262144L) {
                            // A null here stands for an unread file. A read that throws also ends
                            // up null (see the Failure check below), so both cases are reported
                            // with the same json_too_large error.
                            null
                        } else {
                            L3.l_2.I0(file, Charsets.UTF_8)
                        }
                    } catch (e: Throwable) {
                        content = Q3.a_2.m(e)
                    }
                    // The catch stores a Result.Failure instead of text, and this turns it into
                    // null so the cast to String? below cannot fail.
                    if (content is kotlin.Result.Failure) {
                        content = null
                    }
                    val text = content as String?
                    val parsed: ParseResult
                    if (text == null) {
                        // The error has code json_too_large at the root path "$", and no dial goes
                        // with it.
                        val tooLarge = m0.c_2.u(ParseError("json_too_large", "\$"))
                        parsed = ParseResult(null, tooLarge)
                    } else {
                        parsed = DialParser.parse(text)
                    }
                    // The report sits in the import directory beside the source file, under a name
                    // ending in .hatalar.txt.
                    val errorFileName = L3.l_2.E0(file) + ".hatalar.txt"
                    val errorFile = File(importDir, errorFileName)
                    val parsedDial = parsed.dosya
                    val errors = parsed.hatalar
                    // A file is imported only when it parsed to a dial with no errors. It is
                    // stored in the DialStorage directory as idFor(text) + ".json", so identical
                    // text maps to the same stored file. Any old error report is then deleted.
                    if (parsedDial != null && errors.isEmpty() && text != null) {
                        val id = DialStorage.idFor(text)
                        val storageDir = DialStorage.directory(appContext)
                        val storedName = id + ".json"
                        L3.l_2.M0(File(storageDir, storedName), text, Charsets.UTF_8)
                        errorFile.delete()
                        list.add(ImportResult(file.name, id, results))
                        continue
                    }
                    // A failed report write is swallowed so the remaining files are still
                    // processed. The failure is still counted through the ImportResult added
                    // below.
                    try {
                        L3.l_2.M0(errorFile, B3.p_2.A0(parsed.hatalar, "\n", null, null, 0, null, 62), Charsets.UTF_8)
                    } catch (e: Throwable) {
                        Q3.a_2.m(e)
                    }
                    list.add(ImportResult(file.name, null, errors))
                }
            }
            results = list
        }
        if (!results.isEmpty()) {
            val iterator = results.iterator()
            while (iterator.hasNext()) {
                // Counts results whose id is null, which are exactly the files that were not
                // stored.
                if ((iterator.next() as ImportResult).id == null && ++failed < 0) {
                    B3.q.Z()
                    throw NullPointerException()
                }
            }
        }
        return failed
    }
}
