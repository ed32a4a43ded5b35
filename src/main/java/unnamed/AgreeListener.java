package unnamed;

/**
 * Answer of a two-button dialog (privacy, agreements, lock-device notice).
 */
public interface AgreeListener {
    void onConfirm();

    void onCancel();
}
