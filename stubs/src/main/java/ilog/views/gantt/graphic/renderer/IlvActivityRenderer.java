// Stand-in for the ilog.views Gantt activity renderer.
package ilog.views.gantt.graphic.renderer;

import ilog.views.*;
import ilog.views.gantt.event.*;
import ilog.views.gantt.graphic.*;
import ilog.views.gantt.model.general.*;
import java.awt.Graphics2D;

public abstract class IlvActivityRenderer {
	/** The graphic it draws. */
	protected IlvActivityGraphic graphic;

	public void setGraphic(IlvActivityGraphic g) {
		graphic = g;
	}

	public abstract IlvRect getBounds(IlvActivityGraphic g, IlvTransformer t);

	public abstract void draw(Graphics2D g, IlvActivityGraphic a, IlvTransformer t);

	public abstract String getToolTipText();

	/** False for a user property event. */
	public boolean isRedrawNeeded(ActivityEvent e) {
		return !(e instanceof ActivityUserPropertyEvent);
	}
}
