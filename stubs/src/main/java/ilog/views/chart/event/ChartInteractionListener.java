// Stand-in for the ilog.views chart interaction listener.
package ilog.views.chart.event;

public interface ChartInteractionListener {
	void interactionPerformed(ChartInteractionEvent e);
}
