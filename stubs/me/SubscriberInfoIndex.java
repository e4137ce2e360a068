// Stands in for org.greenrobot.eventbus.meta.SubscriberInfoIndex (served) under its obfuscated package,
// so that EventBus.builder().addIndex(...) takes the app's index.
package me;

public interface SubscriberInfoIndex extends org.greenrobot.eventbus.meta.SubscriberInfoIndex {
    @Override
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
