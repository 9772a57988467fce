// Stand-in for the ilog.views chart single bar renderer.
package ilog.views.chart.renderer;

import ilog.views.chart.*;
import java.awt.*;
import java.awt.geom.*;

public class IlvSingleBarRenderer extends IlvChartRenderer {
	public IlvSingleBarRenderer() { this(new IlvStyle(Color.black, IlvColor.getDefaultColor(0))); }
	public IlvSingleBarRenderer(IlvStyle style) { this.style = style; }

	/** Taken: one data set's bars do not overlap. */
	public IlvSingleBarRenderer(IlvStyle style, double overlap) { this(style); }

	protected Shape getShape(IlvChart c, Rectangle plot, int i) {
		double w = .8, s = 0;
		if (parent instanceof IlvBarChartRenderer b) {
			w = b.getWidth();
			s = b.shift;
		}
		Point2D p = c.toView(i + s - w / 2, getDataSource().getDataSet(0).getYData(i)), q = c.toView(i + s + w / 2, 0);
		return new Rectangle2D.Double(p.getX(), p.getY(), q.getX() - p.getX(), plot.getMaxY() - p.getY());
	}
}
