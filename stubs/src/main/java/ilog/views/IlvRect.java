// Stand-in for the ilog.views rectangle.
package ilog.views;

public class IlvRect {
	public float x, y, width, height;

	public IlvRect(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** The union; an empty r adds nothing. */
	public void add(IlvRect r) {
		if (r.width <= 0 && r.height <= 0)
			return;
		if (width <= 0 && height <= 0) {
			x = r.x + r.width;
			y = r.y + r.height;
		}
		float x2 = Math.max(x + width, r.x + r.width), y2 = Math.max(y + height, r.y + r.height);
		x = Math.min(x, r.x);
		y = Math.min(y, r.y);
		width = x2 - x;
		height = y2 - y;
	}
}
