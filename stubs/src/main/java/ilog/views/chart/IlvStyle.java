// Stand-in for the ilog.views chart style.
package ilog.views.chart;

import java.awt.*;

/** The setters return a changed copy: a style never changes. */
public class IlvStyle {
	final Color stroke;
	final Paint fill;
	final Stroke line;

	public IlvStyle(Color stroke, Color fill) {
		this(stroke, fill, new BasicStroke(1));
	}

	private IlvStyle(Color stroke, Paint fill, Stroke line) {
		this.stroke = stroke;
		this.fill = fill;
		this.line = line;
	}

	public IlvStyle setFillPaint(Paint p) { return new IlvStyle(stroke, p, line); }
	public IlvStyle setStroke(Stroke s, Color c) { return new IlvStyle(c, fill, s); }
	public boolean isFillOn() { return fill != null; }
	public Color getStrokeColor() { return stroke; }
	public void drawRect(Graphics g, int x, int y, int w, int h) { paint(g, new Rectangle(x, y, w, h), false); }
	public void fillRect(Graphics g, int x, int y, int w, int h) { paint(g, new Rectangle(x, y, w, h), true); }

	void paint(Graphics g, Shape s, boolean filled) {
		if ((filled ? fill : stroke) != null) {
			((Graphics2D) g).setPaint(filled ? fill : stroke);
			((Graphics2D) g).fill(filled ? s : line.createStrokedShape(s));
		}
	}
}
