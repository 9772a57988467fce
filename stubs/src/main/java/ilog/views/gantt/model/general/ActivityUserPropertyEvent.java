// Stand-in for the ilog.views Gantt user property event.
package ilog.views.gantt.model.general;

import ilog.views.gantt.*;
import ilog.views.gantt.event.*;

public class ActivityUserPropertyEvent extends ActivityEvent {
	private final boolean changed;

	public ActivityUserPropertyEvent(IlvActivity a, boolean changed) {
		super(a);
		this.changed = changed;
	}

	/** The property had a value before. */
	public boolean isChangedEvent() {
		return changed;
	}
}
