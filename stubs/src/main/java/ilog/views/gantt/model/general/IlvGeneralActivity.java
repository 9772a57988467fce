// Stand-in for the ilog.views Gantt activity with user properties.
package ilog.views.gantt.model.general;

import ilog.views.gantt.*;
import ilog.views.gantt.event.*;
import java.util.*;
import java.util.function.Consumer;

public class IlvGeneralActivity implements IlvActivity {
	private final String id;
	private String name;
	private final Date start, end;
	private final Map<String, Object> properties = new HashMap<>();
	private Consumer<ActivityEvent> sink = e -> {
	};

	public IlvGeneralActivity(String id, String name, Date start, Date end) {
		this.id = id;
		this.name = name;
		this.start = start;
		this.end = end;
	}

	public String getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		sink.accept(new ActivityEvent(this));
	}

	public Date getStartTime() {
		return start;
	}

	public Date getEndTime() {
		return end;
	}

	public Object getProperty(String key) {
		return properties.get(key);
	}

	public void setProperty(String key, Object value) {
		sink.accept(new ActivityUserPropertyEvent(this, properties.put(key, value) != null));
	}

	/** Set by its model. */
	public void setEventSink(Consumer<ActivityEvent> sink) {
		this.sink = sink;
	}
}
