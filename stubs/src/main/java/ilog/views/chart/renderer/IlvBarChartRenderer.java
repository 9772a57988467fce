// Stand-in for the ilog.views chart bar renderer.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;

public class IlvBarChartRenderer extends IlvChartRenderer {
	double widthPercent = 80, shift;

	public IlvBarChartRenderer() {}

	/** Taken: bars stand up from the x axis. */
	public IlvBarChartRenderer(int direction) {}
	public IlvBarChartRenderer(double overlap, int direction) {}

	protected IlvChartRenderer createChild(IlvDataSet ds) { return new IlvSingleBarRenderer(); }
	public void setWidthPercent(double p) { widthPercent = p; }
	public void setXShift(double s) { shift = s; }

	/** In x units, a category being 1. */
	public double getWidth() { return widthPercent / 100; }
}
