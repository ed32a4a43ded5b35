package unnamed;

/**
 * A delegate that hands the message listener to the view holders it creates.
 */
public interface MessageListenerAware {
    void setMessageListener(MessageListener listener);
}
