// Stand-in for the ilog.views Gantt activity bar.
package ilog.views.gantt.graphic.renderer;

import ilog.views.*;
import ilog.views.gantt.*;
import ilog.views.gantt.graphic.*;
import ilog.views.gantt.model.general.*;
import java.awt.*;
import java.awt.geom.Rectangle2D;

/** Margins are fractions of the row height; the label shows a property of the activity, null: none. */
public class IlvActivityBar extends IlvActivityRenderer {
	private Color background = Color.gray;
	private float top = .15f, bottom = .15f;
	private String property = "name";

	public void setBackground(Color c) {
		background = c;
	}

	public void setTopMargin(float m) {
		top = m;
	}

	public void setBottomMargin(float m) {
		bottom = m;
	}

	public void setDisplayedProperty(String p) {
		property = p;
	}

	public IlvRect getBounds(IlvActivityGraphic g, IlvTransformer t) {
		IlvRect r = g.getRowRect();
		if (t != null)
			t.apply(r);
		float h = r.height;
		r.y += top * h;
		r.height -= (top + bottom) * h;
		return r;
	}

	public void draw(Graphics2D g, IlvActivityGraphic a, IlvTransformer t) {
		IlvRect r = getBounds(a, t);
		g.setColor(background);
		g.fill(new Rectangle2D.Float(r.x, r.y, r.width, r.height));
		String label = getLabel();
		g.setColor(Color.black);
		if (label != null)
			g.drawString(label, r.x + 3, r.y + (r.height + g.getFontMetrics().getAscent()) / 2 - 1);
	}

	public String getLabel() {
		IlvActivity a = graphic.getActivity();
		Object v = property == null ? null
				: property.equals("name") ? a.getName()
						: a instanceof IlvGeneralActivity g ? g.getProperty(property) : null;
		return v == null ? null : v.toString();
	}

	public String getToolTipText() {
		return getLabel();
	}
}
