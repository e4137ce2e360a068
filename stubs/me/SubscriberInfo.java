// Stands in for org.greenrobot.eventbus.meta.SubscriberInfo (served) under its obfuscated package.
package me;

public interface SubscriberInfo extends org.greenrobot.eventbus.meta.SubscriberInfo {
}
