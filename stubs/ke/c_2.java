// Stands in for the obfuscated name of org.greenrobot.eventbus.EventBus (served): every call goes to
// the one default EventBus, which App installs with the app's subscriber index.
package ke;

import org.greenrobot.eventbus.EventBus;

public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    /** getDefault() */
    public static c_2 d() {
        return DEFAULT;
    }

    /** post(event) */
    public void n(Object event) {
        EventBus.getDefault().post(event);
    }

    /** postSticky(event) */
    public void q(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    /** register(subscriber) */
    public void s(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** unregister(subscriber) */
    public void v(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** isRegistered(subscriber) */
    public boolean l(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }
}
