// Stand-in for the ilog.views graphic object.
package ilog.views;

import java.awt.Graphics2D;

public abstract class IlvGraphic {
	IlvManager bag;
	boolean visible = true;

	/** The manager holding it, or null. */
	public IlvManager getGraphicBag() {
		return bag;
	}

	public boolean isVisible() {
		return visible;
	}

	public abstract void draw(Graphics2D g, IlvTransformer t);

	/** Its bounds through t; null: in manager coordinates. */
	public abstract IlvRect boundingBox(IlvTransformer t);
}
