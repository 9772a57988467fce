// Stand-in for the ilog.views chart pick interactor.
package ilog.views.chart.interactor;

import ilog.views.chart.*;
import ilog.views.chart.event.ChartInteractionEvent;
import java.awt.event.MouseEvent;

public class IlvChartPickInteractor extends IlvChartInteractor {
	public void mouseClicked(MouseEvent e) {
		IlvDisplayPoint p = chart.getDisplayPoint(e.getX(), e.getY());
		if (p != null)
			fire(new ChartInteractionEvent(this, p));
	}
}
