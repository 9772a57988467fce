/*
 * Drives the bar chart applet through AppletPage: a page built from parameter pairs opens in
 * AppletViewer, the IlvChart is taken from the applet's content pane and painted into an image,
 * and its painted points are found by scanning and then read back. The tests cover the legend
 * texts, the data label shown as the mouse moves, the colouring of more bars than usual, and a
 * slice count that is not a number.
 */
package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import static org.junit.Assert.*;

import appletviewer.AppletViewer;
import ilog.views.chart.IlvChart;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import javax.swing.JLabel;
import org.junit.Test;

public class LCABarChartTest {

	@Test
	public void showsCountsSharesAndHighlightsABar() throws Exception {
		AppletViewer v = AppletPage.open(LCABarChart.class.getName(), "TotalObjects", "120", "TotalObjectsLabel", "Total%3A",
				"Slices", "2", "Attribute", "State", "Mode", "Integer", "AttributeValue0", "Open", "AttributeCount0", "30",
				"AttributeValue1", "Ferm%C3%A9", "AttributeCount1", "7.9");
		IlvChart c = (IlvChart) ((LCABarChart) v.applet).getContentPane().getComponent(0);
		// The expected shares are counts over TotalObjects: 30/120 gives 25.0% and 7.9/120 gives
		// 6.58%. 'Ferm%C3%A9' is expected decoded to 'Fermé'.
		assertArrayEquals(new Object[] { "Open = 25.0%", "Fermé = 6.58%" },
				Arrays.stream(((Container) c.getComponent(0)).getComponents()).map(l -> ((JLabel) l).getText()).toArray());
		java.awt.image.BufferedImage image = AppletPage.paint(c);
		int x = 0;
		// Walks along row 20 while the pixel's blue channel stays above 99, which is lighter than
		// text; reaching the full width would mean nothing dark was drawn in the header band.
		while (x < c.getWidth() && (image.getRGB(x, 20) & 0xff) > 99)
			x++;
		assertTrue("header drawn", x < c.getWidth());
		Point p = AppletPage.pointOver(c, 1);
		// Before any move, bar 1 is labelled 7.9. With the mouse over it, the label is its share,
		// 6.58%. After a move to (1,1), away from the bars, the label is 7, the whole part of the
		// count.
		assertEquals("7.9", AppletPage.pointAt(c, p).getLabel());
		assertEquals("6.58%", labelAfterMove(c, p, p));
		assertEquals("7", labelAfterMove(c, new Point(1, 1), p));
		AppletPage.close(v);
	}

	private static String labelAfterMove(IlvChart c, Point to, Point at) throws Exception {
		// A synthetic MOUSE_MOVED is sent. The chart is then painted again because labels are set
		// on points only while painting, and the label read is that of the point under at.
		AppletPage.onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, to.x, to.y, 0, false)));
		AppletPage.paint(c);
		return AppletPage.pointAt(c, at).getLabel();
	}

	@Test
	public void coloursMoreBarsThanTheDefaultColours() throws Exception {
		java.util.List<String> page = new java.util.ArrayList<>(Arrays.asList("TotalObjects", "9", "Slices", "9"));
		for (int i = 0; i < 9; i++)
			page.addAll(Arrays.asList("AttributeValue" + i, "V" + i, "AttributeCount" + i, "1"));
		AppletViewer v = AppletPage.open(LCABarChart.class.getName(), page.toArray(new String[0]));
		IlvChart c = (IlvChart) ((LCABarChart) v.applet).getContentPane().getComponent(0);
		java.awt.image.BufferedImage image = AppletPage.paint(c);
		Rectangle first = AppletPage.pointAt(c, AppletPage.pointOver(c, 0)).getShape().getBounds();
		Rectangle last = AppletPage.pointAt(c, AppletPage.pointOver(c, 8)).getShape().getBounds();
		// The pixel two in from each bar's top-left corner is sampled: the ninth bar is expected
		// to be filled with the same colour as the first.
		assertEquals(image.getRGB(first.x + 2, first.y + 2), image.getRGB(last.x + 2, last.y + 2));
		// One legend label per slice, so all nine values appear.
		assertEquals(9, ((Container) c.getComponent(0)).getComponentCount());
		AppletPage.close(v);
	}

	@Test
	public void showsNoChartWithoutASliceCount() throws Exception {
		// 'x' cannot be read as a slice count; the applet is expected to open without adding
		// anything to its content pane.
		AppletViewer v = AppletPage.open(LCABarChart.class.getName(), "TotalObjects", "120", "Slices", "x");
		assertEquals(0, ((LCABarChart) v.applet).getContentPane().getComponentCount());
		AppletPage.close(v);
	}
}
