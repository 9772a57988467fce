// Stand-in for the ilog.views Gantt chart.
package ilog.views.gantt;

import ilog.views.gantt.action.*;
import ilog.views.gantt.graphic.*;
import java.awt.event.ActionEvent;

public class IlvGanttChart extends IlvHierarchyChart {
	public IlvAction getZoomInAction() {
		return zoom("Zoom In", "+", .5);
	}

	public IlvAction getZoomOutAction() {
		return zoom("Zoom Out", "-", 2);
	}

	private IlvAction zoom(String name, String glyph, double factor) {
		return new IlvAction(name, glyph, null, name, name) {
			public void actionPerformed(ActionEvent e) {
				IlvGanttSheet s = getGanttSheet();
				s.setVisibleInterval(s.getVisibleStartTime(), s.getVisibleDuration().multiply(factor));
			}
		};
	}

	/** No animation here: takes the value. */
	public void setVisibleIntervalAnimationSteps(int steps) {
	}

	/** No styling engine here: takes the value. */
	public void setStyleSheet(String styleSheet) {
	}
}
