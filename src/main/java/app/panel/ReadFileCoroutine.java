package app.panel;

import java.io.File;

import app.filewalk.FileUtils;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.RecordedPart;
import model.OverlayData;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads and parses the part's summary file. The result is the parsed value or null, never a
 * failure.
 */
public final class ReadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final RecordedPart file;

   public ReadFileCoroutine(RecordedPart file, Continuation continuation) {
      super(2, continuation);
      this.file = file;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      ReadFileCoroutine coroutine = new ReadFileCoroutine(this.file, continuation);
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ReadFileCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      DashboardUtils.throwIfFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      RecordedPart part = this.file;
      Object fallback = null;

      Object parsed;
      try {
         File yanFile = part.getYanFile();
         // A missing path or a directory counts as no file, so the result is null without reading.
         if (!yanFile.isFile()) {
            yanFile = null;
         }

         if (yanFile != null) {
            byte[] bytes = FileUtils.readBytes(yanFile);
            parsed = OverlayData.SummaryParserCompanion.parse(bytes);
         } else {
            parsed = null;
         }
      } catch (Throwable e) {
         // Read and parse errors are caught here and then mapped to null.
         parsed = DashboardUtils.wrapFailure(e);
      }

      // A caller cannot tell a failed parse from an absent file.
      return !(parsed instanceof Failure) ? parsed : fallback;
   }
}
