package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import appletviewer.AppletViewer;
import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvDisplayPoint;

/** Starts an applet from a page, as a person does with the viewer, and looks at what it shows. */
final class AppletPage {

	/** Writes a page holding the applet and its parameters (name, value, ...) and opens it. */
	static AppletViewer open(String code, String... params) throws Exception {
		// The viewer sizes the applet from this tag, so every chart here is laid out at 700 by 450
		// pixels. The code value is written unescaped.
		StringBuilder page = new StringBuilder("<applet code=\"" + code + "\" width=\"700\" height=\"450\">\n");
		// Parameters come in name, value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException. Only values are escaped, and & goes first so the & of a
		// later &lt; is not escaped again.
		for (int i = 0; i < params.length; i += 2)
			page.append("<param name=\"" + params[i] + "\" value=\"" + params[i + 1].replace("&", "&amp;")
					.replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;") + "\">\n");
		File file = File.createTempFile("page", ".html");
		file.deleteOnExit();
		Files.write(file.toPath(), (page + "</applet>").getBytes(StandardCharsets.UTF_8));
		AppletViewer viewer = new AppletViewer(file);
		// An empty task returns only after everything queued before it, such as the frame's first
		// layout, has run on the event thread.
		onEdt(() -> {});
		return viewer;
	}

	/** Opens the page on a thread of its own, for an init() that stops at a modal dialog. */
	static FutureTask<AppletViewer> openInBackground(String code, String... params) {
		// Failures in open() are kept in the task and thrown from get().
		FutureTask<AppletViewer> task = new FutureTask<>(() -> open(code, params));
		new Thread(task).start();
		return task;
	}

	/** Waits for a message dialog, closes it as its OK button does and returns its message. */
	static Object closeDialog() throws Exception {
		// At 100 ms a try, this gives up after about ten seconds.
		for (int tries = 0; tries < 100; tries++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane pane) {
					Object message = pane.getMessage();
					Thread.sleep(500); // closed before its modal loop starts, it would stay blocked
					onEdt(() -> pane.setValue(JOptionPane.OK_OPTION));
					return message;
				}
			Thread.sleep(100);
		}
		fail("no dialog appeared");
		// fail() throws, so this return only satisfies the compiler.
		return null;
	}

	/** Paints the component into an image, on the event thread, as the screen shows it. */
	static BufferedImage paint(Component c) throws Exception {
		// The component must already be laid out: a zero width or height makes this constructor
		// throw IllegalArgumentException.
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> c.paint(image.getGraphics()));
		return image;
	}

	/** A place where the chart painted point i, found by scanning it. */
	static Point pointOver(IlvChart c, int i) throws Exception {
		Point p = new Point();
		onEdt(() -> {
			// Checks every third pixel in row-major order; the last hit wins, and (0, 0) comes
			// back when point i was not found.
			for (int k = 0; k < c.getWidth() * c.getHeight(); k += 3) {
				IlvDisplayPoint d = c.getDisplayPoint(k % c.getWidth(), k / c.getWidth());
				if (d != null && d.getIndex() == i)
					p.setLocation(k % c.getWidth(), k / c.getWidth());
			}
		});
		return p;
	}

	/** The point the chart painted at p, read on the event thread that paints it. */
	static IlvDisplayPoint pointAt(IlvChart c, Point p) throws Exception {
		// A one-element array, because the lambda cannot assign a local variable.
		IlvDisplayPoint[] d = new IlvDisplayPoint[1];
		onEdt(() -> d[0] = c.getDisplayPoint(p.x, p.y));
		return d[0];
	}

	static void close(AppletViewer viewer) throws Exception {
		// Closing as the window's close button does makes the viewer stop and destroy the applet
		// and dispose the frame.
		onEdt(() -> viewer.frame.dispatchEvent(new WindowEvent(viewer.frame, WindowEvent.WINDOW_CLOSING)));
	}

	/**
	 * Calling this from the event thread itself throws an Error; an exception in r comes out
	 * wrapped in InvocationTargetException.
	 */
	static void onEdt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}
}
