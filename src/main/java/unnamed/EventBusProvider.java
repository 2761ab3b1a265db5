package unnamed;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One EventBus per activity, so screens of one activity talk only among themselves.
 */
public class EventBusProvider {
	private static final Map<Activity, EventBus> BUSES = new WeakHashMap<>();

	public static EventBus get(Activity activity) {
		EventBus bus = BUSES.get(activity);
		if (bus == null) {
			bus = new EventBus();
			BUSES.put(activity, bus);
		}
		return bus;
	}
}
