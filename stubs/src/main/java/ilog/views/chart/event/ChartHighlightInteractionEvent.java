// Stand-in for the ilog.views chart highlight event.
package ilog.views.chart.event;

import ilog.views.chart.IlvDisplayPoint;

public class ChartHighlightInteractionEvent extends ChartInteractionEvent {
	boolean highlighted;

	public ChartHighlightInteractionEvent(Object source, IlvDisplayPoint point, boolean highlighted) {
		super(source, point);
		this.highlighted = highlighted;
	}

	public boolean isHighlighted() { return highlighted; }
}
