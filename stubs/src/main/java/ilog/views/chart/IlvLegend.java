// Stand-in for the ilog.views chart legend.
package ilog.views.chart;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;
import javax.swing.*;

public class IlvLegend extends JPanel {
	public IlvLegend() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBackground(Color.white);
	}

	/** Taken: it floats at its location. */
	public void setFloating(boolean floating) {}

	public void setTitle(String title) { setBorder(BorderFactory.createTitledBorder(title)); }

	void refresh(IlvChart chart) {
		removeAll();
		for (IlvChartRenderer r : chart.renderers)
			for (IlvChartRenderer leaf : r.children.isEmpty() ? List.of(r) : r.children) {
				IlvLegendItem[] items = leaf.createLegendItems();
				for (int i = 0; items != null && i < items.length; i++) {
					BufferedImage icon = new BufferedImage(13, 13, BufferedImage.TYPE_INT_ARGB);
					leaf.drawLegendSymbol(items[i], icon.getGraphics(), 0, 0, 12, 12);
					JLabel l = new JLabel(leaf.getLegendText(items[i]), new ImageIcon(icon), JLabel.LEFT);
					if (items[i].getForeground() != null)
						l.setForeground(items[i].getForeground());
					add(l);
				}
			}
		setSize(getPreferredSize());
	}
}
