// Stand-in for the ilog.views chart data source.
package ilog.views.chart.data;

public interface IlvDataSource {
	IlvDataSet getDataSet(int i);
	int getDataSetCount();
}
