// Stand-in for the ilog.views view control toolbar.
package ilog.views.swing;

import javax.swing.*;

public class IlvJManagerViewControlBar extends JToolBar {
	/** This stand-in's bar has no buttons: takes the view. */
	public void setView(JComponent view) {
	}
}
