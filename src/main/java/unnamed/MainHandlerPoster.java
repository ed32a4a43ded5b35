/*
 * Lets any implementing object post runnables to a single main-looper handler, shared by all
 * implementers through the interface constant, and passes the object itself as the token so that
 * removeCallbacks() can drop every pending post of that object without touching other posters'
 * work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface MainHandlerPoster {
   Handler mainHandler = new Handler(Looper.getMainLooper());

   default Handler getHandler() {
      return mainHandler;
   }

   default void removeCallbacks(Runnable runnable) {
      mainHandler.removeCallbacks(runnable, this);
   }

   default void removeCallbacks() {
      mainHandler.removeCallbacksAndMessages(this);
   }

   default boolean post(Runnable runnable) {
      return postDelayed(runnable, 0L);
   }

   default boolean postAtTime(Runnable runnable, long uptimeMillis) {
      return mainHandler.postAtTime(runnable, this, uptimeMillis);
   }

   default boolean postDelayed(Runnable runnable, long delayMillis) {
      // A negative delay is clamped to zero, so postAtTime never gets a time earlier than the
      // current uptime.
      if (delayMillis < 0L) {
         delayMillis = 0L;
      }
      return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
   }
}
