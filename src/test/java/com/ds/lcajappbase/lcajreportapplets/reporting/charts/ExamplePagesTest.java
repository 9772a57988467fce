/*
 * Opens each example page through AppletViewer, which runs the applet's init() and start() before
 * showing its window, then checks that the window shows and that the applet's content pane holds
 * at least one component, and closes the window; the paths are relative, so the test needs the
 * folder holding examples as its working directory.
 */
package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JApplet;

import org.junit.Test;

import appletviewer.AppletViewer;

public class ExamplePagesTest {

	/** Each page the README starts shows its chart in a window. */
	@Test
	public void examplePagesShowTheirCharts() throws Exception {
		for (String page : new String[] { "bar-chart", "pie-chart", "gantt-chart" }) {
			AppletViewer viewer = new AppletViewer(new File("examples/" + page + ".html"));
			assertTrue(page, viewer.frame.isShowing());
			assertTrue(page, ((JApplet) viewer.applet).getContentPane().getComponentCount() > 0);
			AppletPage.close(viewer);
		}
	}
}
