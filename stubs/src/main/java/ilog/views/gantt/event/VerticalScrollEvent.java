// Stand-in for the ilog.views Gantt vertical scroll event.
package ilog.views.gantt.event;

import java.util.EventObject;

public class VerticalScrollEvent extends EventObject {
	public VerticalScrollEvent(Object source) {
		super(source);
	}
}
