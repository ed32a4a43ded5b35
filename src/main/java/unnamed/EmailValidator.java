/*
 * Treats an email as valid only when it is non-empty and matches Android's EMAIL_ADDRESS pattern.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailValidator {
    public static boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
