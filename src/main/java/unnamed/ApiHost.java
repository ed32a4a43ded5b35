package unnamed;

/**
 * The launcher's name for AppConstants: ApiHost.baseUrl is the same static field as
 * AppConstants.baseUrl, which BaseInit reads.
 */
public class ApiHost extends AppConstants {
}
