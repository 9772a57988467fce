// Stand-in for the ilog.views Gantt printing controller.
package ilog.views.gantt.print;

import ilog.views.gantt.*;
import java.awt.*;
import java.awt.print.*;
import javax.swing.*;

public class IlvGanttPrintingController {
	private final IlvGanttPrintableDocument doc;

	public IlvGanttPrintingController(IlvGanttPrintableDocument doc) {
		this.doc = doc;
	}

	/** One page. */
	public IlvGanttPrintingController(IlvGanttChart chart) {
		this(new IlvGanttPrintableDocument(null, chart, 1, false, 0, 1, new PageFormat()));
	}

	/** A window showing the pages. */
	public void printPreview(Window owner) {
		JDialog d = new JDialog(owner, doc.name);
		JPanel pages = new JPanel();
		PageFormat pf = doc.format;
		double s = .6;
		for (int i = 0; i < doc.columns; i++) {
			int page = i;
			JComponent c = new JComponent() {
				protected void paintComponent(Graphics g) {
					g.setColor(Color.white);
					g.fillRect(0, 0, getWidth(), getHeight());
					((Graphics2D) g).scale(s, s);
					doc.print(g, pf, page);
				}
			};
			c.setPreferredSize(new Dimension((int) (pf.getWidth() * s), (int) (pf.getHeight() * s)));
			pages.add(c);
		}
		d.add(new JScrollPane(pages));
		d.pack();
		d.setVisible(true);
	}

	/** After the print dialog when asked. */
	public void print(boolean showDialog) throws PrinterException {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(doc, doc.format);
		if (!showDialog || job.printDialog())
			job.print();
	}
}
