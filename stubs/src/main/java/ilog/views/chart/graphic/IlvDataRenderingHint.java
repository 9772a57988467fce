// Stand-in for the ilog.views chart rendering hint.
package ilog.views.chart.graphic;

import ilog.views.chart.*;

public interface IlvDataRenderingHint {
	IlvStyle getStyle(IlvDisplayPoint point, IlvStyle style);
}
