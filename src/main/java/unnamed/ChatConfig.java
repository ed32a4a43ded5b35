package unnamed;

/**
 * The GPT version asked for by the voice chat; 0 means the default (SessionManager sends 3.5).
 */
public class ChatConfig {
    private static final ChatConfig INSTANCE = new ChatConfig();
    private double modelType;

    public static ChatConfig getInstance() {
        return INSTANCE;
    }

    public double getModelType() {
        return modelType;
    }
}
