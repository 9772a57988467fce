// Stand-in for the ilog.views chart legend item.
package ilog.views.chart;

import java.awt.Color;

public class IlvLegendItem {
	String label;
	Color foreground;

	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public Color getForeground() { return foreground; }
	public void setForeground(Color c) { foreground = c; }
}
