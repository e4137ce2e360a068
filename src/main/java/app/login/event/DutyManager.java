package app.login.event;

import com.lorrivex.golive.bean.myduty.Duty;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's current tasks: replaced as a whole from the task list request, or filled one by one
 * from the socket's task message. Cleared on logout.
 */
public class DutyManager {

    private static final DutyManager INSTANCE = new DutyManager();

    private final List<Duty> duties = new ArrayList<>();

    public static DutyManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<Duty> getDuties() {
        return new ArrayList<>(duties);
    }

    public synchronized void setDuties(List<Duty> list) {
        duties.clear();
        if (list != null) {
            duties.addAll(list);
        }
    }

    public synchronized void addDuty(Duty duty) {
        duties.add(duty);
    }

    public synchronized void clearDuties() {
        duties.clear();
    }
}
