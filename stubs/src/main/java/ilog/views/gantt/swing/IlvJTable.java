// Stand-in for the ilog.views Gantt table.
package ilog.views.gantt.swing;

import ilog.views.gantt.*;
import ilog.views.gantt.graphic.*;
import ilog.views.gantt.model.general.*;
import java.text.SimpleDateFormat;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class IlvJTable extends JTable {
	private static final String[] COLUMNS = { "ID", "Name", "Start", "End", "Resources" };

	public IlvJTable(IlvGanttSheet sheet) {
		super(new AbstractTableModel() {
			final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

			public int getRowCount() {
				return sheet.getActivities().size();
			}

			public int getColumnCount() {
				return 5;
			}

			public String getColumnName(int c) {
				return COLUMNS[c];
			}

			public Object getValueAt(int r, int c) {
				IlvActivity a = sheet.getActivities().get(r);
				return c == 0 ? (a instanceof IlvGeneralActivity g ? g.getID() : null)
						: c == 1 ? a.getName() : c == 4 ? "" : format.format(c == 2 ? a.getStartTime() : a.getEndTime());
			}
		});
		for (int i = 0; i < 5; i++)
			getColumnModel().getColumn(i).setIdentifier(COLUMNS[i]);
	}
}
