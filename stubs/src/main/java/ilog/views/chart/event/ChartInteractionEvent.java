// Stand-in for the ilog.views chart interaction event.
package ilog.views.chart.event;

import ilog.views.chart.IlvDisplayPoint;

public class ChartInteractionEvent extends java.util.EventObject {
	IlvDisplayPoint point;

	public ChartInteractionEvent(Object source, IlvDisplayPoint point) {
		super(source);
		this.point = point;
	}

	public IlvDisplayPoint getDisplayPoint() { return point; }
}
