package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvDuration;
import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvHierarchyChart;
import ilog.views.gantt.IlvTimeUtil;
import ilog.views.gantt.action.IlvAction;
import ilog.views.gantt.action.IlvZoomToFitAction;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.VerticalScrollEvent;
import ilog.views.gantt.event.VerticalScrollListener;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvDefaultActivityRendererFactory;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.renderer.IlvActivityBar;
import ilog.views.gantt.graphic.renderer.IlvActivityCompositeRenderer;
import ilog.views.gantt.graphic.renderer.IlvActivityRenderer;
import ilog.views.gantt.model.IlvDefaultGanttModel;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;
import ilog.views.gantt.model.general.IlvGeneralActivity;
import ilog.views.gantt.print.IlvGanttPrintableDocument;
import ilog.views.gantt.print.IlvGanttPrintingController;
import ilog.views.gantt.swing.IlvJTable;
import ilog.views.gantt.xml.IlvGanttDocumentReader;
import ilog.views.graphic.IlvLine;
import ilog.views.swing.IlvJManagerViewControlBar;
import ilog.views.util.IlvColorUtil;
import ilog.views.util.IlvProductUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.io.StringReader;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class LCAGanttChart extends JApplet {

	IlvGanttChart gantt = null;
	IlvGanttTimeNowLine timeNowLine = null;

	String _errorMsg = "";
	private IlvGanttDocumentReader docReader;

	public void setSize(int width, int height) {
		// validate() redoes the layout right after the resize, so the chart fills the new size.
		super.setSize(width, height);
		validate();
	}

	public void init() {
		super.init();

		// registers the ENOVIA product
		IlvProductUtil.registerApplication("DS/ENOVIA JAVA Infrastructure");

		try {
			UIManager
					.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");

			// Input Source
			String inputSource = getParameter("InputSource");
			System.err.println("InputSource = " + inputSource);
			// Input Stylesheet
			String styleSheet = getParameter("Stylesheet");
			System.err.println("Stylesheet = " + styleSheet);

			// The language parameter is decoded before use. An empty country gives a language-only
			// locale.
			String language = EncodeDecodeString.decode(getParameter("language"));
			System.err.println("language = " + language);
			this.setLocale(new Locale(language, ""));

			String printLabel = EncodeDecodeString.decode(getParameter("PrintLabel"));
			System.err.println("PrintLabel = " + printLabel);
			String printPreviewLabel = EncodeDecodeString.decode(getParameter("PrintPreviewLabel"));
			System.err.println("PrintPreviewLabel = " + printPreviewLabel);
			String zoomToFitLabel = EncodeDecodeString.decode(getParameter("ZoomToFitLabel"));
			System.err.println("ZoomToFitLabel = " + zoomToFitLabel);

			String nameLabel = EncodeDecodeString.decode(getParameter("NameLabel"));
			System.err.println("NameLabel = " + nameLabel);

			String startLabel = EncodeDecodeString.decode(getParameter("StartLabel"));
			System.err.println("StartLabel = " + startLabel);

			String endLabel = EncodeDecodeString.decode(getParameter("EndLabel"));
			System.err.println("EndLabel = " + endLabel);

			String resourceLabel = EncodeDecodeString
					.decode(getParameter("ResourcesLabel"));
			System.err.println("ResourcesLabel = " + resourceLabel);

			String activitiesLabel = EncodeDecodeString
					.decode(getParameter("ActionsLabel"));
			System.err.println("ActionsLabel = " + activitiesLabel);

			_errorMsg = EncodeDecodeString.decode(getParameter("ErrorMsg"));
			System.err.println("ErrorMsg = " + _errorMsg);

			// Creates the Gantt chart.
			gantt = new IlvGanttChart();
			new IlvJManagerViewControlBar().setView(gantt.getGanttSheet());

			Calendar calendar = Calendar.getInstance();
			// A four-week window starting now; setVisibleTime below then moves its start back one
			// day.
			gantt.getTimeScale().setVisibleInterval(calendar.getTime(),
					IlvDuration.ONE_WEEK.multiply(4));

			// Sets a renderer factory that creates a custom composite renderer
			// for each activity.
			CustomActivityRendererFactory customRendererFactory = new CustomActivityRendererFactory(
					this, gantt);
			gantt.getGanttSheet().setActivityRendererFactory(customRendererFactory);

			// Creates and sets a model filled with the activities read
			// from the XML passed as a parameter.
			IlvGanttModel model = createGanttModel(inputSource);
			gantt.setGanttModel(model);

			// The model is null when parsing or reading failed.
			if (model != null) {
				// If the root activity has children, its graphic is hidden.
				if (model.getChildActivityCount(model.getRootActivity()) > 0) {
					IlvActivityGraphic rootGraphic = gantt.getGanttSheet()
							.getActivityGraphic(model.getRootActivity());
					// Only the default root name "Activities" is replaced with the localized
					// label. Any other root name is kept as it is.
					if (rootGraphic.getActivity().getName().equalsIgnoreCase(
							"Activities"))
						rootGraphic.getActivity().setName(activitiesLabel);
					// The root is hidden only when it has children, so a chart with a single
					// activity still shows that bar.
					gantt.getGanttSheet().getManager().setVisible(rootGraphic, false,
							true);
				}
			}

			// Adds a time-now line.
			timeNowLine = new IlvGanttTimeNowLine(this, gantt);
			timeNowLine.setForeground(Color.yellow);
			timeNowLine.setLineWidth(7);
			// This works only because the constructor has already added the line to the manager.
			// Called earlier, the alpha would be ignored.
			timeNowLine.setAlpha(0.5f); // semi-transparent line
			// Change the name of the table column
			IlvJTable table = gantt.getTable();
			table.getColumn("Name").setPreferredWidth(175);
			table.getColumn("Name").setHeaderValue(nameLabel);
			table.getColumn("Start").setPreferredWidth(90);
			table.getColumn("Start").setHeaderValue(startLabel);
			table.getColumn("End").setPreferredWidth(90);
			table.getColumn("End").setHeaderValue(endLabel);
			table.getColumn("Resources").setHeaderValue(resourceLabel);

			// Remove special columns
			table.getColumnModel().removeColumn(table.getColumn("ID"));

			// sets visible a date one day before the current date
			Date yesterday = IlvTimeUtil.subtract(new Date(), IlvDuration.ONE_DAY);

			gantt.setVisibleTime(yesterday);
			// Later changes to the visible interval are animated over 7 steps.
			gantt.setVisibleIntervalAnimationSteps(7);

			JToolBar toolBar = new JToolBar();
			toolBar.setFloatable(false);
			populateToolBar(toolBar, zoomToFitLabel, printPreviewLabel, printLabel);
			gantt.getGanttSheet().setEnabled(false);
			// Loads the stylesheet passed as a parameter (if any).
			gantt.setStyleSheet(styleSheet);

			// The content pane is filled only if every earlier step succeeded. Any exception skips
			// this, and it is only printed.
			Container pane = getContentPane();
			pane.setBackground(Color.white);
			pane.setLayout(new BorderLayout());
			pane.add(toolBar, BorderLayout.NORTH);
			pane.add(gantt, BorderLayout.CENTER);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// -------------------------------------------------------------
	// getGanttModel/createGanttModel
	// -------------------------------------------------------------
	/**
	 * Creates the IlvGanttModel object that contains the activities to be
	 * displayed
	 */
	protected IlvGanttModel createGanttModel() {
		return new IlvDefaultGanttModel();
	}

	protected IlvGanttModel getGanttModel() {
		return gantt.getGanttModel();
	}

	// -------------------------------------------------------------
	// Stops the time-now line's timer and removes all components of the applet.
	// -------------------------------------------------------------
	public void destroy() {
		if (timeNowLine != null)
			timeNowLine.timer.stop();
		this.removeAll();
	}

	protected IlvGanttModel createGanttModel(String xml) {
		System.err.println("InputSource = " + xml);
		Document document = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// External entities and DTDs are not loaded.
			db.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					// Every external entity or DTD resolves to empty content, so parsing never
					// fetches anything outside the given string.
					return new InputSource(new StringReader(""));
				}
			});
			// Construct a org.xml.sax.InputSource using character stream data
			// instead of byte stream
			InputSource xmlInputSource = new InputSource();
			xmlInputSource.setCharacterStream(new StringReader(xml));

			document = db.parse(xmlInputSource);
		} catch (Exception e) {
			// A configured error message takes precedence over the raw exception text. Returning
			// null leaves the chart without a model, and init checks for that.
			if (_errorMsg != null)
				JOptionPane.showMessageDialog(gantt, _errorMsg);
			else
				JOptionPane.showMessageDialog(gantt, e);
			return null;
		}
		
		IlvDefaultGanttModel result = new IlvDefaultGanttModel();
		try {
			// Creates a document reader that reads activities hierarchy from the
			// XML document.
			docReader = new IlvGanttDocumentReader();
			// Retrieves the activity hierarchy from the XML document and copies
			// it into our Gantt model.
			docReader.readGanttModel(document, result);

		} catch (Exception e) {
			if (_errorMsg != null)
				JOptionPane.showMessageDialog(gantt, _errorMsg);
			else
				JOptionPane.showMessageDialog(gantt, e);
			return null;
		}
		return result;
	}

	// -------------------------------------------------------------
	// Custom services
	// -------------------------------------------------------------
	/** Adds the toolbar buttons */
	protected void populateToolBar(JToolBar toolBar, String zoomToFitLabel,
			String printPreviewLabel, String printLabel) {
		// Adds controller's actions
		addAction(toolBar, gantt.getZoomOutAction());
		addAction(toolBar, gantt.getZoomInAction());
		addAction(toolBar, new IlvZoomToFitAction(gantt, zoomToFitLabel, KeyStroke
				.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK), zoomToFitLabel,
				zoomToFitLabel));

		JButton printPreviewButton = new JButton(printPreviewLabel);
		printPreviewButton.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		printPreviewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PageFormat pf = new PageFormat();
				// Preview uses landscape pages, because Gantt charts are wide.
				pf.setOrientation(PageFormat.LANDSCAPE);
				IlvGanttPrintableDocument printableDoc = new IlvGanttPrintableDocument(
						"Example", gantt,
						2, true, 0.3, 1, pf);
				IlvGanttPrintingController controller = new IlvGanttPrintingController(
						printableDoc);

				controller.printPreview(SwingUtilities.windowForComponent(gantt));
			}
		});

		toolBar.add(printPreviewButton);

		// Printing button
		JButton printButton = new JButton(printLabel);
		printButton.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				IlvGanttPrintingController printController = new IlvGanttPrintingController(
						gantt);
				try {
					// print(true) shows the print dialog first; a printer failure is only logged.
					printController.print(true);
				} catch (PrinterException exception) {
					exception.printStackTrace();
					System.err.println("Printing error: " + exception.toString());
				}
			}
		});
		toolBar.add(printButton);

	}

	/**
	 * Adds a button for the given action to the toolbar.
	 */
	protected JButton addAction(JToolBar toolBar, IlvAction act) {
		JButton button = toolBar.add(act);
		if (button.getIcon() != null) {
			// Buttons that have an icon show the icon alone. The label text remains in the
			// tooltip.
			button.setText(null);
		}
		button.setPreferredSize(new Dimension(22, 22));
		KeyStroke accel = act.getAccelerator();
		if (accel != null) {
			// Registered for the focused window, so the shortcut works without the button having
			// focus.
			button.registerKeyboardAction(act, accel, JComponent.WHEN_IN_FOCUSED_WINDOW);
		}
		String tip = act.getShortDescription();
		if (tip != null) {
			if (accel != null) {
				// The accelerator text is appended to the tooltip only when the action has an
				// accelerator.
				tip = tip + act.getAcceleratorText();
			}
			button.setToolTipText(tip);
		}
		button.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		return button;
	}

	// -------------------------------------------------------------
	// Custom classes
	// -------------------------------------------------------------
	/**
	 * This line is drawn at the time is now on the Gantt chart.
	 */
	public static class IlvGanttTimeNowLine extends IlvLine implements
			VerticalScrollListener {
		int _layer;
		IlvHierarchyChart _chart;
		private int _refreshFrequency;
		private Timer timer;
		private final LCAGanttChart owner;

		public IlvGanttTimeNowLine(LCAGanttChart caller, IlvHierarchyChart chart) {
			super(0, 0, 0, 0);
			owner = caller;
			// The timer period is in milliseconds, so the line moves to the current time once per
			// second.
			_refreshFrequency = 1000; // 1 second
			_chart = chart;
			// Updates the line periodically.
			init();
		}

		private void init() {
			timer = new Timer(_refreshFrequency, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					update();
				}
			});
			// Update once before the timer starts, so the line is placed at once instead of after
			// the first period.
			update();
			timer.start();
			_chart.addVerticalScrollListener(this);
		}

		public void verticalPositionChanged(VerticalScrollEvent vse) {
		}

		/**
		 * A change in vertical extent or in the maximum position changes the visible bottom, so
		 * the line length is recomputed. A plain scroll does not.
		 */
		public void verticalExtentChanged(VerticalScrollEvent vse) {
			update();
		}

		public void maxVerticalPositionChanged(VerticalScrollEvent vse) {
			update();
		}

		public void update() {
			IlvGanttSheet ganttSheet = _chart.getGanttSheet();
			IlvManager manager = ganttSheet.getManager();

			float lineXPosition = (float) ganttSheet.getTimeConverter()
					.getUnits(new Date());

			// The first update, run from the constructor, adds the line to the manager. Later
			// calls find it already in a graphic bag and skip this.
			if (getGraphicBag() == null) {
				// Finds the layer in which the line is to be placed.
				_layer = manager.getLayer("TimeNowLineLayer");
				// A negative index means no layer has that name yet.
				if (_layer < 0) {
					// Adds a layer on the top of all layers.
					_layer = manager.getLayersCount();
					manager.addLayer(_layer);
					// Sets the layer properties.
					manager.setLayerName(_layer, "TimeNowLineLayer");
					// Not selectable, so clicks pass through the line to the activities below.
					manager.setSelectable(_layer, false);
				}
				// Adds the time-now line to the manager.
				manager.addObject(this, _layer, false);
			}

			// Computes the bottom of the calendar bands and the splitter bar.
			IlvRect bBox = manager.getManagerLayer(1).computeBBox(null);
			// The line must reach below both layer 1 and layer 2, which hold the calendar bands
			// and the splitter bar, so their combined bounding box sets the lowest y it has to
			// cover.
			bBox.add(manager.getManagerLayer(2).computeBBox(null));
			float maxVisibleY = bBox.y + bBox.height;
			// Gets the visible area in world coordinates.
			Rectangle visibleBounds = ganttSheet.visibleRect();
			IlvRect visibleArea = new IlvRect(visibleBounds.x, visibleBounds.y,
					visibleBounds.width, visibleBounds.height);
			// visibleRect() is in view pixels; inverting the sheet transformer turns it into
			// manager coordinates so it can be compared with the layer bounding boxes.
			ganttSheet.getTransformer().inverse(visibleArea);
			float bottomVisibleY = visibleArea.y + visibleArea.height;
			// Take the larger of the content bottom and the visible bottom, so the line always
			// spans the whole view even when few rows are shown.
			maxVisibleY = Math.max(maxVisibleY, bottomVisibleY);

			// Modifies the coordinates of the line if they have changed.
			IlvPoint to = getTo();
			final float max = maxVisibleY;
			// The geometry is only touched when the x or the bottom really changed, so the
			// 1-second timer does not force a redraw each tick.
			if (to.x != lineXPosition || to.y != max) {
				// The change goes through applyToObject so the manager can update its index and
				// repaint the old and new areas; calling setFrom/setTo directly would leave stale
				// bounds.
				manager.applyToObject(this, new IlvApplyObject() {
					public void apply(IlvGraphic g, Object arg) {
						setFrom(new IlvPoint(lineXPosition, 0));
						setTo(new IlvPoint(lineXPosition, max));
					}
				}, null, true);
			}
		}

		/**
		 * Transparency is a property of the whole layer, not of this line. Before the line is in a
		 * manager this returns 0 and setAlpha does nothing.
		 */
		public float getAlpha() {
			IlvManager manager = (IlvManager) getGraphicBag();
			if (manager != null) {
				IlvManagerLayer layer = manager.getManagerLayer(_layer);
				return layer.getAlpha();
			} else {
				return 0f;
			}
		}

		public void setAlpha(float value) {
			IlvManager manager = (IlvManager) getGraphicBag();
			if (manager != null) {
				IlvManagerLayer layer = manager.getManagerLayer(_layer);
				layer.setAlpha(value);
			}
		}
	}

	// -------------------------------------------------------------
	// CustomActivityRendererFactory
	// -------------------------------------------------------------
	/**
	 * This factory is used to specify the renderers that draw activity graphic
	 * objects.
	 */
	public static class CustomActivityRendererFactory extends
			IlvDefaultActivityRendererFactory {
		IlvHierarchyChart _chart;
		private final LCAGanttChart owner;

		public CustomActivityRendererFactory(LCAGanttChart caller,
				IlvHierarchyChart chart) {
			super(chart);
			owner = caller;
			_chart = chart;
		}

		public IlvActivityRenderer createActivityRenderer(IlvActivity act) {
			return new CustomActivityRenderer(owner, _chart);
		}
	}

	// -------------------------------------------------------------
	// CustomActivityRenderer
	// -------------------------------------------------------------
	/*
	 * This class defines the composite renderer of the activity.
	 */
	public static class CustomActivityRenderer extends IlvActivityCompositeRenderer {

		private IlvActivityBar trackBar;
		private IlvHierarchyChart _chart;
		private final LCAGanttChart owner;

		// This renderer displays a main bar and a bar for the work done,
		// called trackBar.
		public CustomActivityRenderer(LCAGanttChart caller, IlvHierarchyChart chart) {
			owner = caller;
			MainBar mainBar = new MainBar(owner, chart);
			mainBar.setBackground(IlvColorUtil.getColor("lightskyblue"));
			addRenderer(mainBar);

			// Creates and initializes the trackBar
			trackBar = new TrackBar(owner, chart);
			// The 0.3 top and bottom margins leave the track bar as a thin strip centred inside
			// the main bar.
			trackBar.setTopMargin(0.3f);
			trackBar.setBottomMargin(0.3f);
			trackBar.setBackground(Color.black);
			addRenderer(trackBar);
			_chart = chart;
		}

		/**
		 * Completion is stored as a user property, so a change to it must also trigger a redraw,
		 * or the track bar and the colour would go stale.
		 */
		public boolean isRedrawNeeded(ActivityEvent event) {
			// Also redraws when a user property of the activity has changed
			return (super.isRedrawNeeded(event) || ((event instanceof ActivityUserPropertyEvent) && ((ActivityUserPropertyEvent) event)
					.isChangedEvent()));

		}

	}

	/*
	 * This class defines the main bar of the activity.
	 */
	static class MainBar extends IlvActivityBar {

		IlvHierarchyChart _chart;
		public boolean late;
		private final LCAGanttChart owner;

		public MainBar(LCAGanttChart caller, IlvHierarchyChart chart) {
			super();
			owner = caller;
			late = false;
			_chart = chart;
		}

		public IlvRect getBounds(IlvActivityGraphic activityGraphic,
				IlvTransformer transformer) {
			IlvRect bounds = super.getBounds(activityGraphic, transformer);
			IlvActivity act = activityGraphic.getActivity();
			if (act instanceof IlvGeneralActivity) {

				IlvGeneralActivity gact = (IlvGeneralActivity) act;
				// Lateness is worked out again on each bounds request against the current time, so
				// a bar turns red once its end passes, with no change to the model.
				late = act.getEndTime().before(new Date());
				Float completion = (Float) gact.getProperty("completion");
				// Only an exact completion of 1.0 counts as finished. For example, 0.999 or no
				// completion at all on a past end date is still shown red.
				if ((late) && ((completion == null) || (completion.floatValue() != 1.0)))
					// Overall completion is late but we only want
					// to change the color if completion < 100%
					this.setBackground(Color.red);
				else
					this.setBackground(IlvColorUtil.getColor("lightskyblue"));
			}
			return bounds;
		}

		public String getLabel() {
			String label = super.getLabel();
			label = label.replace('>', ' ');
			return label.trim();
		}

		public String getToolTipText() {
			return getLabel();
		}
	}

	/*
	 * This class defines the track bar of the activity, that represents the work
	 * done.
	 */
	static class TrackBar extends IlvActivityBar {
		IlvHierarchyChart _chart;
		private final LCAGanttChart owner;

		public TrackBar(LCAGanttChart caller, IlvHierarchyChart chart) {
			owner = caller;
			setDisplayedProperty(null);
			_chart = chart;
		}

		public IlvRect getBounds(IlvActivityGraphic activityGraphic,
				IlvTransformer transformer) {
			IlvRect bounds = super.getBounds(activityGraphic, transformer);
			IlvActivity act = activityGraphic.getActivity();
			if (act instanceof IlvGeneralActivity) {
				Date startDate = act.getStartTime();
				Date endDate = act.getEndTime();
				int start = _chart.getGanttSheet().getPosition(startDate);
				int end = _chart.getGanttSheet().getPosition(endDate);

				Float completion = (Float) ((IlvGeneralActivity) act)
						.getProperty("completion");
				// No completion, or one of exactly 0, collapses the bar to an empty box, so nothing
				// is drawn over the main bar.
				if ((completion == null) || (completion.doubleValue() == 0.0)) {
					bounds.height = bounds.width = 0.0F;
					return bounds;
				}
				// The bar starts at the activity start and ignores the x from super, so progress
				// always grows from the left edge.
				bounds.x = start;
				// The bar width is the full span scaled by completion. Example: start 100, end
				// 300, completion 0.25 gives a width of (300 - 100) × 0.25 = 50, drawn
				// from x = 100.
				bounds.width = (end - start) * completion;
			}
			return bounds;
		}
	}

}
