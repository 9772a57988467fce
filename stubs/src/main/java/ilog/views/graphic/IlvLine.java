// Stand-in for the ilog.views line graphic.
package ilog.views.graphic;

import ilog.views.*;
import java.awt.*;
import java.awt.geom.Line2D;

public class IlvLine extends IlvGraphic {
	private IlvPoint from, to;
	private Color color = Color.black;
	private float width = 1;

	public IlvLine(float x1, float y1, float x2, float y2) {
		from = new IlvPoint(x1, y1);
		to = new IlvPoint(x2, y2);
	}

	public void setForeground(Color c) {
		color = c;
	}

	public void setLineWidth(float w) {
		width = w;
	}

	public IlvPoint getTo() {
		return to;
	}

	public void setFrom(IlvPoint p) {
		from = p;
	}

	public void setTo(IlvPoint p) {
		to = p;
	}

	public void draw(Graphics2D g, IlvTransformer t) {
		IlvRect r = new IlvRect(from.x, from.y, to.x - from.x, to.y - from.y);
		t.apply(r);
		g.setColor(color);
		g.setStroke(new BasicStroke(width));
		g.draw(new Line2D.Float(r.x, r.y, r.x + r.width, r.y + r.height));
	}

	public IlvRect boundingBox(IlvTransformer t) {
		IlvRect r = new IlvRect(Math.min(from.x, to.x), Math.min(from.y, to.y), Math.abs(to.x - from.x),
				Math.abs(to.y - from.y));
		if (t != null)
			t.apply(r);
		return r;
	}
}
