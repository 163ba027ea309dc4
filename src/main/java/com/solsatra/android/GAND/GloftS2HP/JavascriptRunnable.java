/*
 * Runs a script in the community web view by loading it as a javascript: URL. This happens only
 * while Game.inGLCommunity is set and the view exists; otherwise the script is dropped.
 */
package com.solsatra.android.GAND.GloftS2HP;

final class JavascriptRunnable implements Runnable
{
    private String script;
    
    /**
     * Constructor
     */
    JavascriptRunnable(String script)
    {
            super();
            this.script = script;
    }
    
    public void run()
    {
        if(Game.inGLCommunity && Game.glCommunityWebView != null)
        {
            System.out.println("javascript:" + script);
            if(Game.glCommunityWebView != null)
            {
                    Game.glCommunityWebView.loadUrl("javascript:"+script);
            }
        }
}
}
