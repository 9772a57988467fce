// Stand-in for the Windows look and feel, which Linux JDKs lack: the JDK's Metal look and feel under the name the applets ask for.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Paints as Metal on any platform, unlike the real Windows one.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
}
