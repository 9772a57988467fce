// Stand-in for the ilog.views Gantt date arithmetic.
package ilog.views.gantt;

import java.util.Date;

public class IlvTimeUtil {
	public static Date subtract(Date date, IlvDuration d) {
		return new Date(date.getTime() - d.getMillis());
	}
}
