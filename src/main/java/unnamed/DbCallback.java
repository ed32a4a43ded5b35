package unnamed;

/**
 * The voice screen's name for a ResultCallback.
 */
public interface DbCallback<T> extends ResultCallback<T> {
}
