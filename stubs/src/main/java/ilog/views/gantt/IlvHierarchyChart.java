// Stand-in for the ilog.views Gantt hierarchy chart: a table beside a sheet.
package ilog.views.gantt;

import ilog.views.gantt.event.*;
import ilog.views.gantt.graphic.*;
import ilog.views.gantt.swing.*;
import java.awt.BorderLayout;
import java.awt.event.*;
import java.util.*;
import java.util.List;
import javax.swing.*;
import javax.swing.table.AbstractTableModel;

/** No vertical scrolling: table and sheet show the rows that fit. */
public abstract class IlvHierarchyChart extends JComponent {
	private final IlvGanttSheet sheet = new IlvGanttSheet(this);
	private final IlvJTable table = new IlvJTable(sheet);
	private final List<VerticalScrollListener> listeners = new ArrayList<>();
	private IlvGanttModel model;

	IlvHierarchyChart() {
		setLayout(new BorderLayout());
		JScrollPane pane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pane.setBorder(null);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pane, sheet);
		split.setDividerLocation(360);
		add(split);
		sheet.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				for (VerticalScrollListener l : listeners)
					l.verticalExtentChanged(new VerticalScrollEvent(sheet));
			}
		});
	}

	public IlvGanttSheet getGanttSheet() {
		return sheet;
	}

	/** The sheet is its own time scale. */
	public IlvGanttSheet getTimeScale() {
		return sheet;
	}

	public IlvJTable getTable() {
		return table;
	}

	public IlvGanttModel getGanttModel() {
		return model;
	}

	public void setGanttModel(IlvGanttModel m) {
		int rows = sheet.getActivities().size();
		model = m;
		if (m != null)
			m.addActivityListener(e -> {
				IlvActivityGraphic g = sheet.getActivityGraphic(e.getActivity());
				if (g != null && g.getRenderer().isRedrawNeeded(e)) {
					sheet.repaint();
					table.repaint();
				}
			});
		sheet.build();
		((AbstractTableModel) table.getModel()).fireTableDataChanged();
		if (sheet.getActivities().size() != rows)
			for (VerticalScrollListener l : listeners)
				l.maxVerticalPositionChanged(new VerticalScrollEvent(sheet));
	}

	/** Keeps the visible duration. */
	public void setVisibleTime(Date start) {
		sheet.setVisibleInterval(start, sheet.getVisibleDuration());
	}

	public void addVerticalScrollListener(VerticalScrollListener l) {
		listeners.add(l);
	}
}
