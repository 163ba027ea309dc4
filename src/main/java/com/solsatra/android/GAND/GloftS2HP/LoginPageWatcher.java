/*
 * Waits half a second, then posts to headerView's thread the overlay runnable that matches whether
 * the current page is the login page; the sleep blocks its caller, so it suits a background
 * thread.
 */
package com.solsatra.android.GAND.GloftS2HP;

final class LoginPageWatcher implements Runnable {
    private GLiveMain.HelloWebViewClient webViewClient;

    LoginPageWatcher(GLiveMain.HelloWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // An interrupt is swallowed and the check runs at once.
            Thread.sleep(500L);
        } catch (Exception e) {
        }
        // Posts the overlay matching the current page, at most once per kind
        if (!GLiveMain.currentUrl.equals(GLiveMain.loginUrl)) {
            if (!GLiveMain.singleViewAdded) {
                GLiveMain.singleViewAdded = true;
                GLiveMain.headerView.post(new AddSingleViewRunnable(this));
            }
        } else if (!GLiveMain.twoViewsAdded) {
            GLiveMain.twoViewsAdded = true;
            GLiveMain.headerView.post(new AddTwoViewsRunnable(this));
        }
    }
}
