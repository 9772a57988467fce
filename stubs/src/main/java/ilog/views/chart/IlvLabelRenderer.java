// Stand-in for the ilog.views chart label renderer.
package ilog.views.chart;

import java.awt.Color;
import javax.swing.JLabel;

public class IlvLabelRenderer extends JLabel {
	public IlvLabelRenderer(Color background, Color foreground) {
		setBackground(background);
		setForeground(foreground);
		setOpaque(background != null);
	}
}
