// Stand-in for the ilog.views Gantt printable document.
package ilog.views.gantt.print;

import ilog.views.gantt.*;
import java.awt.*;
import java.awt.geom.Rectangle2D;
import java.awt.print.*;

/** Page i: the i-th of `columns` vertical slices of the chart. */
public class IlvGanttPrintableDocument implements Printable {
	final String name;
	final int columns;
	final PageFormat format;
	private final IlvGanttChart chart;

	/** No layout engine here: takes b, d and i. */
	public IlvGanttPrintableDocument(String name, IlvGanttChart chart, int columns, boolean b, double d, int i,
			PageFormat format) {
		this.name = name;
		this.chart = chart;
		this.columns = columns;
		this.format = format;
	}

	public int print(Graphics g0, PageFormat pf, int page) {
		if (page >= columns)
			return NO_SUCH_PAGE;
		Graphics2D g = (Graphics2D) g0.create();
		double w = chart.getWidth() / (double) columns, h = chart.getHeight();
		double s = Math.min(pf.getImageableWidth() / w, pf.getImageableHeight() / h);
		g.translate(pf.getImageableX(), pf.getImageableY());
		g.scale(s, s);
		g.translate(-page * w, 0);
		g.clip(new Rectangle2D.Double(page * w, 0, w, h));
		chart.printAll(g);
		g.dispose();
		return PAGE_EXISTS;
	}
}
