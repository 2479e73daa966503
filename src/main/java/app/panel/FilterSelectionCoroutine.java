package app.panel;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.RecordedPart;
import kotlin.Unit;
import util.CollectionUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Drops names from the selection set that no longer match any listed file's name. It never
 * suspends.
 */
public final class FilterSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState fileListState;
   public final MutableState selectionState;

   public FilterSelectionCoroutine(MutableState fileListState, MutableState selectionState, Continuation continuation) {
      super(2, continuation);
      this.fileListState = fileListState;
      this.selectionState = selectionState;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      return new FilterSelectionCoroutine(this.fileListState, this.selectionState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FilterSelectionCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      DashboardUtils.throwIfFailure(result);
      Iterable files = (List)this.fileListState.getValue();
      // Duplicate file names collapse once converted to a set.
      ArrayList names = new ArrayList(CollectionUtils.sizeOrDefault(files, 10));
      for (RecordedPart file : (Iterable<RecordedPart>)files) {
         names.add(file.name);
      }

      Set existingNames = CollectionUtils.toSet(names);
      MutableState selectionState = this.selectionState;
      Iterable selection = (Set)selectionState.getValue();
      // An empty selection returns at once without a state write.
      if (!(selection instanceof Collection) || !((Collection)selection).isEmpty()) {
         Iterator iterator = selection.iterator();

         // Only rewrite the selection when it holds a name that no longer exists
         do {
            if (!iterator.hasNext()) {
               return Unit.INSTANCE;
            }
         } while (existingNames.contains((String)iterator.next()));

         // Reached only when at least one name is stale, so an all-valid selection keeps its
         // instance and no write happens.
         Iterable currentSelection = (Set)selectionState.getValue();
         ArrayList kept = new ArrayList();
         for (Object name : currentSelection) {
            if (existingNames.contains((String)name)) {
               kept.add(name);
            }
         }

         // For example, selection {a, b} with files a and c becomes {a}.
         selectionState.setValue(CollectionUtils.toSet(kept));
      }

      return Unit.INSTANCE;
   }
}
