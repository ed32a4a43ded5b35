package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's background executor for short file work.
 */
public class ThreadPool {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
