// Stand-in for the ilog.views Gantt model.
package ilog.views.gantt;

import ilog.views.gantt.event.*;
import java.util.function.Consumer;

public interface IlvGanttModel {
	IlvActivity getRootActivity();
	int getChildActivityCount(IlvActivity parent);
	IlvActivity getChildActivity(IlvActivity parent, int index);
	void addActivityListener(Consumer<ActivityEvent> l);
}
