// Stand-in for the ilog.views Gantt sheet: activity bars on a time axis.
package ilog.views.gantt.graphic;

import ilog.views.*;
import ilog.views.gantt.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.time.*;
import java.util.*;
import java.util.List;
import javax.swing.JComponent;

/** Its own time scale and time converter. Row r lies r table rows below the table's header. */
public class IlvGanttSheet extends JComponent {
	final IlvHierarchyChart chart;
	private final IlvManager manager = new IlvManager(this);
	private final List<IlvActivity> rows = new ArrayList<>();
	private final Map<IlvActivity, IlvActivityGraphic> graphics = new HashMap<>();
	private IlvDefaultActivityRendererFactory factory;
	private Date start = new Date();
	private IlvDuration duration = IlvDuration.ONE_WEEK;

	public IlvGanttSheet(IlvHierarchyChart chart) {
		this.chart = chart;
		factory = new IlvDefaultActivityRendererFactory(chart);
		setOpaque(true);
		setToolTipText("");
	}

	/** Activities in layer 1 of 3. */
	public IlvManager getManager() {
		return manager;
	}

	public void setActivityRendererFactory(IlvDefaultActivityRendererFactory f) {
		factory = f;
		build();
	}

	/** One graphic per activity of the chart's model. */
	public void build() {
		IlvGanttModel model = chart.getGanttModel();
		rows.clear();
		graphics.clear();
		manager.removeAll(1);
		if (model != null)
			collect(model, model.getRootActivity());
		for (IlvActivity a : rows) {
			IlvActivityGraphic g = new IlvActivityGraphic(this, a, factory.createActivityRenderer(a), graphics.size());
			graphics.put(a, g);
			manager.addObject(g, 1, false);
		}
		repaint();
	}

	private void collect(IlvGanttModel model, IlvActivity a) {
		rows.add(a);
		for (int i = 0; i < model.getChildActivityCount(a); i++)
			collect(model, model.getChildActivity(a, i));
	}

	/** Root first, depth first. */
	public List<IlvActivity> getActivities() {
		return rows;
	}

	public IlvActivityGraphic getActivityGraphic(IlvActivity a) {
		return graphics.get(a);
	}

	public void setVisibleInterval(Date start, IlvDuration duration) {
		this.start = start;
		this.duration = duration;
		repaint();
	}

	public Date getVisibleStartTime() {
		return start;
	}

	public IlvDuration getVisibleDuration() {
		return duration;
	}

	public IlvGanttSheet getTimeConverter() {
		return this;
	}

	/** Hours since the epoch. */
	public double getUnits(Date d) {
		return d.getTime() / 36e5;
	}

	public IlvTransformer getTransformer() {
		double s = getWidth() * 36e5 / duration.getMillis();
		return new IlvTransformer(s, -getUnits(start) * s);
	}

	public int getPosition(Date d) {
		return (int) Math.round((d.getTime() - start.getTime()) * (double) getWidth() / duration.getMillis());
	}

	public Rectangle visibleRect() {
		return new Rectangle(getSize());
	}

	int header() {
		return chart.getTable().getTableHeader().getPreferredSize().height;
	}

	protected void paintComponent(Graphics g0) {
		Graphics2D g = (Graphics2D) g0;
		int w = getWidth(), h = header();
		g.setColor(Color.white);
		g.fillRect(0, 0, w, getHeight());
		g.setColor(Color.gray);
		g.drawLine(0, h - 1, w, h - 1);
		double day = w * 864e5 / duration.getMillis();
		int every = 7 * (int) Math.ceil(80 / (7 * day));
		ZoneId z = ZoneId.systemDefault();
		LocalDate d = LocalDate.ofInstant(start.toInstant(), z);
		for (int i = 0; i < 1e5; i++) {
			d = d.plusDays(1);
			int x = getPosition(Date.from(d.atStartOfDay(z).toInstant()));
			if (x > w)
				break;
			if (day >= 3 || i % every == 0)
				g.drawLine(x, h - 5, x, h);
			if (i % every == 0)
				g.drawString(d.toString(), x + 2, h - 6);
		}
		manager.draw(g, getTransformer());
	}

	public String getToolTipText(MouseEvent e) {
		for (IlvActivityGraphic g : graphics.values()) {
			IlvRect r = g.boundingBox(getTransformer());
			if (g.isVisible() && new Rectangle2D.Float(r.x, r.y, r.width, r.height).contains(e.getPoint()))
				return g.getRenderer().getToolTipText();
		}
		return null;
	}
}
