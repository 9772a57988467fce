// Stand-in for the ilog.views chart highlight interactor.
package ilog.views.chart.interactor;

import ilog.views.chart.*;
import ilog.views.chart.event.ChartHighlightInteractionEvent;
import java.awt.event.MouseEvent;

public class IlvChartHighlightInteractor extends IlvChartInteractor {
	IlvDisplayPoint on;

	public void mouseMoved(MouseEvent e) { move(chart.getDisplayPoint(e.getX(), e.getY())); }
	public void mouseExited(MouseEvent e) { move(null); }

	void move(IlvDisplayPoint p) {
		if (p != null && on != null && p.getRenderer() == on.getRenderer() && p.getIndex() == on.getIndex())
			return;
		if (on != null)
			fire(new ChartHighlightInteractionEvent(this, on, false));
		on = p;
		if (p != null)
			fire(new ChartHighlightInteractionEvent(this, p, true));
	}
}
