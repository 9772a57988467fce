/*
 * Reads slice labels and counts from the applet's page parameters, turns each count into a
 * percentage of a total, and draws the result as a 3D pie chart with a floating legend; when every
 * count is zero it shows a message dialog instead. init does all parsing and building in one pass
 * and keeps the labels, raw counts and mode in fields. The nested renderers read those fields back
 * when legend text is built, so init must fill them before the chart paints. A pick listener
 * toggles a slice's exploded state on each click.
 */
package com.ds.lcajappbase.lcajreportapplets.reporting.charts;

import ilog.views.chart.IlvChart;
import ilog.views.chart.IlvChartRenderer;
import ilog.views.chart.IlvDisplayPoint;
import ilog.views.chart.IlvLabelRenderer;
import ilog.views.chart.IlvLegend;
import ilog.views.chart.IlvLegendItem;
import ilog.views.chart.IlvPieRendererLegendItem;
import ilog.views.chart.IlvStyle;
import ilog.views.chart.data.IlvDataSet;
import ilog.views.chart.data.IlvDefaultDataSet;
import ilog.views.chart.event.ChartInteractionEvent;
import ilog.views.chart.event.ChartInteractionListener;
import ilog.views.chart.graphic.IlvDataLabelAnnotation;
import ilog.views.chart.interactor.IlvChartPickInteractor;
import ilog.views.chart.renderer.IlvPieChartRenderer;
import ilog.views.chart.renderer.IlvSinglePieRenderer;
import ilog.views.util.IlvProductUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class LCAPieChart extends JApplet
{
	String  _totalObjects;
	String[] _labels;
	/**
	 * Raw counts in slice order; the legend renderer indexes this by each legend item's data
	 * index, so its length must match the slice count.
	 */
	Double[] _values;
	/**
	 * Only the exact value "Integer" makes the legend print counts as whole numbers; any other
	 * value or null prints the Double as is.
	 */
	String _valSetting;
  	
    /**
     * Revalidates and repaints after each resize so the chart is laid out again at the new size.
     */
    public void setSize(int width, int height)
	{
        super.setSize(width, height);
        validate();
        repaint();
    }
    
    public void init() 
    {
		super.init();
		
		// Make sure to register your application before using any JFC component.
	 	 IlvProductUtil.registerApplication("DS/ENOVIA JAVA Infrastructure");

		// A missing or non-numeric Slices, TotalObjects or AttributeCount parameter throws here
		// and is only printed by the catch below, leaving the applet empty.
		try{

			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		
			//Total Objects
			_totalObjects = this.getParameter("TotalObjects");
			System.err.println("TotalObjects = " + _totalObjects);

			//Total Objects label
			String totalObjsLabel = this.getParameter("TotalObjectsLabel");
			totalObjsLabel = EncodeDecodeString.decode(totalObjsLabel);
			System.err.println("TotalObjectsLabel = " + totalObjsLabel);
			
			//Decodes of NumObjectsLabel
			String numObjsLabel = this.getParameter("NumObjectsLabel");
			numObjsLabel = EncodeDecodeString.decode(numObjsLabel);
			System.err.println("NumObjectsLabel = " + numObjsLabel);
		
			//Number of Slices
			String strSlices = this.getParameter("Slices");
			System.err.println("Slices = " + strSlices);

			//String Attribute
			String strAttribute = this.getParameter("Attribute");
			strAttribute = EncodeDecodeString.decode(strAttribute);
			System.err.println("Attribute = " + strAttribute);
	
			//Style Sheet
			String styleSheet = this.getParameter("Stylesheet");
			System.err.println("Stylesheet = " + styleSheet);	

			//language
			String language = this.getParameter("language");

			language = EncodeDecodeString.decode(language);
			System.err.println("language = " + language);
			
			//Setting for floats or integers
			_valSetting = this.getParameter("Mode");
			System.err.println("Mode = " + _valSetting);
			
			//Message for zero values
			String strMsg = this.getParameter("PieErrorMsgLabel");
			strMsg = EncodeDecodeString.decode(strMsg);
			System.err.println("PieErrorMsgLabel = " + strMsg);
			
			// Set Locale
			this.setLocale(new Locale(language, ""));
			
	    	int sliceCount = Integer.parseInt(strSlices);
			// A zero or negative slice count returns before any chart or message is added.
			if(sliceCount <= 0)
				return;
				
	    	_labels = new String[sliceCount]; 
			String[] names = new String[sliceCount];

			_values = new Double[sliceCount];

	    	// Base for the percentages: each slice is its count divided by this total.
	    	double totalObjs = Double.parseDouble(_totalObjects);
	    	
	    	// A single row of slice percentages, which becomes the one data set the chart draws.
	    	double data[][] = new double[1][sliceCount];
			

			String strFormat = "##0.00";
			//Force to use "." even for french
			DecimalFormatSymbols dfSymbols=new DecimalFormatSymbols(Locale.ENGLISH);
			DecimalFormat df = new DecimalFormat(strFormat,dfSymbols);
			
			boolean zeroValues = true;

	    	for(int i=0;i<sliceCount;i++)
	    	{
	    		_labels[i] = EncodeDecodeString.decode(getParameter("AttributeValue" + i));

	    		_values[i] = new Double(getParameter("AttributeCount" + i));
	    			 			
	    		// Data set names pair each label with its raw count, for example "Open:4.0", since
	    		// a Double prints with a decimal part.
	    		names[i] = _labels[i] + ":" + _values[i];
	    		
	    		// Example: a count of 1 with a total of 3 gives 33.333..., which the next line
	    		// formats to "33.33" and parses back, so each slice keeps at most two decimals;
	    		// English symbols keep the "." that parseDouble expects under any locale.
	    		data[0][i]= ((_values[i]*100)/totalObjs);
	    		data[0][i] = Double.parseDouble(df.format(data[0][i]));
				
				// Stays true only while every count seen so far is zero; the first non-zero count
				// sets it false and it is not checked again.
				if(zeroValues)
					zeroValues = (_values[i].doubleValue() == 0);
			}
			
			System.err.println("zeroValues = " + zeroValues);
			
			if(!zeroValues)
			{
				// chart type 3: pie chart
				IlvChart chart = new IlvChart(3);
				chart.setStyleSheet(styleSheet);
				chart.setAngleRange(360.0);
				chart.setAntiAliasing(true);
				chart.set3D(true);
				chart.get3DView().setDepth(5);
				// Only the first data set built here is attached to the renderer below.
				IlvDefaultDataSet[] dataSets = IlvDefaultDataSet.create(data, -1, names, _labels);
				

				// The renderer gets the applet so the child renderers it creates can read the
				// counts and mode fields.
				LegendPieChartRenderer myPieChartRenderer = new LegendPieChartRenderer(this);

				myPieChartRenderer.setDataLabelLayout(1);
				myPieChartRenderer.setDataLabelling(5);
				IlvLabelRenderer labelRenderer =
				  new IlvLabelRenderer(null, Color.black);
				labelRenderer.setOpaque(false);
				labelRenderer.setBorder(null);
				myPieChartRenderer.setAnnotation(
				  new IlvDataLabelAnnotation(labelRenderer));
								
				chart.addRenderer(myPieChartRenderer, dataSets[0]);

				// The header is set only for a non-empty label and is followed by the raw total
				// string, not the computed percentages.
				if((totalObjsLabel != null) && (totalObjsLabel.length() > 0))
					chart.setHeaderText(totalObjsLabel + " " + _totalObjects);

				IlvChartPickInteractor pickInteractor =
				  new IlvChartPickInteractor();
				pickInteractor.setPickingMode(1);
				pickInteractor.addChartInteractionListener(new ExplodeSliceListener());
				chart.addInteractor(pickInteractor);
				
				IlvLegend legend = new IlvLegend();
			    legend.setFloating(true);
			    legend.setTitle(strAttribute);
			    
   			    chart.addLegend(legend, "Absolute");
				
		   		getContentPane().setBackground(Color.white);
			    getContentPane().setLayout(new BorderLayout());
			    getContentPane().add(chart, BorderLayout.CENTER);
			    // Goes through the overridden setSize, which validates and repaints.
			    setSize(400, 250);
	   		    validate();
	 		    repaint();
			}
			else
				JOptionPane.showMessageDialog(this,strMsg);
					
					
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
    public void destroy() 
    {
		removeAll();
	}
	
	/**
	 * Casts the picked point's renderer to a single-pie renderer, so picks are expected to land on
	 * pie slices; flipping the state means a second click on the same slice pulls it back in.
	 */
	class ExplodeSliceListener
	implements ChartInteractionListener {
	public void interactionPerformed(ChartInteractionEvent e) {
	  IlvDisplayPoint point = e.getDisplayPoint();
	  IlvSinglePieRenderer pieRenderer =
	    (IlvSinglePieRenderer)point.getRenderer();
	  pieRenderer.setExploded(
	    point.getIndex(),
	    !pieRenderer.isExploded(point.getIndex()));
	}
	}
	
	/**
	 * Composite pie renderer whose createChild gives each data set a MyPieChartRenderer bound to
	 * the applet, and asks the applet to repaint.
	 */
	static class LegendPieChartRenderer
	extends IlvPieChartRenderer {

	private final LCAPieChart pieChart;

	public LegendPieChartRenderer(LCAPieChart ch) {
  		pieChart = ch;
	}  
	  protected IlvChartRenderer createChild(IlvDataSet dataSet) {
		pieChart.repaint();
		return new MyPieChartRenderer(pieChart);
	  }
	}




	static class MyPieChartRenderer
		extends IlvSinglePieRenderer {

		private final LCAPieChart pieChart;

	  public MyPieChartRenderer(LCAPieChart ch) {
	  	pieChart = ch;
	  }  

	  public MyPieChartRenderer(LCAPieChart ch, IlvStyle style) {
	    super(style);
	    pieChart = ch;
	  }

	  /**
	   * Appends the raw count to the base legend text: with Mode "Integer" a count of 4.0 shows "
	   * = 4", otherwise "  = 4.0"; it also forces the item's text colour to black on each call.
	   */
	  public String getLegendText(IlvLegendItem item) {
	    String originalText = super.getLegendText(item);
	    int index =
	      ((IlvPieRendererLegendItem)item).getDataIndex();
	    // define the color of the legend label here
	    item.setForeground(Color.black);
	    // define the legend label here

		if(pieChart._valSetting != null && pieChart._valSetting.equals("Integer"))
	    	return originalText + "  = " + pieChart._values[index].intValue();
	    else
	    	return originalText + "  = " + pieChart._values[index];
	  }
	  
   	  /**
   	   * Passes the labelling value straight to the parent renderer with no change.
   	   */
   	  public void setDataLabelling(int dataLabelling)
   	  {
   	 	super.setDataLabelling(dataLabelling);
   	  }
	}

  
	
	
  
}
