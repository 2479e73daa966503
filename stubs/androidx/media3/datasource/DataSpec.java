// Stand-in for androidx.media3.datasource.DataSpec (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.datasource;

/** The spec of one data load; app.dispatch.HttpLoadException (a copy of HttpDataSource.HttpDataSourceException) only holds it. */
public final class DataSpec {
}
