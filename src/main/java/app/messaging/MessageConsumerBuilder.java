package app.messaging;

/**
 * Settings of a MessageConsumer.
 */
public class MessageConsumerBuilder {

    public boolean loggingHttp;
}
