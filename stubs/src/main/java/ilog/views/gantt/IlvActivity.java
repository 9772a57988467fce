// Stand-in for the ilog.views Gantt activity.
package ilog.views.gantt;

import java.util.Date;

public interface IlvActivity {
	String getName();
	void setName(String name);
	Date getStartTime();
	Date getEndTime();
}
