package app.byd.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Text saved over a document the user picked replaces the whole old content. */
@RunWith(RobolectricTestRunner::class)
class UriTextWritingTest {
    /** A document provider that opens its files with the mode it is given, as the platform's do. */
    class DocumentFiles : ContentProvider() {
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()
    private val uri = Uri.parse("content://app.byd.ui.test/belge.txt")
    private val file = File(context.filesDir, "belge.txt")

    @Before
    fun existingDocument() {
        Robolectric.buildContentProvider(DocumentFiles::class.java).create("app.byd.ui.test")
        file.writeText("eski ve çok daha uzun içerik")
    }

    @Test
    fun shorterTextReplacesTheWholeDocument() {
        UriTextWriter(context, uri, "yeni")
        assertEquals("yeni", file.readText())
    }

    @Test
    fun writerCoroutineReplacesTheWholeDocument() {
        UriTextWriter(context, uri, "yeni", null).invoke(CoroutineScope(Dispatchers.Unconfined), null)
        assertEquals("yeni", file.readText())
    }

    @Test
    fun exporterCoroutineReplacesTheWholeDocument() {
        UriTextExporter(context, uri, "yeni", null).invoke(CoroutineScope(Dispatchers.Unconfined), null)
        assertEquals("yeni", file.readText())
    }
}
