package app.panel;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.DashcamManager;
import app.recording.ItemStore;
import app.recording.RecordedPart;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scans the item store once and publishes three longs: the store's total size, the summed video
 * size of preserved parts, and the latest timestamp. It never suspends.
 */
public final class ScanFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final MutableLongState timeState;
   public final MutableLongState totalSizeState;
   public final MutableLongState countState;
   public Object scope;

   public ScanFilesCoroutine(Context context, MutableLongState timeState, MutableLongState totalSizeState, MutableLongState countState, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.timeState = timeState;
      this.totalSizeState = totalSizeState;
      this.countState = countState;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      ScanFilesCoroutine coroutine = new ScanFilesCoroutine(this.context, this.timeState, this.totalSizeState, this.countState, continuation);
      // The scope is kept on the fresh instance, because invoke always builds a new one through
      // create.
      coroutine.scope = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ScanFilesCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown before any work starts.
      DashboardUtils.throwIfFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      Context context = this.context;
      MutableLongState timeState = this.timeState;
      MutableLongState totalSizeState = this.totalSizeState;
      MutableLongState countState = this.countState;

      Object outcome;
      // Any throwable from the store or file access is caught, so the caller gets a Result holding
      // Unit or the failure. States already set keep their new values.
      try {
         DashcamManager manager = DashcamManager.instance;
         ItemStore store = DashcamManager.createScheduler(context);
         Iterable files = store.allFiles();
         long totalSize = store.totalSize();
         List items = AnimationCoroutine.items;
         // timeState receives the store's total size, not a time.
         timeState.setLongValue(totalSize);
         ArrayList preservedFiles = new ArrayList();
         for (Object file : files) {
            if (((RecordedPart)file).preserved) {
               preservedFiles.add(file);
            }
         }

         // Only preserved parts count. File.length() gives 0 for a missing video, and an empty
         // store gives 0. For example, parts of 100 and 250 bytes sum to 350.
         Iterator iterator = preservedFiles.iterator();
         long preservedSize = 0L;
         while (iterator.hasNext()) {
            preservedSize += ((RecordedPart)iterator.next()).video.length();
         }

         totalSizeState.setLongValue(preservedSize);
         // countState receives the latest timestamp, not a count.
         countState.setLongValue(store.latestTimestamp());
         outcome = Unit.INSTANCE;
      } catch (Throwable e) {
         outcome = DashboardUtils.wrapFailure(e);
      }

      return app.util.ResultBox.box(outcome);
   }
}
