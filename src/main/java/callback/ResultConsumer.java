package callback;

/**
 * What a dialog's result handler gives back. The handlers give nothing back (null).
 */
public interface ResultConsumer {
}
