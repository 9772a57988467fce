// Stand-in for the ilog.views apply function: a change to a graphic.
package ilog.views;

public interface IlvApplyObject {
	void apply(IlvGraphic g, Object arg);
}
