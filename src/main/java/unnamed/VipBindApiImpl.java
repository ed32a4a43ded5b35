package unnamed;

/**
 * Binding a phone to move VIP over asks the server as binding a phone does.
 */
public class VipBindApiImpl extends PhoneBindApiImpl implements VipBindApi {
}
