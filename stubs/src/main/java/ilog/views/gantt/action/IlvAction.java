// Stand-in for the ilog.views Gantt action.
package ilog.views.gantt.action;

import java.awt.*;
import java.awt.event.*;
import javax.swing.*;

public abstract class IlvAction extends AbstractAction {
	public IlvAction(String name, String glyph, KeyStroke accelerator, String shortDescription,
			String longDescription) {
		super(name, new Icon() {
			public void paintIcon(Component c, Graphics g, int x, int y) {
				g.setColor(Color.black);
				g.drawString(glyph, x + (16 - g.getFontMetrics().stringWidth(glyph)) / 2, y + 13);
			}

			public int getIconWidth() {
				return 16;
			}

			public int getIconHeight() {
				return 16;
			}
		});
		putValue(ACCELERATOR_KEY, accelerator);
		putValue(SHORT_DESCRIPTION, shortDescription);
		putValue(LONG_DESCRIPTION, longDescription);
	}

	public KeyStroke getAccelerator() {
		return (KeyStroke) getValue(ACCELERATOR_KEY);
	}

	public String getShortDescription() {
		return (String) getValue(SHORT_DESCRIPTION);
	}

	/** " (Ctrl+F)" for Ctrl+F; "" without an accelerator. */
	public String getAcceleratorText() {
		KeyStroke k = getAccelerator();
		return k == null ? ""
				: " (" + InputEvent.getModifiersExText(k.getModifiers()) + "+" + KeyEvent.getKeyText(k.getKeyCode()) + ")";
	}
}
