// Stand-in for the ilog.views Gantt activity event.
package ilog.views.gantt.event;

import ilog.views.gantt.*;
import java.util.EventObject;

public class ActivityEvent extends EventObject {
	public ActivityEvent(IlvActivity a) {
		super(a);
	}

	public IlvActivity getActivity() {
		return (IlvActivity) getSource();
	}
}
