// Stands in for another name of @Subscribe (org.greenrobot.eventbus.Subscribe, served). EventBus looks only for its own
// annotation, so the methods marked with this one are found through app.eventbus.index.SubscriberIndex.
package bus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnBusEvent {
    ThreadMode threadMode() default ThreadMode.POSTING;

    boolean sticky() default false;

    int priority() default 0;
}
