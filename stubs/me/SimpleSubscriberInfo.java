// Stands in for org.greenrobot.eventbus.meta.SimpleSubscriberInfo (served) under its obfuscated package.
package me;

public class SimpleSubscriberInfo extends org.greenrobot.eventbus.meta.SimpleSubscriberInfo
        implements SubscriberInfo {
    public SimpleSubscriberInfo(Class<?> subscriberClass, boolean shouldCheckSuperclass,
                                SubscriberMethodInfo[] methodInfos) {
        super(subscriberClass, shouldCheckSuperclass, methodInfos);
    }
}
