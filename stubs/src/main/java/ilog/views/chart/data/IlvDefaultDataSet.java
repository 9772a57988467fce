// Stand-in for the ilog.views chart data set.
package ilog.views.chart.data;

import java.util.stream.IntStream;

public class IlvDefaultDataSet implements IlvDataSet {
	double[] y;
	String[] labels;

	IlvDefaultDataSet(double[] y, String[] labels) {
		this.y = y;
		this.labels = labels;
	}

	/** One per row but xRow, point i at x = i; the names are taken. */
	public static IlvDefaultDataSet[] create(double[][] rows, int xRow, String[] names, String[] dataLabels) {
		return IntStream.range(0, rows.length).filter(i -> i != xRow)
				.mapToObj(i -> new IlvDefaultDataSet(rows[i], dataLabels)).toArray(IlvDefaultDataSet[]::new);
	}

	public void setDataLabels(String[] labels) { this.labels = labels; }
	public int getDataCount() { return y.length; }
	public double getYData(int i) { return y[i]; }
	public String getDataLabel(int i) { return labels == null ? null : labels[i]; }
}
