// Stand-in for the ilog.views colour lookup.
package ilog.views.util;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.Map;

public class IlvColorUtil {
	private static final Map<String, Integer> CSS = Map.of("lightskyblue", 0x87CEFA, "skyblue", 0x87CEEB, "navy",
			0x000080);

	/** By a java.awt.Color constant's or a CSS name, any case; null when unknown. */
	public static Color getColor(String name) {
		Integer rgb = CSS.get(name.toLowerCase());
		if (rgb != null)
			return new Color(rgb);
		for (Field f : Color.class.getFields())
			if (f.getType() == Color.class && f.getName().equalsIgnoreCase(name))
				try {
					return (Color) f.get(null);
				} catch (IllegalAccessException e) {
				}
		return null;
	}
}
