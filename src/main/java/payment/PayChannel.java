package payment;

/**
 * The way an order is paid.
 */
public enum PayChannel {
    GOOGLE
}
