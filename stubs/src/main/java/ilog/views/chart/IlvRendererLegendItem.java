// Stand-in for the ilog.views chart legend item of a renderer.
package ilog.views.chart;

public class IlvRendererLegendItem extends IlvLegendItem {
	/** Taken: the legend asks the renderer. */
	public IlvRendererLegendItem(IlvChartRenderer renderer) {}
}
