/*
 * Runs owner.activity.loader.load(), waits 3000 ms, then posts a SplashDoneTask made with this
 * task to the activity's UI thread.
 */
package com.solsatra.android.GAND.GloftS2HP;

final class SplashDelayTask implements Runnable 
{
	final SplashHost owner;

	SplashDelayTask(SplashHost splash) 
	{
		owner = splash;
	}

	public final void run() 
	{
		owner.activity.loader.load();

		try
		{
			// An interrupt ends the wait early, and the done task is still posted.
			Thread.sleep(3000);
		} 
		catch (InterruptedException ie) 
		{
		}

		owner.activity.runOnUiThread(new SplashDoneTask(this));
	}

}
