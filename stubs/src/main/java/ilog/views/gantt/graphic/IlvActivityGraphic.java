// Stand-in for the ilog.views Gantt activity graphic.
package ilog.views.gantt.graphic;

import ilog.views.*;
import ilog.views.gantt.*;
import ilog.views.gantt.graphic.renderer.*;
import java.awt.Graphics2D;

public class IlvActivityGraphic extends IlvGraphic {
	private final IlvGanttSheet sheet;
	private final IlvActivity activity;
	private final IlvActivityRenderer renderer;
	private final int row;

	public IlvActivityGraphic(IlvGanttSheet sheet, IlvActivity a, IlvActivityRenderer r, int row) {
		this.sheet = sheet;
		activity = a;
		renderer = r;
		this.row = row;
		r.setGraphic(this);
	}

	public IlvActivity getActivity() {
		return activity;
	}

	public IlvActivityRenderer getRenderer() {
		return renderer;
	}

	/** Start to end across, its row down, in manager coordinates. */
	public IlvRect getRowRect() {
		double s = sheet.getUnits(activity.getStartTime());
		int h = sheet.chart.getTable().getRowHeight();
		return new IlvRect((float) s, sheet.header() + row * h, (float) (sheet.getUnits(activity.getEndTime()) - s), h);
	}

	public void draw(Graphics2D g, IlvTransformer t) {
		renderer.draw(g, this, t);
	}

	public IlvRect boundingBox(IlvTransformer t) {
		return renderer.getBounds(this, t);
	}
}
