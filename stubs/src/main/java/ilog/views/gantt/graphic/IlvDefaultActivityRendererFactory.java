// Stand-in for the ilog.views Gantt default renderer factory.
package ilog.views.gantt.graphic;

import ilog.views.gantt.*;
import ilog.views.gantt.graphic.renderer.*;

public class IlvDefaultActivityRendererFactory {
	public IlvDefaultActivityRendererFactory(IlvHierarchyChart chart) {
	}

	public IlvActivityRenderer createActivityRenderer(IlvActivity a) {
		return new IlvActivityBar();
	}
}
