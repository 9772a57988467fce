// Stand-in for the ilog.views chart default colours.
package ilog.views.chart;

import java.awt.Color;
import java.util.List;
import java.util.stream.IntStream;

public class IlvColor {
	static final List<Color> DEFAULTS = IntStream
			.of(0x4682b4, 0xff8c00, 0x3cb371, 0xdc143c, 0x9370db, 0xdaa520, 0x20b2aa, 0xa0522d).mapToObj(Color::new).toList();

	public static List<Color> getDefaultColors() { return DEFAULTS; }

	/** Null past the last one. */
	public static Color getDefaultColor(int i) { return i < DEFAULTS.size() ? DEFAULTS.get(i) : null; }
}
