package com.norroro.async;

import com.baseproject.utils.Logger;

/**
 * A task whose background work may throw: the exception is logged and the result is null, so a
 * failing task never breaks the worker.
 */
public abstract class SafeTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private static final String TAG = SafeTask.class.getSimpleName();

	/**
	 * Final, so subclasses put their work in doInBackgroundSafely and cannot bypass the catch.
	 */
	@Override
	protected final Result doInBackground(Params... params) {
		try {
			return doInBackgroundSafely(params);
		} catch (Exception e) {
			Logger.e(TAG, "task failed: " + e);
			// onPostExecute then gets null, the same as when the work itself returns null.
			return null;
		}
	}

	protected abstract Result doInBackgroundSafely(Params... params) throws Exception;
}
