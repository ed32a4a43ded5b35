package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that allows listeners to be registered to be called at completion.
 */
public interface ListenableFuture<V> extends Future<V> {
  /**
   * Registers a Runnable to be run on a given Executor when this future is done.
   *
   * @param listener the listener to run when the computation is complete
   * @param executor the executor to run the listener
   */
  void addListener(Runnable listener, Executor executor);
}
