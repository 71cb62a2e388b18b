/*
 * Adapts SafeTask to work with no arguments by forwarding the varargs background call to a
 * parameterless abstract method.
 */
package com.norroro.async;

public abstract class SimpleSafeTask<T> extends SafeTask<Object, Object, T> {
	@Override
 protected final T doInBackgroundSafely(Object... params) throws Exception {
		return this.doInBackgroundSafely();
	}
	protected abstract T doInBackgroundSafely() throws Exception;
}
