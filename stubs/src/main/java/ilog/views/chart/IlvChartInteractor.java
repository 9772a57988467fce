// Stand-in for the ilog.views chart interactor base.
package ilog.views.chart;

import ilog.views.chart.event.*;
import java.util.*;

public abstract class IlvChartInteractor extends java.awt.event.MouseAdapter {
	protected IlvChart chart;
	final List<ChartInteractionListener> listeners = new ArrayList<>();

	/** Taken: the point under the mouse is picked. */
	public void setPickingMode(int mode) {}

	public void addChartInteractionListener(ChartInteractionListener l) { listeners.add(l); }

	/** The chart repaints after each listener. */
	protected void fire(ChartInteractionEvent e) {
		for (ChartInteractionListener l : listeners) {
			l.interactionPerformed(e);
			chart.repaint();
		}
	}
}
