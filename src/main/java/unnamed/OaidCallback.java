/*
 * Delivers the OAID string on success, or the failure's exception.
 */
package unnamed;

public interface OaidCallback {
    void onSuccess(String oaid);

    void onFailure(Exception e);
}
