// Stand-in for the ilog.views manager layer.
package ilog.views;

import java.util.ArrayList;
import java.util.List;

public class IlvManagerLayer {
	final List<IlvGraphic> graphics = new ArrayList<>();
	String name;
	private float alpha = 1;

	/** The union of its visible graphics' bounds. */
	public IlvRect computeBBox(IlvTransformer t) {
		IlvRect r = new IlvRect(0, 0, 0, 0);
		for (IlvGraphic g : graphics)
			if (g.visible)
				r.add(g.boundingBox(t));
		return r;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
}
