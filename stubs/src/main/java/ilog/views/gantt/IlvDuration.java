// Stand-in for the ilog.views Gantt duration.
package ilog.views.gantt;

public class IlvDuration {
	public static final IlvDuration ONE_DAY = new IlvDuration(86400000), ONE_WEEK = ONE_DAY.multiply(7);
	private final long millis;

	public IlvDuration(long millis) {
		this.millis = millis;
	}

	public long getMillis() {
		return millis;
	}

	public IlvDuration multiply(double factor) {
		return new IlvDuration(Math.round(millis * factor));
	}
}
