/*
 * Hides the game's progress bar view. Any exception, such as one from a missing instance or view,
 * is caught and printed to standard output rather than thrown.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class HideProgressBarRunnable implements Runnable
{
    /**
     * Default Constructor
     */
    HideProgressBarRunnable()
    {
        super();
    }
    
    public final void run()
    {
    	try
    	{
    		System.out.println("hideProgressBar 11111~~~~~~~~~~~~");
    		Game.instance.progressBarView.setVisibility(View.GONE);
    		System.out.println("hideProgressBar 22222~~~~~~~~~~~~");
    	}
    	catch (Exception e)
    	{
    		System.out.println("HideprogressBar****************");
    	}
    }
}
