// Stand-in for the ilog.views chart renderer base.
package ilog.views.chart;

import ilog.views.chart.data.*;
import ilog.views.chart.graphic.*;
import java.awt.*;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;
import java.util.*;
import java.util.List;

public abstract class IlvChartRenderer {
	protected IlvChartRenderer parent;
	protected IlvStyle style;
	IlvDataSource source;
	final List<IlvChartRenderer> children = new ArrayList<>();
	IlvDataRenderingHint hint;
	final Map<Integer, IlvDataRenderingHint> hints = new HashMap<>();
	IlvDataLabelAnnotation annotation;
	final Map<Integer, IlvDataLabelAnnotation> annotations = new HashMap<>();
	int labelling = -1;

	/** None: this one paints its points. */
	protected IlvChartRenderer createChild(IlvDataSet ds) { return null; }

	/** Makes a child per data set by createChild. */
	public void setDataSource(IlvDataSource s) {
		source = s;
		children.clear();
		for (int i = 0; i < s.getDataSetCount(); i++) {
			IlvDataSet ds = s.getDataSet(i);
			IlvChartRenderer c = createChild(ds);
			if (c != null) {
				c.parent = this;
				c.setDataSource(new IlvDefaultDataSource(new IlvDataSet[] { ds }));
				children.add(c);
			}
		}
	}

	public IlvDataSource getDataSource() { return source; }

	IlvChartRenderer holder(IlvDataSet ds) {
		return children.stream().filter(c -> c.source.getDataSet(0) == ds).findFirst().orElse(this);
	}

	public void setRenderingHint(IlvDataSet ds, IlvDataRenderingHint h) { holder(ds).hint = h; }

	/** Before the data set's hint; null removes it. */
	public void setRenderingHint(IlvDataSet ds, int i, IlvDataRenderingHint h) { holder(ds).hints.put(i, h); }

	public void setAnnotation(IlvDataSet ds, int i, IlvDataLabelAnnotation a) { holder(ds).annotations.put(i, a); }

	/** Also for children without one. */
	public void setAnnotation(IlvDataLabelAnnotation a) { annotation = a; }

	/** 0 no label, 1 the y value, above 1 the data label. Also for children without one. */
	public void setDataLabelling(int l) { labelling = l; }

	/** In chart pixels; null: not drawn. */
	protected Shape getShape(IlvChart chart, Rectangle plot, int i) { return null; }

	protected IlvStyle getStyle(int i) { return style; }

	protected Point2D labelPoint(Shape s) {
		Rectangle r = s.getBounds();
		return new Point2D.Double(r.getCenterX(), r.getCenterY());
	}

	void paint(IlvChart c, Graphics2D g, Rectangle plot) {
		for (IlvChartRenderer r : children)
			r.paint(c, g, plot);
		IlvDataSet ds = source.getDataSet(0);
		IlvChartRenderer up = parent == null ? this : parent;
		for (int i = 0; children.isEmpty() && i < ds.getDataCount(); i++) {
			Shape s = getShape(c, plot, i);
			if (s == null)
				continue;
			IlvDisplayPoint p = new IlvDisplayPoint(this, ds, i, s);
			IlvDataRenderingHint h = hints.get(i) != null ? hints.get(i) : hint;
			IlvStyle st = h == null ? getStyle(i) : h.getStyle(p, getStyle(i));
			st.paint(g, s, true);
			st.paint(g, s, false);
			IlvDataLabelAnnotation a = annotations.get(i) != null ? annotations.get(i)
					: annotation != null ? annotation : up.annotation;
			int l = labelling < 0 ? up.labelling : labelling;
			if (a != null) {
				p.label = a.getText() != null ? a.getText()
						: l == 1 ? new DecimalFormat("0.##").format(ds.getYData(i)) : l > 1 ? ds.getDataLabel(i) : null;
				if (p.label != null)
					a.draw(g, p.label, labelPoint(s));
			}
			c.points.add(p);
		}
	}

	/**
	 * Null here, unlike the library's renderers, which return the items that a legend shows for
	 * them.
	 */
	public IlvLegendItem[] createLegendItems() { return null; }

	public void drawLegendSymbol(IlvLegendItem item, Graphics g, int x, int y, int w, int h) {
		IlvStyle s = item instanceof IlvPieRendererLegendItem p ? getStyle(p.getDataIndex()) : getLegendStyle();
		s.fillRect(g, x, y, w, h);
		s.drawRect(g, x, y, w, h);
	}

	public String getLegendText(IlvLegendItem item) { return item.getLabel(); }
	public IlvStyle getLegendStyle() { return style; }
}
