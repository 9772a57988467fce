// Stand-in for the ilog.views fill pattern.
package ilog.views.util.java2d;

import java.awt.*;
import java.awt.image.BufferedImage;

public class IlvPattern extends TexturePaint {
	/** Stripes of fg on bg; the type is taken. */
	public IlvPattern(int type, Color fg, Color bg) {
		super(tile(fg, bg), new Rectangle(8, 8));
	}

	private static BufferedImage tile(Color fg, Color bg) {
		BufferedImage i = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		for (int p = 0; p < 64; p++)
			i.setRGB(p % 8, p / 8, ((p % 8 + p / 8) % 8 < 3 ? fg : bg).getRGB());
		return i;
	}
}
