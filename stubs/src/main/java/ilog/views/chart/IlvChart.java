// Stand-in for the ilog.views chart.
package ilog.views.chart;

import static java.awt.RenderingHints.*;

import ilog.views.chart.data.*;
import java.awt.*;
import java.awt.geom.*;
import java.text.DecimalFormat;
import java.util.*;
import java.util.List;
import javax.swing.JPanel;

public class IlvChart extends JPanel {
	public static class Scale {
		String title = "";
		double angle, min, max = 1;
		IlvDataSet category;

		/** The y title is turned by angle degrees; x's angle is taken. */
		public void setTitle(String title, double angle) {
			this.title = title;
			this.angle = angle;
		}

		/** Category i shows data label i of ds; the flag is taken. */
		public void setCategory(IlvDataSet ds, boolean b) { category = ds; }
		public void setDataMin(double v) { min = v; }
		public void setDataMax(double v) { max = v; }
	}

	final boolean bars;
	final Scale x = new Scale(), y = new Scale();
	final List<IlvChartRenderer> renderers = new ArrayList<>();
	final List<IlvDisplayPoint> points = new ArrayList<>();
	AffineTransform toView;
	String header;
	double angleRange = 360;

	/** 1: bars on x/y scales, 3: a pie. */
	public IlvChart(int type) {
		super(null);
		bars = type != 3;
		setBackground(Color.white);
	}

	/** Taken: there is no styling here. */
	public void setStyleSheet(String s) {}

	/** Taken: painting is always anti-aliased. */
	public void setAntiAliasing(boolean b) {}

	/** Taken: there is no 3D here. */
	public void set3D(boolean b) {}

	/** Taken: there is no 3D here. */
	public void setDepth(int d) {}

	/** This chart: there is no 3D here. */
	public IlvChart get3DView() { return this; }

	public Scale getXScale() { return x; }
	public Scale getYScale(int i) { return y; }
	public Scale getYAxis(int i) { return y; }
	public void addRenderer(IlvChartRenderer r) { renderers.add(r); }
	public void setHeaderText(String s) { header = s; }
	public void setAngleRange(double a) { angleRange = a; }
	public double getAngleRange() { return angleRange; }

	public void addRenderer(IlvChartRenderer r, IlvDataSet ds) {
		r.setDataSource(new IlvDefaultDataSource(new IlvDataSet[] { ds }));
		addRenderer(r);
	}

	/** Taken: the legend floats at its location. */
	public void addLegend(IlvLegend l, String position) { add(l); }

	public void addInteractor(IlvChartInteractor i) {
		i.chart = this;
		addMouseListener(i);
		addMouseMotionListener(i);
	}

	/** Null if none was painted there. */
	public IlvDisplayPoint getDisplayPoint(int x, int y) {
		return points.stream().filter(p -> p.getShape().contains(x, y)).findFirst().orElse(null);
	}

	/** Category i spans x from i to i + 1. */
	public Point2D toView(double x, double y) { return toView.transform(new Point2D.Double(x, y), null); }

	public void doLayout() {
		for (Component c : getComponents())
			((IlvLegend) c).refresh(this);
	}

	protected void paintComponent(Graphics g0) {
		super.paintComponent(g0);
		Graphics2D g = (Graphics2D) g0.create();
		g.setRenderingHint(KEY_ANTIALIASING, VALUE_ANTIALIAS_ON);
		g.setColor(Color.black);
		FontMetrics m = g.getFontMetrics();
		DecimalFormat f = new DecimalFormat("0.##");
		int a = m.getAscent(), h = m.getHeight(), top = header == null ? 10 : 10 + 2 * h, n = 1, w = 0;
		for (int t = 0; t < 6; t++)
			w = Math.max(w, m.stringWidth(f.format(y.min + t * (y.max - y.min) / 5)));
		int left = bars ? a + 20 + w : 10, b = getHeight() - (bars ? 2 * h + 16 : 10);
		Rectangle p = new Rectangle(left, top, getWidth() - left - 20, b - top);
		for (IlvChartRenderer r : renderers)
			n = Math.max(n, r.getDataSource().getDataSet(0).getDataCount());
		double k = p.height / (y.max - y.min);
		toView = new AffineTransform(p.width / (double) n, 0, 0, -k, p.x, b + y.min * k);
		center(g, header, getWidth() / 2, 10 + a);
		if (bars) {
			g.drawPolyline(new int[] { p.x, p.x, p.x + p.width }, new int[] { top, b, b }, 3);
			for (int t = 0; t < 6; t++) {
				double v = y.min + t * (y.max - y.min) / 5;
				int q = (int) toView(0, v).getY();
				g.drawLine(p.x - 4, q, p.x, q);
				g.drawString(f.format(v), p.x - 6 - m.stringWidth(f.format(v)), q + a / 2 - 1);
			}
			for (int i = 0; x.category != null && i < x.category.getDataCount(); i++)
				center(g, x.category.getDataLabel(i), toView(i + .5, 0).getX(), b + 4 + a);
			center(g, x.title, p.getCenterX(), b + 8 + h + a);
		}
		points.clear();
		for (IlvChartRenderer r : renderers)
			r.paint(this, g, p);
		g.translate(4 + a, p.getCenterY());
		g.rotate(Math.toRadians(y.angle));
		center(g, bars ? y.title : null, 0, 0);
		g.dispose();
	}

	static void center(Graphics g, String s, double x, double y) {
		if (s != null)
			g.drawString(s, (int) x - g.getFontMetrics().stringWidth(s) / 2, (int) y);
	}
}
