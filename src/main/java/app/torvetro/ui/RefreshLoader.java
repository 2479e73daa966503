/*
 * Coroutine body that runs a caller-supplied action against an ItemStore, then reloads the store's
 * file list into a Compose state. create copies the captured action, store and state into a fresh
 * instance and records the scope. invoke builds that instance and runs invokeSuspend once.
 * Whenever loading fails, the state keeps its previous list.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.logging.DashboardUtils;
import app.recording.ItemStore;
import kotlin.Result.Failure;
import kotlin.Unit;

import java.util.List;

public final class RefreshLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final Function1 $block;
  public final ItemStore $repo;
  public final MutableState $state;

  public RefreshLoader(Function1 block, ItemStore repo, MutableState state, Continuation continuation) {
    super(2, continuation);
    this.$block = block;
    this.$repo = repo;
    this.$state = state;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    ItemStore repo = this.$repo;
    MutableState mutableState = this.$state;
    RefreshLoader recordingsList = new RefreshLoader(this.$block, repo, mutableState, continuation);
    recordingsList.scope = obj;
    return recordingsList;
  }

  @Override
  public final Object invoke(Object f, Object continuation) {
    return ((RefreshLoader) create(f, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ItemStore repo = this.$repo;
    DashboardUtils.throwIfFailure(obj);
    // A throw from the action is wrapped and the result dropped, so a failing action never stops
    // the reload below.
    try {
      this.$block.invoke(repo);
    } catch (Throwable th) {
      DashboardUtils.wrapFailure(th);
    }
    Object files;
    try {
      files = repo.allFiles();
    } catch (Throwable th) {
      files = DashboardUtils.wrapFailure(th);
    }
    // ensures ScreenCatalog is initialized
    List entries = ScreenCatalog.ENTRIES;
    MutableState mutableState = this.$state;
    List current = (List) mutableState.getValue();
    // On failure the current value is written back, leaving the list as it was. Otherwise the
    // freshly loaded list replaces it.
    mutableState.setValue((List) (files instanceof Failure ? current : files));
    return Unit.INSTANCE;
  }
}
