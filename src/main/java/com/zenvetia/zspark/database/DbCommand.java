/*
 * Runs each command's doInBackground on one shared background thread and then posts the result to
 * onPostExecute on the main thread. Commands from every subclass wait in one queue and run in the
 * order they were submitted. If doInBackground throws, the stack trace is printed and
 * onPostExecute is not called.
 */
package com.zenvetia.zspark.database;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DbCommand<T> {

	private static ExecutorService sExecutorService = Executors.newSingleThreadExecutor();
	private static final Handler sHandler = new Handler(Looper.getMainLooper());
	
	public final void execute() {
		sExecutorService.execute(new Runnable() {

			@Override
			public void run() {
				try {
					T result = doInBackground();
					postResult(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void postResult(final T result) {
		sHandler.post(new Runnable() {

			@Override
			public void run() {
				onPostExecute(result);
			}
		});
	}

	protected abstract T doInBackground();

	protected void onPostExecute(T result) {
		
	}
}
