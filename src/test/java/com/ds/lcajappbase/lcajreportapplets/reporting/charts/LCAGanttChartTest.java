/*
 * Tests the Gantt applet on schedules given as XML in the InputSource parameter, with URL-encoded
 * French labels. Dates are relative to today, so the late, finished and no-completion activities
 * keep their state whichever day the test runs; day() gives the epoch millis of local midnight n
 * days away, the value the sheet's times are compared with. The tests read the applet's gantt
 * field for its model, table and sheet, paint the sheet to check colours at computed bar
 * positions, and press the toolbar's buttons by index.
 */
package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import static org.junit.Assert.*;

import appletviewer.AppletViewer;
import ilog.views.*;
import ilog.views.gantt.*;
import ilog.views.gantt.graphic.IlvGanttSheet;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.time.*;
import java.util.Date;
import java.util.concurrent.FutureTask;
import javax.swing.*;
import org.junit.Test;

public class LCAGanttChartTest {
	static final String CODE = LCAGanttChart.class.getName();

	static long day(int n) {
		return LocalDate.now().plusDays(n).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/**
	 * Builds one activity element with ISO start and end dates n days from today. A null
	 * completion leaves out the completion property, and the children string is nested inside.
	 */
	static String act(String name, int start, int end, String completion, String children) {
		return "<activity id='" + name + "' name='" + name + "' start='" + LocalDate.now().plusDays(start) + "' end='"
				+ LocalDate.now().plusDays(end) + "'>" + (completion == null ? ""
						: "<property name='completion'>" + completion + "</property>") + children + "</activity>";
	}

	/** A late activity half done, a finished one and a late one with no completion. */
	static final String XML = "<schedule>" + act("Activities", -20, 10, "0.2",
			act("L", -10, -2, "0.5", "") + act("D", -8, -4, "1.0", "") + act("N", -6, -1, null, "")) + "</schedule>";

	/**
	 * Parameter pairs for AppletPage.open, with an empty Stylesheet. ErrorMsg is the text that the
	 * malformed-schedule test expects in its dialog.
	 */
	static String[] page(String xml) {
		return new String[] { "InputSource", xml, "Stylesheet", "", "language", "fr", "PrintLabel", "Imprimer",
				"PrintPreviewLabel", "Aper%C3%A7u", "ZoomToFitLabel", "Ajuster", "NameLabel", "Nom+de+t%C3%A2che",
				"StartLabel", "D%C3%A9but", "EndLabel", "Fin", "ResourcesLabel", "Ressources", "ActionsLabel",
				"Actions+%C3%A0+faire", "ErrorMsg", "Planning+illisible" };
	}

	@Test
	public void showsTheSchedule() throws Exception {
		AppletViewer viewer = AppletPage.open(CODE, page(XML));
		IlvGanttChart gantt = ((LCAGanttChart) viewer.applet).gantt;
		IlvGanttSheet sheet = gantt.getGanttSheet();
		IlvGanttModel model = gantt.getGanttModel();
		IlvActivity root = model.getRootActivity();
		// The root takes its name from ActionsLabel, decoded, not from the XML's 'Activities'.
		assertEquals("Actions à faire", root.getName());
		assertEquals(root.getName(), gantt.getTable().getValueAt(0, 0));
		// The root is listed in the table's first row, but its bar is hidden on the sheet.
		assertFalse(sheet.getActivityGraphic(root).isVisible());
		String headers = "";
		for (int i = 0; i < 4; i++)
			headers += gantt.getTable().getColumnModel().getColumn(i).getHeaderValue() + "|";
		assertEquals(4, gantt.getTable().getColumnCount());
		assertEquals("Nom de tâche|Début|Fin|Ressources|", headers);
		// The sheet is expected to open one day (864e5 ms) before now, within a minute (6e4 ms) to
		// allow for the time the page takes to open.
		assertEquals(System.currentTimeMillis() - 864e5, sheet.getVisibleStartTime().getTime(), 6e4);
		IlvManager manager = sheet.getManager();
		// The time-now line is expected on layer 3, drawn at half alpha.
		assertEquals(3, manager.getLayer("TimeNowLineLayer"));
		assertEquals(.5f, manager.getManagerLayer(3).getAlpha(), 0);

		// Two weeks from 12 days ago covers all three child bars (days -10 to -1) and today.
		AppletPage.onEdt(() -> sheet.setVisibleInterval(new Date(day(-12)), IlvDuration.ONE_WEEK.multiply(2)));
		BufferedImage image = AppletPage.paint(sheet);
		assertEquals(0xFFFF80,  image.getRGB(sheet.getPosition(new Date()), sheet.getHeight() - 2) & 0xFFFFFF, 1);
		IlvRect late = bar(sheet, model.getChildActivity(root, 0)), done = bar(sheet, model.getChildActivity(root, 1));
		int y = (int) (late.y + late.height / 2), black = 0;
		// Three quarters along the late bar, beyond its 0.5 completion, the bar is pure red.
		assertEquals(0xFF0000, image.getRGB((int) (late.x + late.width * .75), y) & 0xFFFFFF);
		// Scans the late bar's middle row. black ends as the x of the rightmost black pixel, which
		// is expected halfway across for completion 0.5, within 5% of the width.
		for (int x = (int) late.x; x < late.x + late.width; x++)
			if ((image.getRGB(x, y) & 0xFFFFFF) == 0)
				black = x;
		assertEquals(.5, (black - late.x) / late.width, .05);
		// The finished bar is sampled 1.5 px below its top edge and is expected in a colour other
		// than the late red, although its end date has passed.
		assertEquals(0x87CEFA, image.getRGB((int) (done.x + done.width * .75), (int) (done.y + 1.5)) & 0xFFFFFF);
		IlvRect none = bar(sheet, model.getChildActivity(root, 2));
		// With no completion, the late bar is already red at a quarter of its width.
		assertEquals(0xFF0000, image.getRGB((int) (none.x + none.width * .25), (int) (none.y + none.height / 2)) & 0xFFFFFF);
		AppletPage.close(viewer);
	}

	@Test
	public void malformedScheduleShowsErrorMsg() throws Exception {
		// Opened on its own thread because init() stops at the error dialog. closeDialog dismisses
		// that dialog, and only then does get() return the viewer.
		FutureTask<AppletViewer> opening = AppletPage.openInBackground(CODE, page("<schedule><activity"));
		assertEquals("Planning illisible", AppletPage.closeDialog());
		AppletViewer viewer = opening.get();
		// A schedule that fails to parse leaves the chart with no model.
		assertNull(((LCAGanttChart) viewer.applet).gantt.getGanttModel());
		AppletPage.close(viewer);
	}

	@Test
	public void toolbarZoomsFitsAndPreviews() throws Exception {
		AppletViewer viewer = AppletPage.open(CODE, page(XML));
		LCAGanttChart applet = (LCAGanttChart) viewer.applet;
		IlvGanttSheet sheet = applet.gantt.getGanttSheet();
		Container bar = (Container) applet.getContentPane().getComponent(0);
		Date start = sheet.getVisibleStartTime();
		long duration = sheet.getVisibleDuration().getMillis();
		// Button 1 halves the visible duration. Button 0 brings back both the original duration
		// and the start time.
		click(bar, 1);
		assertEquals(duration / 2, sheet.getVisibleDuration().getMillis());
		click(bar, 0);
		assertEquals(duration, sheet.getVisibleDuration().getMillis());
		assertEquals(start, sheet.getVisibleStartTime());
		// The tooltip is the ZoomToFitLabel text followed by its shortcut.
		assertEquals("Ajuster (Ctrl+F)", ((JComponent) bar.getComponent(2)).getToolTipText());
		click(bar, 2);
		// Fitting spans the root activity exactly, from 20 days ago to 10 days ahead.
		assertEquals(day(-20), sheet.getVisibleStartTime().getTime());
		assertEquals(day(10) - day(-20), sheet.getVisibleDuration().getMillis());

		// Button 3 opens the preview as a showing JDialog, and the last such window found is
		// taken. A pure red pixel anywhere on it shows the late bars reached the preview.
		click(bar, 3);
		JDialog preview = null;
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
				preview = (JDialog) w;
		BufferedImage page = AppletPage.paint(preview);
		boolean red = false;
		for (int x = 0; x < page.getWidth(); x++)
			for (int y = 0; y < page.getHeight(); y++)
				red |= (page.getRGB(x, y) & 0xFFFFFF) == 0xFF0000;
		assertTrue(red);
		AppletPage.close(viewer);
	}

	static IlvRect bar(IlvGanttSheet sheet, IlvActivity a) {
		// The activity's bar in sheet pixels, mapped through the sheet's transformer.
		return sheet.getActivityGraphic(a).boundingBox(sheet.getTransformer());
	}

	static void click(Container bar, int button) throws Exception {
		// doClick runs inside invokeAndWait, so its action has finished before the asserts read
		// the sheet.
		AppletPage.onEdt(() -> ((AbstractButton) bar.getComponent(button)).doClick());
	}
}
