/*
 * Makes the game's progress bar view visible. Any exception, such as one from a missing instance
 * or view, is caught and printed to standard output rather than thrown.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class ShowProgressBarRunnable implements Runnable
{
    /**
     * Default Constructor
     */
    ShowProgressBarRunnable()
    {
        super();
    }

    public final void run()
    {
    	try
    	{
    		Game.instance.progressBarView.setVisibility(View.VISIBLE);
    	}
    	catch (Exception e)
    	{
    		System.out.println("showProgressBar****************");
    	}
    }
}
