// Stands in for org.greenrobot.eventbus.EventBus (served) under another name: every call goes to the
// one default EventBus, which App installs with the app's subscriber index.
package bus;

public final class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher();

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
