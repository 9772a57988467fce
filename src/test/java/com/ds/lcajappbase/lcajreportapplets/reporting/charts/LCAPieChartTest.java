/*
 * Tests the pie chart applet: the legend text per slice, a click that toggles a slice's explosion,
 * and the dialog shown instead of a chart when every count is zero. Slice positions are looked up
 * after a fresh paint, since painting is what records the points that clicks are aimed at.
 */
package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import static org.junit.Assert.*;

import appletviewer.AppletViewer;
import ilog.views.chart.IlvChart;
import ilog.views.chart.renderer.IlvSinglePieRenderer;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.*;
import javax.swing.JLabel;
import org.junit.Test;

public class LCAPieChartTest {

	@Test
	public void showsSharesAndCountsAndExplodesASlice() throws Exception {
		AppletViewer v = AppletPage.open(LCAPieChart.class.getName(), "TotalObjects", "8", "Slices", "2", "Attribute",
				"State", "Mode", "Integer", "AttributeValue0", "Open", "AttributeCount0", "3.5", "AttributeValue1",
				"Ferm%C3%A9", "AttributeCount1", "4.5");
		IlvChart c = (IlvChart) ((LCAPieChart) v.applet).getContentPane().getComponent(0);
		// The legend shows the whole part of each count (3.5 as 3, 4.5 as 4) after a double space,
		// with the name decoded.
		assertArrayEquals(new Object[] { "Open  = 3", "Fermé  = 4" },
				Arrays.stream(((Container) c.getComponent(0)).getComponents()).map(l -> ((JLabel) l).getText()).toArray());
		IlvSinglePieRenderer r = clickSlice0(c);
		assertTrue(r.isExploded(0));
		// A second click on slice 0 toggles it back, through the same renderer.
		assertSame(r, clickSlice0(c));
		assertFalse(r.isExploded(0));
		AppletPage.close(v);
	}

	/** Clicks slice 0 where it is painted now and returns its renderer. */
	private static IlvSinglePieRenderer clickSlice0(IlvChart c) throws Exception {
		// Painting first refreshes the recorded points, so the click lands on the slice's current,
		// possibly exploded, shape.
		AppletPage.paint(c);
		Point p = AppletPage.pointOver(c, 0);
		IlvSinglePieRenderer r = (IlvSinglePieRenderer) AppletPage.pointAt(c, p).getRenderer();
		AppletPage.onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, p.x, p.y, 1, false)));
		return r;
	}

	@Test
	public void showsTheMessageAndNoChartWhenAllCountsAreZero() throws Exception {
		// With zero counts, init() stops at a modal dialog, so the page is opened on its own
		// thread and the dialog is closed here; get() then waits at most 10 seconds for the
		// viewer.
		FutureTask<AppletViewer> task = AppletPage.openInBackground(LCAPieChart.class.getName(), "TotalObjects", "0",
				"Slices", "1", "AttributeCount0", "0", "PieErrorMsgLabel", "Nothing+to+show");
		assertEquals("Nothing to show", AppletPage.closeDialog());
		AppletViewer v = task.get(10, TimeUnit.SECONDS);
		assertEquals(0, ((LCAPieChart) v.applet).getContentPane().getComponentCount());
		AppletPage.close(v);
	}
}
