package unnamed;

/**
 * Outcome of a local-database task, delivered on the main thread.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(Throwable e);
}
