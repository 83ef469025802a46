/*
 * Declares a one-method callback whose execute may fail with the checked WrappedList.
 */
package app.callback;

import errors.WrappedList;

public interface Executable {
	void execute() throws WrappedList;
}
