package app.messaging;

/**
 * Receiver of the app's messages, configured by a MessageConsumerBuilder.
 */
public class MessageConsumer {

    public static final MessageConsumerBuilder DEFAULT = new MessageConsumerBuilder();

    public final boolean loggingHttp;

    public MessageConsumer(MessageConsumerBuilder builder) {
        this.loggingHttp = builder.loggingHttp;
    }
}
