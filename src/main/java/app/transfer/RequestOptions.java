/*
 * Immutable option set for a request. The shared DEFAULT has an empty id and every other field
 * null.
 */
package app.transfer;

import app.sync.InfoLabelSettings;
import app.trip.UnitSelection;

public final class RequestOptions {
   /**
    * 30 sets bits 2, 4, 8 and 16, so label, source, sink and tag are all forced to null here.
    */
   public static final RequestOptions DEFAULT = new RequestOptions("", (String)null, (InfoLabelSettings)null, (UnitSelection)null, (String)null, 30);
   public final String id;
   public final String label;
   public final InfoLabelSettings source;
   public final UnitSelection sink;
   public final String tag;

   // Each set bit of defaults replaces the matching argument with null.
   public RequestOptions(String id, String label, InfoLabelSettings source, UnitSelection sink, String tag, int defaults) {
      // No bit controls id, so id is always stored as passed. For example, defaults 6 nulls label
      // and source but keeps sink and tag.
      if ((defaults & 2) != 0) {
         label = null;
      }
      if ((defaults & 4) != 0) {
         source = null;
      }
      if ((defaults & 8) != 0) {
         sink = null;
      }
      if ((defaults & 16) != 0) {
         tag = null;
      }
      this.id = id;
      this.label = label;
      this.source = source;
      this.sink = sink;
      this.tag = tag;
   }

   public final String getId() {
      return this.id;
   }

   public final String getLabel() {
      return this.label;
   }
}
