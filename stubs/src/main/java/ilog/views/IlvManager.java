// Stand-in for the ilog.views manager: layers of graphics drawn in a view.
package ilog.views;

import java.awt.*;
import java.util.ArrayList;
import java.util.List;

public class IlvManager {
	private final List<IlvManagerLayer> layers = new ArrayList<>();
	private final Component view;

	/** Three layers, drawn in the view. */
	public IlvManager(Component view) {
		this.view = view;
		for (int i = 0; i < 3; i++)
			addLayer(i);
	}

	public int getLayer(String name) {
		for (int i = 0; i < layers.size(); i++)
			if (name.equals(layers.get(i).name))
				return i;
		return -1;
	}

	public int getLayersCount() {
		return layers.size();
	}

	public void addLayer(int index) {
		layers.add(index, new IlvManagerLayer());
	}

	public void setLayerName(int layer, String name) {
		layers.get(layer).name = name;
	}

	/** This stand-in has no selection: takes the value. */
	public void setSelectable(int layer, boolean selectable) {
	}

	public IlvManagerLayer getManagerLayer(int layer) {
		return layers.get(layer);
	}

	public void addObject(IlvGraphic g, int layer, boolean redraw) {
		g.bag = this;
		layers.get(layer).graphics.add(g);
		repaint(redraw);
	}

	public void removeAll(int layer) {
		layers.get(layer).graphics.clear();
	}

	public void applyToObject(IlvGraphic g, IlvApplyObject f, Object arg, boolean redraw) {
		f.apply(g, arg);
		repaint(redraw);
	}

	public void setVisible(IlvGraphic g, boolean visible, boolean redraw) {
		g.visible = visible;
		repaint(redraw);
	}

	private void repaint(boolean redraw) {
		if (redraw)
			view.repaint();
	}

	/** The visible graphics, layer by layer. */
	public void draw(Graphics2D g, IlvTransformer t) {
		for (IlvManagerLayer l : layers) {
			Graphics2D c = (Graphics2D) g.create();
			c.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, l.getAlpha()));
			for (IlvGraphic o : l.graphics)
				if (o.visible)
					o.draw(c, t);
			c.dispose();
		}
	}
}
