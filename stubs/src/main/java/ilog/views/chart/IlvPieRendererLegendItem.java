// Stand-in for the ilog.views chart legend item of a pie slice.
package ilog.views.chart;

public class IlvPieRendererLegendItem extends IlvRendererLegendItem {
	int index;

	public IlvPieRendererLegendItem(IlvChartRenderer renderer, int index) {
		super(renderer);
		this.index = index;
	}

	public int getDataIndex() { return index; }
}
