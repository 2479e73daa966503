/*
 * Wraps one teardown call on a VideoFrameDecoder as a no-argument Kotlin function returning Unit.
 * The release steps for the extractor, texture helper, surface, codec and output frame can then be
 * passed around and run one at a time.
 */
package app.transfer;

// Each id selects one release step of the frame decoder.
public final class ResourceCleanup implements kotlin.jvm.functions.Function0<Object> {
   public final int id;
   public final VideoFrameDecoder holder;

   public ResourceCleanup(VideoFrameDecoder holder, int id) {
      this.id = id;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Several ids repeat an action: 0 and the default release the extractor, 1 and 5 stop
      // listening, 2 and 6 release the surface, 3 and 4 dispose the texture helper, and 7 and 10
      // release the codec.
      switch(this.id) {
      case 0:
         // None of the steps checks for null, so the field a step uses must be set when invoke
         // runs.
         this.holder.extractor.release();
         result = kotlin.Unit.INSTANCE;
         break;
      case 1:
         this.holder.textureHelper.stopListening();
         result = kotlin.Unit.INSTANCE;
         break;
      case 2:
         this.holder.surface.release();
         result = kotlin.Unit.INSTANCE;
         break;
      case 3:
         this.holder.textureHelper.dispose();
         result = kotlin.Unit.INSTANCE;
         break;
      case 4:
         this.holder.textureHelper.dispose();
         result = kotlin.Unit.INSTANCE;
         break;
      case 5:
         this.holder.textureHelper.stopListening();
         result = kotlin.Unit.INSTANCE;
         break;
      case 6:
         this.holder.surface.release();
         result = kotlin.Unit.INSTANCE;
         break;
      case 7:
         this.holder.codec.release();
         result = kotlin.Unit.INSTANCE;
         break;
      case 8:
         this.holder.releaseOutputFrame();
         result = kotlin.Unit.INSTANCE;
         break;
      case 9:
         // Stopping the codec (id 9) is separate from releasing it (ids 7 and 10), so a caller can
         // stop before release.
         this.holder.codec.stop();
         result = kotlin.Unit.INSTANCE;
         break;
      case 10:
         this.holder.codec.release();
         result = kotlin.Unit.INSTANCE;
         break;
      default:
         this.holder.extractor.release();
         result = kotlin.Unit.INSTANCE;
      }

      return result;
   }
}
