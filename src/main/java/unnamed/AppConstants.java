package unnamed;

/**
 * The API base address (found by the launcher's domain lookup) and the business id.
 */
public class AppConstants {
    public static String baseUrl;
    public static String appId;
}
