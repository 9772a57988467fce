// Stand-in for the ilog.views chart data label annotation.
package ilog.views.chart.graphic;

import ilog.views.chart.IlvLabelRenderer;
import java.awt.*;
import java.awt.geom.Point2D;
import javax.swing.*;

public class IlvDataLabelAnnotation {
	static final CellRendererPane PANE = new CellRendererPane();
	final IlvLabelRenderer renderer;
	String text;

	public IlvDataLabelAnnotation() {
		this(new IlvLabelRenderer(Color.white, Color.black));
		renderer.setBorder(BorderFactory.createLineBorder(Color.gray));
	}

	public IlvDataLabelAnnotation(IlvLabelRenderer renderer) {
		this.renderer = renderer;
	}

	/** Replaces the default label unless null. */
	public void setText(String text) { this.text = text; }
	public String getText() { return text; }

	/** Paints t centred at p. */
	public void draw(Graphics g, String t, Point2D p) {
		renderer.setText(t);
		Dimension d = renderer.getPreferredSize();
		PANE.paintComponent(g, renderer, null, (int) p.getX() - d.width / 2, (int) p.getY() - d.height / 2, d.width, d.height);
	}
}
