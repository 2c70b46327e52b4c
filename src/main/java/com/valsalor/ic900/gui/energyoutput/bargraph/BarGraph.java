/*
 * Draws a bar chart of a Graph2DModel with one bar per category, a fixed y range from _minY to
 * _maxY percent, and horizontal limit lines taken from the model. rescale turns the component size
 * into pixel scales and an origin, and dataToScreen maps every data point through them. The
 * constructor, setBounds and setModel all rescale. Each rescale or data change discards the cached
 * image, so offscreenPaint draws the legend, axes, bars and limits again.
 */
package com.valsalor.ic900.gui.energyoutput.bargraph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.geom.Point2D;

public class BarGraph extends Graph2D

{

	/* 
	 * _barColors corresponds to the length of the data set
	 */
	protected Color[] _barColors;
	
	/**
	 * These colours are used for the limit lines and legend; _defaultBarColor fills _barColors,
	 * but drawBars replaces each entry with one of the two constants below.
	 */
	private Color _defaultBarColor = Color.blue;
	private Color _failureColor = Color.orange;
	private Color _warningColor = Color.orange;
	private Color _highLowLimitsColor = Color.black;
	
	
	private static final Color OUT_OF_LIMITS_COLOR = Color.red;
	private static final Color IN_LIMITS_COLOR = new Color(125, 175, 225);
	
	/**
	 * Fixed y range in percent; setNumbering sizes the left pad from the digit counts of these
	 * bounds, and rescale maps the range onto the height.
	 */
	protected final int _minY,_maxY;
 
	
	/**
	 * Scale factors from data space to screen space
	 */
	private float _xScale, _yScale;
	/**
	 * Kept 5 pixels narrower than one category slot so that neighbouring bars leave a gap.
	 */
	protected int _barWidth;

	/**
	 * Indicates whether the y axis is numbered
	 */
	private boolean _numbering = true;

	/**
	 * Specifies the thickness of the different lines
	 */
	private float _failureThickness = 2.0f;
	private float _warningThickness = 2.0f;
	private float _highLowThickness = 1.0f;

	/**
	 * Empty graph, 0 to 100
	 */
	public BarGraph()
	{
		// Four categories named 1 to 4, all with value zero, because new int[4] holds zeros.
		this(new DefaultGraphModel(new String[] { "1", "2", "3", "4" }, new int[4]), 0, 100);
	}


	public BarGraph(Graph2DModel cgm, int minY, int maxY)
	{
		super(cgm);

		_minY = minY;
		_maxY = maxY;
		
		// Must run before rescale, which reads the leftAxisPad this sets; _barColors is then sized
		// from the model before setBarColor fills it.
		setNumbering(_numbering);
		
		rescale();

		_barColors = new Color[model.seriesLength()];
		
		setBarColor(_defaultBarColor);

		dataChanged(new GraphDataEvent(model));
	}

	/**
	 * Ignores the event contents and discards the cached image, so the next paint reads the model
	 * afresh.
	 */
	public void dataChanged(GraphDataEvent e)
	{
		redraw();
	}


	/**
	 * Transform a point in data space to a point in screen space
	 */
	protected final Point dataToScreen(float x, float y)
	{
		// Screen y grows downward, so y is subtracted, and every x is shifted right by 5 pixels.
		// For example, with origin 64,361 and scales 124 and 3, the point 1,50 maps to 193,211.
		return new Point(origin.x + Math.round(_xScale * x) + 5, origin.y - Math.round(_yScale * y));
	}

	/**
	 * The x axis runs along the zero line, or 40 pixels above the bottom edge when the whole range
	 * lies above zero; the y axis spans from 35 pixels below the top to 35 pixels above the
	 * bottom.
	 */
	protected final void drawAxes(Graphics g)
	{
		((Graphics2D) g).setStroke(new BasicStroke(1.0f));
		
		if (isEnabled())
			g.setColor(getForeground());
		else
			g.setColor(SystemColor.textInactiveText);

		// Draw x axis
			if(_minY > 0.0f)
				g.drawLine(leftAxisPad - 5, this.getHeight() -40,this.getWidth() -35, this.getHeight() -40);
			else
				g.drawLine(leftAxisPad - 5, origin.y, this.getWidth() - 35 , origin.y);
		
		// Vertical line
		g.drawLine(origin.x, 35, origin.x, this.getHeight() - 35);


		// Category names
		FontMetrics metrics = g.getFontMetrics();
		int strHeight = metrics.getHeight();
		
		for (int x = 0; x < model.seriesLength(); x++)
		{
			int strWidth = metrics.stringWidth(model.getCategory(x));
			
			// Half the label width is converted to data units with _xScale and subtracted, which
			// centres each name near 0.3 of its slot.
			g.drawString(model.getCategory(x), dataToScreen(x + 0.3f - 0.5f * strWidth / _xScale, 0).x, origin.y + strHeight);
			
		}

		g.drawString("Coil", 290, origin.y + 32);

		/**
		 * Draw the value on the ordinate axis (Note that this is the wrong approach
		 * since there is no guaranty that the exact value of _maxY, _minY will be drawn)
		 */
		int dy = 20;
		// Lines from 0 to _maxY
		for(int y = 20;y <= _maxY;y += dy)
		{
			// Ticks go every 20 percent outward from zero, so a bound that is not a multiple of
			// 20, such as 90, gets no tick of its own.
			String str = y + "%";
			int strWidth = metrics.stringWidth(str);
			Point p = dataToScreen(0, y);
			g.drawLine(p.x - 5, p.y, p.x - 10, p.y);
			if(_numbering)
				g.drawString(str, p.x - 13 - strWidth, p.y + strHeight / 4);
		}
		// Lines from 0 to _minY
		for(int y = -20;y >= _minY;y -= dy)
		{
			String str = y + "%";
			int strWidth = metrics.stringWidth(str);
			Point p = dataToScreen(0, y);
			g.drawLine(p.x - 5, p.y, p.x - 10, p.y);
			if(_numbering)
				g.drawString(str, p.x - 13 - strWidth, p.y + strHeight / 4);
		}
				
		String yLabel = "Energy";

		for (int i = 0; i < yLabel.length(); i++)
		{
			g.drawString(String.valueOf(yLabel.charAt(i)), 10, 100 + i * 12);
		}

	}

	protected final void drawBars(Graphics g)
	{
		for (int i = 0; i < model.seriesLength(); i++)
		{
			Point p;

			// A negative value maps to the zero line, so dy becomes 0 and its bar has no height;
			// other bars extend down from p to origin.y.
			if (model.getValue(i) < 0.0f) 
				p = dataToScreen(i, 0.0f);
			else 
				p = dataToScreen(i, model.getValue(i));

			
			// Colours are taken from the model on every paint, replacing anything set through
			// setBarColor.
			if(model.isInLimits(i))
				_barColors[i] = IN_LIMITS_COLOR;
			else 
				_barColors[i] = OUT_OF_LIMITS_COLOR;
				
			if (isEnabled())
				g.setColor(_barColors[i]);
			else
				g.setColor(SystemColor.textInactiveText);
				
			int dy = Math.abs(p.y - origin.y);

			g.fillRect(p.x, p.y, _barWidth, dy);

		}

	}

	protected final void drawLegend(Graphics g)
	{
		if (isEnabled())
			g.setColor(getForeground());
		else
			g.setColor(SystemColor.textInactiveText);

		// Legend of this graph
 		int yd = 20;
		
		// The four sample lines below sit at fixed x positions ahead of each label and use the
		// same strokes as the matching lines in drawLimits.
		g.drawString("Failure                 Warning                 HighHigh, LowLow                 High, Low", 85,yd);
		
		// Failure legend line
		((Graphics2D) g).setStroke(new BasicStroke(_failureThickness));
		
		if (isEnabled())
			g.setColor(_failureColor);
		
		g.drawLine(50, yd - 5, 80, yd - 5);
		
		((Graphics2D) g).setStroke(new BasicStroke(_warningThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
				new float[] { 10.0f }, 0.0f));
		if (isEnabled())
			g.setColor(_warningColor);
		
		g.drawLine(140, yd - 5, 170, yd - 5);
		
		if (isEnabled())
			g.setColor(_highLowLimitsColor);
		
		((Graphics2D) g).setStroke(new BasicStroke(_highLowThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
				new float[] { 6.0f }, 0.0f));
		g.drawLine(235, yd - 5, 265, yd - 5);
		
		((Graphics2D) g).setStroke(new BasicStroke(_highLowThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
				new float[] { 2.0f }, 0.0f));
		g.drawLine(390, yd - 5, 420, yd - 5);
	}

	/**
	 * Draws the limit lines for this graph
	 */
	protected final void drawLimits(Graphics g)
	{
		// High and low limits are percentages of the average: with an average of 50 and a high
		// limit of 20, the line sits at 50 + 20 × 0.01 × 50 = 60.
		int averageValue = model.getAverageValue();
		
		if (isEnabled())
			g.setColor(_highLowLimitsColor);
		else
			g.setColor(SystemColor.textInactiveText);
		
		// These are the screen y values of the warning limit and of zero; because screen y grows
		// downward, p.y > maxYCoord means the line lies below the warning line.
		int maxYCoord = dataToScreen(0,model.getWarningLimit()).y;
		int minYCoord = dataToScreen(0,0).y;	

		// Line specifying the high limit
		((Graphics2D) g).setStroke(new BasicStroke(_highLowThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
				new float[] { 2.0f }, 0.0f));
		
		Point p = dataToScreen(0, averageValue +  model.getHighLimit() * 0.01f * averageValue);
		
		if(p.y > maxYCoord)
			g.drawLine(p.x - 5, p.y, this.getWidth() - 35, p.y);			
		
		p = dataToScreen(0, averageValue - model.getLowLimit() * 0.01f * averageValue);
		
		// Low lines must also lie above the zero line, so a low line at or below zero is skipped.
		if(p.y < minYCoord && p.y > maxYCoord)
			g.drawLine(p.x - 5, p.y, this.getWidth() - 35, p.y);

		
		
		// Draw the high-high limit
		((Graphics2D) g).setStroke(new BasicStroke(_highLowThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
				new float[] { 6.0f }, 0.0f));
				
		p = dataToScreen(0, averageValue + model.getHighHighLimit() *0.01f*averageValue);
		
		if(p.y > maxYCoord)
			g.drawLine(p.x - 5, p.y, this.getWidth() - 35, p.y);


		// Draw the low-low limit
		p = dataToScreen(0, averageValue -  model.getLowLowLimit()*0.01f*averageValue);
		
		if(p.y < minYCoord && p.y > maxYCoord)
			g.drawLine(p.x - 5, p.y, this.getWidth() - 35, p.y);
		
		// Draw the warning limit
		((Graphics2D) g).setStroke(new BasicStroke(_warningThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
				new float[] { 10.0f }, 0.0f));
		if (isEnabled())
			g.setColor(_warningColor);
		
		// The warning and failure lines are drawn whatever their value.
		p = dataToScreen(0, model.getWarningLimit());

		
		g.drawLine(p.x - 5, p.y, this.getWidth() - 35, p.y);
		
		//Draw the failure limit
		((Graphics2D) g).setStroke(new BasicStroke(_failureThickness));
		if (isEnabled())
			g.setColor(_failureColor);


		p = dataToScreen(0, model.getFailureLimit());
		g.drawLine(p.x - 5, p.y, this.getWidth() - 35, p.y);
	}

	public Color getBarColor()
	{
		return _defaultBarColor;
	}
	
	public Color getFailureColor()
	{
		return _failureColor;
	}

	public Color getHighLowLimitsColor()
	{
		return _highLowLimitsColor;
	}

	public Color getWarningColor()
	{
		return _warningColor;
	}
	
	protected void offscreenPaint(Graphics g)
	{
		// Order matters: bars go over the axes and limit lines over the bars
		drawLegend(g);
		drawAxes(g);
			
		drawBars(g);
		drawLimits(g);
	}

	protected final void rescale()
	{
		// Before layout the width or height can be 0, so the minimum size acts as a floor.
		Dimension s = getMinimumSize();
		int thisWidth = Math.max(getWidth(),s.width);
		int thisHeight = Math.max(getHeight(),s.height);

		// Both scales come from integer division. For example, width 600 with leftAxisPad 64 and
		// four categories gives (600 - 104) / 4 = 124, and height 401 over the range 0 to 100
		// gives 321 / 100 = 3.
		_xScale = (thisWidth - (leftAxisPad+40)) / model.seriesLength();
		_yScale = (thisHeight - 80) / (_maxY - _minY);

		_barWidth = Math.round(_xScale - 5.0f);

		origin.x = leftAxisPad;
		// The zero line is lifted above the bottom margin by the negative part of the range: with
		// _minY 0 it sits at 401 - 40 = 361, and with _minY -20 and scale 3 it sits at 361 - 60 =
		// 301.
		origin.y = thisHeight - 40 + Math.round(_minY * _yScale);
		
		redraw();
		
		
	}

	/**
	 * Transform a point in screen space to a point in data space
	 */
	protected final Point2D.Float screenToData(Point p)
	{
		return new Point2D.Float((p.x - origin.x) / _xScale, (origin.y - p.y) / _yScale);
	}

	/**
	 * Set the color of a single bar
	 */
	public final void setBarColor(int n, Color c)
	{
		// n must be below the model's seriesLength, and drawBars replaces the colour at the next
		// paint.
		_barColors[n] = c;
	}

	/**
	 * Set the color used to fill the bars
	 */
	public void setBarColor(Color barColor)
	{
		Color oldColor = _defaultBarColor;
		
		
		_defaultBarColor = barColor;
				
		for(int i = 0;i < model.seriesLength();i++)
			_barColors[i] =  _defaultBarColor;
		
		firePropertyChange("barColor", oldColor, _defaultBarColor);
			
	}

	/**
	 * Size has changed -- must rescale and redraw
	 */
	public final void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);

		this.rescale();
	}

	public void setEnabled(boolean enabled)
	{
		boolean oldEnabled = isEnabled();
		super.setEnabled(enabled);

		if (isEnabled())
			setBackground(SystemColor.window);
		else
			setBackground(SystemColor.control);

		firePropertyChange("enabled", oldEnabled, enabled);
		redraw();
	}

	public void setFailureColor(Color failureColor)
	{
		Color oldColor = _failureColor;
		_failureColor = failureColor;
		firePropertyChange("failureColor",oldColor,_failureColor);
	}

	public void setHighLowLimitsColor(Color highLowLimitsColor)
	{
		Color oldColor = _highLowLimitsColor;
		_highLowLimitsColor = highLowLimitsColor;
		firePropertyChange("highLowLimitsColor",oldColor,_highLowLimitsColor);
	}

	/**
	 * Replaces the model and resets the bar colors
	 */
	public void setModel(Graph2DModel cgm)
	{
		super.setModel(cgm);

		// The colour array is reallocated to the new series length before setBarColor fills it and
		// rescale divides by that length.
		_barColors = new Color[model.seriesLength()];
		
		setBarColor(_defaultBarColor);
		
		rescale();
	}


	public final void setNumbering(boolean flag)
	{
		_numbering = flag;
		leftAxisPad = 40;
		if(_numbering)
		{
			// The pad grows by 8 pixels per character of the longer bound: bounds 100 and 0 give
			// 40 + 24 = 64, and -100 would give 72. Called after construction, the change shows
			// only at the next rescale.
			int yNumPad = 8 * Math.max(String.valueOf(_maxY).length(),String.valueOf(_minY).length());
			leftAxisPad += yNumPad;
		}
	}

	public void setWarningColor(Color warningColor)
	{
		Color oldColor = _warningColor;
		_warningColor = warningColor;
		firePropertyChange("warningColor",oldColor,_warningColor);
	}

}
