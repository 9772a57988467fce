// Stand-in for the ilog.views chart pie renderer.
package ilog.views.chart.renderer;

import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.data.IlvDataSet;

public class IlvPieChartRenderer extends IlvChartRenderer {
	protected IlvChartRenderer createChild(IlvDataSet ds) { return new IlvSinglePieRenderer(); }

	/** Taken: labels sit inside their slice here. */
	public void setDataLabelLayout(int layout) {}
}
