/*
 * Holds an Android Context together with a PreferenceReader so callers can pass both as one fixed
 * pair.
 */
package app.transfer;

import android.content.Context;

public final class AppContext {
   public final Context context;
   public final PreferenceReader settings;

   public AppContext(Context context, PreferenceReader settings) {
      this.context = context;
      this.settings = settings;
   }
}
