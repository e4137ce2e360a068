package common;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * ClickGuard drops a click that follows the last accepted one too soon, and its last-click time
 * is static: each test starts and ends with no click on record, so tests do not drop each other's
 * clicks. allowNextClick() clears it between two clicks of one test.
 */
public class ClickGuardRule extends ExternalResource {

    public void allowNextClick() {
        try {
            Field last = ClickGuard.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void before() {
        allowNextClick();
    }

    @Override
    protected void after() {
        allowNextClick();
    }
}
