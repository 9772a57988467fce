// Stand-in for the ilog.views transformer, here a scale and shift of x only.
package ilog.views;

public class IlvTransformer {
	private final double scale, shift;

	public IlvTransformer(double scale, double shift) {
		this.scale = scale;
		this.shift = shift;
	}

	public void apply(IlvRect r) {
		r.x = (float) (r.x * scale + shift);
		r.width *= scale;
	}

	/** In place. */
	public void inverse(IlvRect r) {
		r.x = (float) ((r.x - shift) / scale);
		r.width /= scale;
	}
}
