/*
 * Declares a callback that reports a float ratio and can be reset.
 */
package app.callback;

public interface Progressive {
	float getRatio();

	void reset();
}
