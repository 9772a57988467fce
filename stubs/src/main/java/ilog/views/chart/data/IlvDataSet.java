// Stand-in for the ilog.views chart data set.
package ilog.views.chart.data;

public interface IlvDataSet {
	int getDataCount();
	double getYData(int i);
	String getDataLabel(int i);
}
