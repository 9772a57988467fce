// Stand-in for the ilog.views chart data source.
package ilog.views.chart.data;

public class IlvDefaultDataSource implements IlvDataSource {
	IlvDataSet[] sets;

	public IlvDefaultDataSource(IlvDataSet[] sets) {
		this.sets = sets;
	}

	public IlvDataSet getDataSet(int i) { return sets[i]; }
	public int getDataSetCount() { return sets.length; }
}
