// Stand-in for the ilog.views Gantt model held in memory.
package ilog.views.gantt.model;

import ilog.views.gantt.*;
import ilog.views.gantt.event.*;
import ilog.views.gantt.model.general.*;
import java.util.*;
import java.util.function.Consumer;

public class IlvDefaultGanttModel implements IlvGanttModel {
	private final Map<IlvActivity, List<IlvActivity>> children = new HashMap<>();
	private final List<Consumer<ActivityEvent>> listeners = new ArrayList<>();
	private IlvActivity root;

	public IlvActivity getRootActivity() {
		return root;
	}

	public void setRootActivity(IlvActivity a) {
		root = a;
		adopt(a);
	}

	public void addActivity(IlvActivity a, IlvActivity parent) {
		children.computeIfAbsent(parent, p -> new ArrayList<>()).add(a);
		adopt(a);
	}

	private void adopt(IlvActivity a) {
		if (a instanceof IlvGeneralActivity g)
			g.setEventSink(e -> listeners.forEach(l -> l.accept(e)));
	}

	public int getChildActivityCount(IlvActivity parent) {
		return children.getOrDefault(parent, List.of()).size();
	}

	public IlvActivity getChildActivity(IlvActivity parent, int index) {
		return children.get(parent).get(index);
	}

	public void addActivityListener(Consumer<ActivityEvent> l) {
		listeners.add(l);
	}
}
