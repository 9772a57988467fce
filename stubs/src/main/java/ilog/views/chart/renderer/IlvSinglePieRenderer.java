// Stand-in for the ilog.views chart single pie renderer.
package ilog.views.chart.renderer;

import ilog.views.chart.*;
import ilog.views.chart.data.IlvDataSet;
import java.awt.*;
import java.awt.geom.*;
import java.util.*;

public class IlvSinglePieRenderer extends IlvChartRenderer {
	final Set<Integer> exploded = new HashSet<>();

	public IlvSinglePieRenderer() { this(new IlvStyle(Color.white, null)); }

	/** Slice i is filled with default colour i. */
	public IlvSinglePieRenderer(IlvStyle style) { this.style = style; }

	public void setExploded(int i, boolean b) {
		exploded.remove(i);
		if (b)
			exploded.add(i);
	}

	public boolean isExploded(int i) { return exploded.contains(i); }

	protected IlvStyle getStyle(int i) {
		return style.setFillPaint(IlvColor.getDefaultColors().get(i % IlvColor.getDefaultColors().size()));
	}

	/** Clockwise from the top. */
	protected Shape getShape(IlvChart c, Rectangle p, int i) {
		IlvDataSet d = getDataSource().getDataSet(0);
		double t = 0, s = 0, r = Math.min(p.width, p.height) / 2.3;
		for (int k = 0; k < d.getDataCount(); k++) {
			t += d.getYData(k);
			s += k < i ? d.getYData(k) : 0;
		}
		double u = c.getAngleRange() / t, e = d.getYData(i) * u, m = Math.toRadians(90 - s * u - e / 2),
				o = isExploded(i) ? r * .12 : 0;
		return e == 0 ? null : new Arc2D.Double(p.getCenterX() + o * Math.cos(m) - r, p.getCenterY() - o * Math.sin(m) - r,
				2 * r, 2 * r, 90 - s * u, -e, Arc2D.PIE);
	}

	protected Point2D labelPoint(Shape s) {
		Arc2D a = (Arc2D) s;
		double m = Math.toRadians(a.getAngleStart() + a.getAngleExtent() / 2), r = a.getWidth() / 3;
		return new Point2D.Double(a.getCenterX() + r * Math.cos(m), a.getCenterY() - r * Math.sin(m));
	}

	public IlvLegendItem[] createLegendItems() {
		IlvDataSet d = getDataSource().getDataSet(0);
		IlvLegendItem[] items = new IlvLegendItem[d.getDataCount()];
		for (int i = 0; i < items.length; i++) {
			items[i] = new IlvPieRendererLegendItem(this, i);
			items[i].setLabel(d.getDataLabel(i));
		}
		return items;
	}
}
