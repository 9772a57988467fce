// Stand-in for the ilog.views point.
package ilog.views;

public class IlvPoint {
	public float x, y;

	public IlvPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
