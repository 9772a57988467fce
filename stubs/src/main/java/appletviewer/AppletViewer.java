// Stand-in for the browser's applet host: shows the applet of an HTML page in a window, as the browser's plug-in did.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

/**
 * Reads the page's {@code <applet code=... width=... height=...>} and the {@code <param>} values
 * inside it, creates the applet, calls init() and start(), shows it, and calls stop() and
 * destroy() when its window closes.
 */
public class AppletViewer implements AppletStub {

	private static final String ATTRIBUTES = "((?:\"[^\"]*\"|'[^']*'|[^>\"'])*)>";
	private static final Pattern ATTRIBUTE = Pattern
			.compile("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))");

	public final Applet applet;
	public final JFrame frame;
	private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final URL base;
	private boolean active;

	public static void main(String[] args) throws Exception {
		new AppletViewer(new File(args[0])).frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public AppletViewer(File page) throws Exception {
		String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
		base = page.getAbsoluteFile().getParentFile().toURI().toURL();
		Matcher tag = Pattern.compile("<applet\\b" + ATTRIBUTES + "(.*?)</applet>",
				Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(html);
		if (!tag.find())
			throw new IllegalArgumentException("No <applet> in " + page);
		Map<String, String> attributes = attributes(tag.group(1));
		Matcher param = Pattern.compile("<param\\b" + ATTRIBUTES, Pattern.CASE_INSENSITIVE)
				.matcher(tag.group(2));
		while (param.find()) {
			Map<String, String> p = attributes(param.group(1));
			params.put(p.get("name"), p.get("value"));
		}
		String code = attributes.get("code").replaceAll("\\.class$", "");
		applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		applet.setStub(this);
		applet.setPreferredSize(new Dimension(Integer.parseInt(attributes.get("width")),
				Integer.parseInt(attributes.get("height"))));
		frame = new JFrame(code);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				active = false;
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		applet.init();
		applet.start();
		active = true;
		frame.pack();
		frame.setVisible(true);
	}

	private static Map<String, String> attributes(String text) {
		Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		Matcher m = ATTRIBUTE.matcher(text);
		while (m.find()) {
			String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
			map.put(m.group(1), value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
					.replace("&amp;", "&"));
		}
		return map;
	}

	public String getParameter(String name) {
		return params.get(name);
	}

	public boolean isActive() {
		return active;
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	/**
	 * Null here, unlike a browser or the JDK's applet viewer, which give the applet a context for
	 * showing documents, status text and finding other applets; an applet that uses its context
	 * gets null.
	 */
	public AppletContext getAppletContext() {
		return null;
	}

	/** The window keeps the size that the page's tag gives. */
	public void appletResize(int width, int height) {
	}
}
