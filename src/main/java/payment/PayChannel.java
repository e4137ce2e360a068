package payment;

/**
 * The payment channels an order can be created for.
 */
public enum PayChannel {
    GOOGLE
}
