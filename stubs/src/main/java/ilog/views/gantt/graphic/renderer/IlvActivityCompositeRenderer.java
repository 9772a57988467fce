// Stand-in for the ilog.views Gantt composite renderer.
package ilog.views.gantt.graphic.renderer;

import ilog.views.*;
import ilog.views.gantt.graphic.*;
import java.awt.Graphics2D;
import java.util.*;

public class IlvActivityCompositeRenderer extends IlvActivityRenderer {
	private final List<IlvActivityRenderer> renderers = new ArrayList<>();

	public void addRenderer(IlvActivityRenderer r) {
		renderers.add(r);
	}

	public void setGraphic(IlvActivityGraphic g) {
		renderers.forEach(r -> r.setGraphic(g));
	}

	public IlvRect getBounds(IlvActivityGraphic g, IlvTransformer t) {
		IlvRect b = new IlvRect(0, 0, 0, 0);
		renderers.forEach(r -> b.add(r.getBounds(g, t)));
		return b;
	}

	public void draw(Graphics2D g, IlvActivityGraphic a, IlvTransformer t) {
		renderers.forEach(r -> r.draw(g, a, t));
	}

	public String getToolTipText() {
		return renderers.stream().map(IlvActivityRenderer::getToolTipText).filter(Objects::nonNull).findFirst()
				.orElse(null);
	}
}
