// Stand-in for the ilog.views Gantt vertical scroll listener.
package ilog.views.gantt.event;

public interface VerticalScrollListener {
	void verticalPositionChanged(VerticalScrollEvent e);
	void verticalExtentChanged(VerticalScrollEvent e);
	void maxVerticalPositionChanged(VerticalScrollEvent e);
}
