package com.norroro.async;

/**
 * Background task base: onPreExecute and onPostExecute run on the thread that calls execute(),
 * doInBackground on a worker, and publishProgress hands values to onProgressUpdate.
 */
public abstract class AsyncTask<Params, Progress, Result>
		extends android.os.AsyncTask<Params, Progress, Result> {
}
