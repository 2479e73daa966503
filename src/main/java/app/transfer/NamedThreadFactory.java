/*
 * Creates daemon threads for the app's executors in one of two forms. A factory built with a kind
 * picks a fixed thread name from a set of cases, and for some kinds also a priority or a
 * TaskRunnable wrapper. A factory built with a name numbers its threads from a supplied counter
 * and gives each one its own priority. newThread checks the name field first, so once a name is
 * set the kind is not consulted.
 */
package app.transfer;

import app.actions.TaskRunnable;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   /**
    * The numbered constructor sets this to -1; if that constructor is given a null name, newThread
    * falls through to the default case.
    */
   public final int kind;

   public NamedThreadFactory(int kind) {
      this.kind = kind;
   }

   /** Name prefix of the numbered form; null for the kinds above. */
   private String name;
   /** Numbers the threads of the numbered form. */
   private java.util.concurrent.atomic.AtomicInteger counter;
   /** Thread priority of the numbered form. */
   private int priority;

   /** The numbered form: threads named name-1, name-2, ... with the given priority, daemon like the kinds. */
   public NamedThreadFactory(String name, java.util.concurrent.atomic.AtomicInteger counter, int priority) {
      this.kind = -1;
      this.name = name;
      this.counter = counter;
      this.priority = priority;
   }

   // The kind picks the thread's name, priority and wrapping.
   @Override
   public final Thread newThread(Runnable runnable) {
      if (this.name != null) {
         // incrementAndGet runs before the name is built, so a counter starting at 0 gives name-1
         // first. A counter shared by several factories continues one sequence across all of them.
         Thread numbered = new Thread(runnable, this.name + "-" + this.counter.incrementAndGet());
         numbered.setDaemon(true);
         numbered.setPriority(this.priority);
         return numbered;
      }
      // Any kind outside 0 to 10 uses the default case.
      switch (this.kind) {
      case 0: {
         // Kinds that never call setPriority keep the priority inherited from the thread that
         // calls newThread.
         Thread thread = new Thread(runnable, "aktarim-kanal");
         thread.setDaemon(true);
         return thread;
      }
      case 1: {
         Thread thread = new Thread(runnable, "aktarim-ekran");
         thread.setDaemon(true);
         return thread;
      }
      case 2: {
         Thread thread = new Thread(runnable, "aktarim-ozet");
         thread.setDaemon(true);
         // Priority 1 is Thread.MIN_PRIORITY, the lowest level.
         thread.setPriority(1);
         return thread;
      }
      case 3: {
         Thread thread = new Thread(runnable, "aktarim-kanit");
         thread.setDaemon(true);
         return thread;
      }
      case 4: {
         Thread thread = new Thread(runnable, "torvetro-gps-tazele");
         thread.setDaemon(true);
         return thread;
      }
      case 5: {
         Thread thread = new Thread(runnable, "TorvetroKadranCerceve");
         thread.setDaemon(true);
         return thread;
      }
      case 6: {
         Thread thread = new Thread(runnable, "TorvetroKayitKapanis");
         thread.setDaemon(true);
         return thread;
      }
      case 7: {
         Thread thread = new Thread(runnable, "TorvetroKayitBosalt");
         // Priority 5 is Thread.NORM_PRIORITY. It is set explicitly so the thread does not inherit
         // a different priority from its creator.
         thread.setPriority(5);
         thread.setDaemon(true);
         return thread;
      }
      case 8: {
         Thread thread = new Thread(runnable, "nobet-ekran-sinir");
         thread.setDaemon(true);
         return thread;
      }
      case 9: {
         // Only this kind wraps the runnable, in a TaskRunnable with argument 19, so the thread
         // runs the wrapper and not the runnable directly.
         Thread thread = new Thread(new TaskRunnable(runnable, 19), "TorvetroYazici");
         thread.setDaemon(true);
         return thread;
      }
      case 10: {
         Thread thread = new Thread(runnable, "torvetro-tani");
         thread.setDaemon(true);
         thread.setPriority(1);
         return thread;
      }
      default: {
         Thread thread = new Thread(runnable, "donus-kucuk");
         thread.setPriority(1);
         thread.setDaemon(true);
         return thread;
      }
      }
   }
}
