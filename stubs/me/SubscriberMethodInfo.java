// Stands in for org.greenrobot.eventbus.meta.SubscriberMethodInfo (served) under its obfuscated package.
package me;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo extends org.greenrobot.eventbus.meta.SubscriberMethodInfo {
    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode,
                                int priority, boolean sticky) {
        super(methodName, eventType, threadMode, priority, sticky);
    }

    public SubscriberMethodInfo(String methodName, Class<?> eventType) {
        super(methodName, eventType);
    }

    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode) {
        super(methodName, eventType, threadMode);
    }
}
