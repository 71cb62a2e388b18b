/*
 * Checks that a SimpleSafeTask's result reaches onPostExecute, and that a throwing task ends with
 * null without stopping later tasks. Each run executes a task, waits for the serial worker through
 * Loopback, then idles the main looper so onPostExecute runs.
 */
package com.norroro.async;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.youku.testing.Loopback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleSafeTaskTest {
	/**
	 * Starts as "none", so a null result proves onPostExecute did run.
	 */
	private final Object[] result = {"none"};

	private class Task extends SimpleSafeTask<String> {
		private final boolean fail;

		Task(boolean fail) {
			this.fail = fail;
		}

		@Override
		protected String doInBackgroundSafely() throws Exception {
			if (fail) {
				throw new Exception("broken");
			}
			return "done";
		}

		@Override
		protected void onPostExecute(String value) {
			result[0] = value;
		}
	}

	private Object run(boolean fail) throws Exception {
		new Task(fail).execute();
		Loopback.awaitSerialTasks();
		shadowOf(getMainLooper()).idle();
		return result[0];
	}

	@Test
	public void resultReachesOnPostExecute() throws Exception {
		assertEquals("done", run(false));
	}

	@Test
	public void aThrowingTaskEndsWithNullAndTheWorkerGoesOn() throws Exception {
		assertNull(run(true));
		assertEquals("done", run(false));
	}
}
