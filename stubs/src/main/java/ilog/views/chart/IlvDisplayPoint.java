// Stand-in for the ilog.views chart display point.
package ilog.views.chart;

import ilog.views.chart.data.IlvDataSet;
import java.awt.Shape;

public class IlvDisplayPoint {
	IlvChartRenderer renderer;
	IlvDataSet dataSet;
	int index;
	Shape shape;
	String label;

	IlvDisplayPoint(IlvChartRenderer r, IlvDataSet d, int i, Shape s) {
		renderer = r;
		dataSet = d;
		index = i;
		shape = s;
	}

	public int getIndex() { return index; }
	public IlvChartRenderer getRenderer() { return renderer; }
	public IlvDataSet getDataSet() { return dataSet; }
	public double getYData() { return dataSet.getYData(index); }
	public Shape getShape() { return shape; }

	/** The label painted with it, or null. */
	public String getLabel() { return label; }
}
