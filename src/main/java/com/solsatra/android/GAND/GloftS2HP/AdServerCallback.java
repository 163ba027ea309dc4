/*
 * Ad callback that updates shared AdServer state. The no-argument form clears adLoaded. The View
 * form stores the view as bannerView and sets adLoaded. Both then interrupt bannerThread.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class AdServerCallback implements com.tapjoy.bi
{
	private AdServer server;
			
    AdServerCallback(AdServer adServer)
	{
	   server = adServer;
    }
    
    public final void a()
    {
    	server.adLoaded = false;
		try
		{
			// Any exception from the interrupt, such as one from a null thread, is ignored.
			server.bannerThread.interrupt();
		}
		catch (Exception e){}
    }

    public final void a(View view)
    {
    	server.adLoaded = true;
		server.bannerView = view;
		try
		{
			server.bannerThread.interrupt();
		}
		catch (Exception e){}
    }
}
