/*
 * Reads the applet parameters, URL-decoding the text ones with EncodeDecodeString.decode, and
 * draws one bar per attribute value with its object count rounded to two decimals. Bars and legend
 * rows both take colours from the static _colors list by point index, so bar i and legend row i
 * share a colour. The single-bar child renderer builds the legend from the applet's _labels and
 * _totalObjects and shows each row's share of the total. A highlight interactor switches a bar's
 * label between its percentage while highlighted and its value, shaped by Mode, afterwards. init
 * must set _labels, _totalObjects and _colors before the renderer builds its legend.
 */
package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvColor;
import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.IlvLegendItem;
import ilog.views.chart.IlvRendererLegendItem;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDataSource;
import ilog.views.chart.data.IlvDefaultDataSet;
import ilog.views.chart.data.IlvDefaultDataSource;
import ilog.views.chart.event.ChartHighlightInteractionEvent;
import ilog.views.chart.event.ChartInteractionEvent;
import ilog.views.chart.event.ChartInteractionListener;
import ilog.views.chart.graphic.IlvDataLabelAnnotation;
import ilog.views.chart.graphic.IlvDataRenderingHint;
import ilog.views.chart.interactor.IlvChartHighlightInteractor;
import ilog.views.chart.renderer.IlvBarChartRenderer;
import ilog.views.chart.renderer.IlvSingleBarRenderer;
import ilog.views.util.IlvProductUtil;
import ilog.views.util.java2d.IlvPattern;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.UIManager;

/**
 * Applet showing the object count per attribute value as a bar chart.
 */

public class LCABarChart extends JApplet {
	/**
	 * Decoded attribute values, one per slice; this stays null when Slices is not positive, and
	 * then the legend renderer returns no items.
	 */
	String[] _labels;

	/**
	 * Raw TotalObjects text, parsed again as the denominator each time a percentage is computed.
	 */
	String _totalObjects;

	/**
	 * Only the exact text "Integer" makes labels on bars that are not highlighted show the value
	 * truncated to an int.
	 */
	String _valSetting;

	/**
	 * Set in init and indexed by point index, wrapping round past its end, both for bar fills and
	 * for legend styles.
	 */
	static List _colors;

	IlvDataRenderingHint gradientHint;

	/**
	 * Takes boxed sizes and unboxes them for the int version, so a null argument throws
	 * NullPointerException; validates and repaints so the layout follows the new size.
	 */
	public void setSize(Integer width, Integer height) {
		super.setSize(width.intValue(), height.intValue());
		validate();
		repaint();
	}

	public void init() {
		super.init();

		IlvProductUtil.registerApplication("DS/ENOVIA JAVA Infrastructure");

		// Any exception below, such as a missing or non-numeric Slices, is printed and leaves the
		// applet with no chart.
		try {

			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");

			_totalObjects = getParameter("TotalObjects");
			System.err.println("TotalObjects = " + _totalObjects);

			// decode catches its own failures, including a null input, and returns an empty
			// string, so a missing label becomes "" rather than null.
			String totalObjectsLabel = EncodeDecodeString.decode(getParameter("TotalObjectsLabel"));
			System.err.println("TotalObjectsLabel = " + totalObjectsLabel);

			String numObjectsLabel = EncodeDecodeString.decode(getParameter("NumObjectsLabel"));
			System.err.println("NumObjectsLabel = " + numObjectsLabel);

			String slices = getParameter("Slices");
			System.err.println("Slices = " + slices);

			String attribute = EncodeDecodeString.decode(getParameter("Attribute"));
			System.err.println("Attribute = " + attribute);

			String stylesheet = getParameter("Stylesheet");
			System.err.println("Stylesheet = " + stylesheet);

			String language = EncodeDecodeString.decode(getParameter("language"));
			System.err.println("language = " + language);

			_valSetting = getParameter("Mode");
			System.err.println("Mode = " + _valSetting);

			// The decoded language becomes the applet locale with no country part.
			setLocale(new Locale(language, ""));

			int sliceCount = Integer.parseInt(slices);

			// With zero or fewer slices nothing is built and the content pane stays empty.
			if (sliceCount > 0) {

				_labels = new String[sliceCount];
				String names[] = new String[sliceCount];
				Double values[] = new Double[sliceCount];
				double total = Double.parseDouble(_totalObjects);

				// A single row, so the chart gets one data set holding sliceCount points.
				double perc[][] = new double[1][sliceCount];

				// Adding Double to 2 Decimal Format
				String myFormatString = "##0.00"; // two decimal places
				// English symbols keep the decimal separator a dot, so the formatted text parses
				// back with Double.parseDouble whatever the default locale is.
				DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.ENGLISH);
				DecimalFormat twoDigitFloat = new DecimalFormat(myFormatString, dfs);

				for (int i = 0; i < sliceCount; i++) {
					_labels[i] = EncodeDecodeString.decode(getParameter("AttributeValue" + i));
					// A missing or non-numeric AttributeCount throws here and ends init through
					// the catch below.
					values[i] = new Double(getParameter("AttributeCount" + i));
					names[i] = _labels[i] + ":" + values[i];
					perc[0][i]=values[i];
					System.out.println("|==>before formating.. perc[0]["+i+"]="+perc[0][i]);
					// Rounds to two decimals by formatting and parsing back: 3.14159 formats as
					// "3.14" and becomes 3.14, while 7.0 becomes "7.00" and then 7.0.
					perc[0][i] = Double.parseDouble(twoDigitFloat.format(perc[0][i]));					
					System.out.println("|==>_labels["+i+"]="+_labels[i]);
					System.out.println("|==>values["+i+"]="+values[i]);
					System.out.println("|==>names["+i+"]="+names[i]);
					System.out.println("|==>After formating perc[0]["+i+"]="+perc[0][i]);

				}

				IlvDefaultDataSet[] dataSets = IlvDefaultDataSet.create(perc, -1, null, _labels);
				dataSets[0].setDataLabels(_labels);

				IlvDataSource dataSource = new IlvDefaultDataSource(dataSets);

				IlvChart chart = new IlvChart(1);
				chart.setStyleSheet(stylesheet);
				chart.getYScale(0).setTitle(numObjectsLabel, -90.0);
				chart.getXScale().setTitle(attribute, 0.0);
				chart.getYAxis(0).setDataMin(0);
				// The axis runs to the total plus one, which leaves room above a bar equal to the
				// total: a total of 40 gives an axis from 0 to 41.
				chart.getYAxis(0).setDataMax(total + 1);

				IlvDataSet dataSet = dataSource.getDataSet(0);

				// This renderer makes its child through createChild, so the bars and the legend
				// come from MySingleChartRenderer.
				MyBarChartRenderer renderer = new MyBarChartRenderer(this, .25, 2);
				renderer.setWidthPercent(80);
				renderer.setXShift(renderer.getWidth() * 0.5);
				renderer.setDataSource(dataSource);

				// The colour hint and the legend styles both index into this list, so it is set
				// before the renderer is added to the chart.
				_colors = IlvColor.getDefaultColors();

				renderer.setRenderingHint(dataSet, new LocalDataRenderingHint());
				chart.addRenderer(renderer);
				chart.getXScale().setCategory(dataSets[0], true);

				IlvLegend legend = new IlvLegend();
				legend.setLocation(50, 30);
				legend.setFloating(true);
				legend.setTitle(attribute);
				chart.addLegend(legend, "Absolute");

				renderer.setAnnotation(new IlvDataLabelAnnotation());
				renderer.setDataLabelling(1);

				// decode returns "" instead of null, so in practice the length test decides
				// whether a header is shown.
				if (totalObjectsLabel != null && totalObjectsLabel.length() > 0) {
					chart.setHeaderText(totalObjectsLabel + " " + _totalObjects);
				}

				HighlightListener listener = new HighlightListener();
				IlvChartHighlightInteractor highlightInteractor = new IlvChartHighlightInteractor();
				highlightInteractor.setPickingMode(1);
				highlightInteractor.addChartInteractionListener(listener);
				chart.addInteractor(highlightInteractor);

				Container cp = getContentPane();
				cp.setBackground(Color.white);
				cp.setLayout(new BorderLayout());
				cp.add(chart, BorderLayout.CENTER);

				validate();
				repaint();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes all components from the applet.
	 */
	public void destroy() {
		this.removeAll();
	}

	/**
	 * Bar i takes colour i, wrapping round past the last colour, the same index the legend styles
	 * use.
	 */
	public class LocalDataRenderingHint implements IlvDataRenderingHint {
		/**
		 * The point index modulo the list size keeps the index in range: with a list of 10
		 * colours, point 12 takes colour 2.
		 */
		public IlvStyle getStyle(IlvDisplayPoint dp, IlvStyle style) {

			return style.setFillPaint((Color) _colors.get(dp.getIndex() % _colors.size()));
		}
	}

	static class MyBarChartRenderer extends IlvBarChartRenderer {
		private final LCABarChart chart;
		public MyBarChartRenderer(LCABarChart chart) {
			this.chart = chart;
		}

		public MyBarChartRenderer(LCABarChart chart, int direction) {
			super(direction);
			this.chart = chart;
		}

		public MyBarChartRenderer(LCABarChart chart, double overingPercent, int direction) {
			super(overingPercent, direction);
			this.chart = chart;
		}

		/**
		 * Each child gets the applet, so its legend can read _labels and _totalObjects.
		 */
		protected IlvChartRenderer createChild(IlvDataSet dataSet) {
			chart.repaint();
			return new MySingleChartRenderer(chart);
		}
	}

	static class MySingleChartRenderer extends IlvSingleBarRenderer {
		/**
		 * Items from the last createLegendItems call; drawLegendSymbol searches them to find a
		 * row's index.
		 */
		IlvLegendItem[] items;
		/**
		 * Built in createLegendItems, which must run before drawLegendSymbol indexes this array.
		 */
		IlvStyle[] _legendStyleList;
		/**
		 * Style last used by drawLegendSymbol and returned by getLegendStyle; it starts as a white
		 * and gray style.
		 */
		IlvStyle _legendStyle;
		private final LCABarChart chart;
		public MySingleChartRenderer(LCABarChart chart) {
			this.chart = chart;
			_legendStyle = new IlvStyle(Color.white, Color.gray);
		}

		public MySingleChartRenderer(LCABarChart chart, IlvStyle style) {
			super(style);
			this.chart = chart;
			_legendStyle = new IlvStyle(Color.white, Color.gray);
		}

		public MySingleChartRenderer(LCABarChart chart, IlvStyle style, double overingPercent) {
			super(style, overingPercent);
			this.chart = chart;
			_legendStyle = new IlvStyle(Color.white, Color.gray);
		}

		public IlvLegendItem[] createLegendItems() {

			if (chart._labels != null) {
				items = new IlvLegendItem[chart._labels.length];
				for (int i = 0; i < items.length; i++) {
					items[i] = new IlvRendererLegendItem(this);
					// -- Adding Percentage (#) -- 
					double yData = getDataSource().getDataSet(0).getYData(i);
					double result = yData * 100.0 / Double.parseDouble(chart._totalObjects);
					DecimalFormat twoDigitFloat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));//format for 2 Decimal Rendering
					// Formatting and then parsing back drops trailing zeros, so 25.00 prints as
					// 25.0 and 33.333 prints as 33.33.
					items[i].setLabel(chart._labels[i]+ " = " + Double.parseDouble(twoDigitFloat.format(result)) + "%");
				}

				// Parallel to _colors, so a legend index, wrapped round as for the bars, maps to the
				// same colour as its bar.
				_legendStyleList = new IlvStyle[_colors.size()];
				for (int i = 0; i < _colors.size(); i++)
					_legendStyleList[i] = new IlvStyle(Color.white, (Color) _colors.get(i));

				chart.repaint();
				return items;
			} else {
				return null;
			}
		}

		public void drawLegendSymbol(IlvLegendItem legendItem, Graphics g, int x, int y, int w, int h) {
			int ind = 0;
			if (items != null) {
				// Compares label references, not text; if nothing matches, ind ends at
				// items.length and the modulo below wraps it.
				while ((ind < items.length) && items[ind].getLabel() != legendItem.getLabel())
					++ind;
			}
			// Wraps the index by the colour count, as the bar hint does: with 10 colours, row 12
			// takes style 2, the same colour as bar 12.
			ind %= _legendStyleList.length;
			// Draws a square of the smaller side, centred in the box: w 20 and h 12 give size 12,
			// drawn at x+4 and y.
			int size = Math.min(w, h);
			_legendStyleList[ind].drawRect(g, x + (w - size) / 2, y + (h - size) / 2, size, size);
			_legendStyleList[ind].fillRect(g, x + (w - size) / 2, y + (h - size) / 2, size, size);

			// Keeps the style just drawn so that getLegendStyle returns it.
			_legendStyle = _legendStyleList[ind];
		}

		public String getLegendText(IlvLegendItem legendItem) {
			return legendItem.getLabel();
		}

		public IlvStyle getLegendStyle() {
			return _legendStyle;
		}
	}

	class HighlightListener implements ChartInteractionListener {
		IlvDataRenderingHint highlightHint;
		IlvDataLabelAnnotation highlightAnno;
		HighlightListener() {
			super();
			highlightHint = new HighlightHint();
			highlightAnno = new IlvDataLabelAnnotation();

		}

		public void interactionPerformed(ChartInteractionEvent evt) {
			// The cast holds because init adds this listener only to a highlight interactor.
			ChartHighlightInteractionEvent e = (ChartHighlightInteractionEvent) evt;
			IlvDisplayPoint dp = e.getDisplayPoint();

			if (e.isHighlighted()) {
				// Sets a hint for this one point, on top of the colour hint set for the whole data
				// set.
				dp.getRenderer().setRenderingHint(dp.getDataSet(), dp.getIndex(), highlightHint);

				// -- Adding Percentage (#) --
				double num = dp.getYData();
				double den = Double.parseDouble(_totalObjects);

				// For example, 12 of 48 gives 25.0, and the label shows "25.0%".
				double percentage = num / den * 100 ;
				DecimalFormat twoDigitFloat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH)); //format for 2 Decimal Rendering
				
				IlvDataLabelAnnotation perAnnotation = new IlvDataLabelAnnotation();
				perAnnotation.setText(Double.parseDouble(twoDigitFloat.format(percentage)) + "%");
				dp.getRenderer().setAnnotation(dp.getDataSet(), dp.getIndex(), perAnnotation);
			} else {
				// Clears the hint set for this point while it was highlighted.
				dp.getRenderer().setRenderingHint(dp.getDataSet(), dp.getIndex(), null);

				// -- Adding Value Label --
				Double val = new Double(dp.getYData());
				IlvDataLabelAnnotation valAnnotation = new IlvDataLabelAnnotation();

				// With Mode "Integer", 7.9 shows as 7; with any other mode it shows as 7.9.
				if (_valSetting != null && _valSetting.equals("Integer")) {
					valAnnotation.setText("" + val.intValue());
				} else {
					valAnnotation.setText("" + val.doubleValue());
				}
				dp.getRenderer().setAnnotation(dp.getDataSet(), dp.getIndex(), valAnnotation);
			}
		}
	}

	class HighlightHint implements IlvDataRenderingHint {
		public IlvStyle getStyle(IlvDisplayPoint dp, IlvStyle style) {
			// Filled bars get a pattern drawn in the stroke colour, or black if there is none,
			// over the default colour for the point's index.
			if (style.isFillOn()) {
				Color color = IlvColor.getDefaultColor(dp.getIndex());
				if (color != null) {
					Color drawColor = style.getStrokeColor();
					if (drawColor == null)
						drawColor = Color.black;
					return style.setFillPaint(new IlvPattern(12, drawColor, color));
				}
			}
			// Used when fill is off or no default colour is found: a 2-pixel green outline.
			return style.setStroke(new BasicStroke(2), Color.green);
		}
	}
}
