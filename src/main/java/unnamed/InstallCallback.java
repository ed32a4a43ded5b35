/*
 * Receives one boolean, true when the operation succeeded.
 */
package unnamed;

public interface InstallCallback {
    void onResult(boolean success);
}
