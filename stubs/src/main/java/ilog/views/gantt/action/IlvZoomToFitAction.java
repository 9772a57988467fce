// Stand-in for the ilog.views Gantt zoom-to-fit action.
package ilog.views.gantt.action;

import ilog.views.gantt.*;
import java.awt.event.ActionEvent;
import java.util.Date;
import javax.swing.KeyStroke;

public class IlvZoomToFitAction extends IlvAction {
	private final IlvGanttChart chart;

	public IlvZoomToFitAction(IlvGanttChart chart, String name, KeyStroke accelerator, String shortDescription,
			String longDescription) {
		super(name, "[ ]", accelerator, shortDescription, longDescription);
		this.chart = chart;
	}

	/** From the earliest start to the latest end. */
	public void actionPerformed(ActionEvent e) {
		long start = Long.MAX_VALUE, end = Long.MIN_VALUE;
		for (IlvActivity a : chart.getGanttSheet().getActivities()) {
			start = Math.min(start, a.getStartTime().getTime());
			end = Math.max(end, a.getEndTime().getTime());
		}
		if (start < end)
			chart.getTimeScale().setVisibleInterval(new Date(start), new IlvDuration(end - start));
	}
}
