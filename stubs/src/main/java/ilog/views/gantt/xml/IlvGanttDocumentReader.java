// Stand-in for the ilog.views Gantt XML reader.
package ilog.views.gantt.xml;

import ilog.views.gantt.*;
import ilog.views.gantt.model.*;
import ilog.views.gantt.model.general.*;
import java.time.*;
import java.util.Date;
import org.w3c.dom.*;

/**
 * The first activity element is the root, nested ones its children; each needs id, name, start and
 * end (yyyy-MM-dd). A property's text is held as a Float when it reads as a number.
 */
public class IlvGanttDocumentReader {
	public void readGanttModel(Document doc, IlvDefaultGanttModel model) throws Exception {
		read((Element) doc.getDocumentElement().getElementsByTagName("activity").item(0), model, null);
	}

	private void read(Element e, IlvDefaultGanttModel model, IlvActivity parent) {
		IlvGeneralActivity a = new IlvGeneralActivity(attribute(e, "id"), attribute(e, "name"), date(e, "start"),
				date(e, "end"));
		if (parent == null)
			model.setRootActivity(a);
		else
			model.addActivity(a, parent);
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element c && c.getTagName().equals("activity"))
				read(c, model, a);
			else if (n instanceof Element c && c.getTagName().equals("property")) {
				Object v = c.getTextContent().trim();
				try {
					v = Float.valueOf((String) v);
				} catch (NumberFormatException x) {
				}
				a.setProperty(attribute(c, "name"), v);
			}
	}

	private static String attribute(Element e, String name) {
		if (!e.hasAttribute(name))
			throw new IllegalArgumentException("No " + name);
		return e.getAttribute(name);
	}

	private static Date date(Element e, String name) {
		return Date.from(LocalDate.parse(attribute(e, name)).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
