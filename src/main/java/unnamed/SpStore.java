package unnamed;

/**
 * AppUtil's name for ConfigStore: the same store.
 */
public class SpStore extends ConfigStore {
    private static final SpStore INSTANCE = new SpStore();

    public static SpStore getInstance() {
        return INSTANCE;
    }
}
