/*
 * Shows one page in a WebView under an ActionBarSherlock action bar, with a refresh item in the
 * options menu. onCreate builds the bar, configures the WebView and picks what to load: a page
 * named by the NAVIGATION_PAGE intent extra inside this page's asset folder, else the saved
 * WebView state, else the URL held in the Custompage151186_webview_content string. Lifecycle
 * callbacks forward to ActivityLifecycleHub and pause or resume the WebView and cookie syncing in
 * step with the activity. The Back key walks the WebView history before leaving, and the refresh
 * item's action view doubles as a progress spinner through showProgress and hideProgress.
 */
package com.mivorio.dev260931.app328386;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage151186 extends SherlockActivity {
    
    /**
     * Static, so one instance is shared by every Custompage151186 activity; it supplies the "list"
     * entries for the action bar navigation.
     */
    private static MenuSource listHelper = new MenuSource();

    /**
     * -1 means unset; onCreate replaces it with ActionBarHelper.getDefaultMode, and onStart
     * reapplies whatever value it holds.
     */
    int actionBarMode = -1;

    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the menu is built; showProgress
     * and hideProgress check for that and do nothing before then.
     */
    private MenuItem refreshItem;

    WebView webView;
    
    /** Invokes a no-argument WebView method by name, ignoring any reflection failure. */
    private void invokeWebViewMethod(String methodName) {
    		// A null webView, as before onCreate assigns it, skips the call. Because the method is
    		// looked up by name, a platform whose WebView lacks it throws NoSuchMethodException,
    		// which is swallowed so the lifecycle callback still completes.
    		if (webView != null)
        	try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
    }

    /** Returns whether the decoded path of the given URL has no parent-directory segment. */
    private static boolean isInsideAssetFolder(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null)
            return false;
        // Backslashes become slashes first, so a segment written as \..\ is split out and caught
        // as well.
        for (String segment : path.replace('\\', '/').split("/"))
            if (segment.equals(".."))
                return false;
        return true;
    }

    private int externalId = -1;
    boolean loadingFlag = false;

    /**
     * Swaps the refresh item for the indeterminate progress layout; hideProgress passing null
     * brings back the plain item.
     */
    protected final void showProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }

    /**
     * When true, onCreateOptionsMenu shows the spinner as soon as the refresh item exists,
     * covering progress requested before the menu was built.
     */
    boolean progressOnMenu = false;
    boolean geolocationEnabled = false;
    /**
     * One switch for the four zoom and viewport settings in onCreate, so they are always on or off
     * together.
     */
    private boolean scalingEnabled = true;

    @Override
    protected Dialog onCreateDialog(int id) {
    	// Only id 0 is built here, by DialogFactory; any other id goes to the default handling.
    	switch (id) {
    		case 0:
    			return DialogFactory.create(this);
    	}
    	return super.onCreateDialog(id);
    }

    @Override
    public void onBackPressed() {
        ActivityLifecycleHub.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage151186);
       
        // Keeps a mode already assigned; only the -1 default is replaced.
        if (actionBarMode == -1)
            actionBarMode = ActionBarHelper.getDefaultMode(this);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ActionBarHelper.setupNavigation(bar, false, listHelper.getList(this, "list"));
            ActionBarHelper.applyMode(bar, actionBarMode);
        }
        // Must run before onResume and onPause, which call CookieSyncManager.getInstance; that
        // call throws IllegalStateException if no instance was created.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Custompage151186ChromeClient(this));
		if (geolocationEnabled) webView
				.getSettings().setGeolocationEnabled(true);

		webView.setWebViewClient(new PageWebViewClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Built from the runtime package name, e.g. package a.b gives /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists from API level 8, so older platforms skip it.
		if (Build.VERSION.SDK_INT > 7)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    webView.getSettings().setBuiltInZoomControls(scalingEnabled);
	    webView.getSettings().setSupportZoom(scalingEnabled);
	    webView.getSettings().setLoadWithOverviewMode(scalingEnabled);
	    webView.getSettings().setUseWideViewPort(scalingEnabled);
	    webView.setDownloadListener(new PageDownloadListener(this));
	    String startURLKey = "";
	    Intent i = getIntent();
		if (i != null) 
			startURLKey = i.getStringExtra("com.mivorio.dev260931.app328386.NAVIGATION_PAGE");
		// Stays null when there is no intent, no extra or an empty extra, which sends control to
		// the fallback below.
		String url = null;
		if (startURLKey != null && ! startURLKey.equals(""))
			// The navigation page is a path inside this page's asset folder
			url = "file:///android_asset/Custompage151186" + startURLKey;
		// A key whose path contains ".." is not loaded; it falls through to the saved state or the
		// default page just like a missing key.
		if (url != null && isInsideAssetFolder(url)) {
			webView.loadUrl(url);
		} else {
			// Saved history is restored only when no valid key is given; a recreated activity
			// whose intent still carries one reloads that page instead.
			if (savedInstanceState != null)
				webView.restoreState(savedInstanceState);
			else
				webView.loadUrl(getString(R.string.Custompage151186_webview_content));
		}
        findViewById(R.id.contentLayout);
        ActivityLifecycleHub.isInterstitialReady();

        AppStartup.start(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // Kept for showProgress and hideProgress; it is null if neither inflated menu defines
        // R.id.refresh.
        refreshItem = menu.findItem(R.id.refresh);
        if (progressOnMenu)
            showProgress();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHub.onActivityDestroyed();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Check if the key event was the Back button and if there's history
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
	        webView.goBack();
	        // Returning true consumes the key, so the activity stays open while page history
	        // remains.
	        return true;
	    }
	    // If it wasn't the Back key or there's no web page history, bubble up to the default
	    // system behavior (probably exit the activity)
	    return super.onKeyDown(keyCode, event);
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            // The reload is handled here, so the method returns true without consulting the helper
            // or the superclass.
            case R.id.refresh:
                if (webView != null)
                	webView.reload();
                break;
            default:
                // Other items go to ActionBarHelper first; only items it reports as unhandled
                // reach the superclass, whose result becomes the return value.
                if (!ActionBarHelper.handleOptionsItem(this, item)) {
                    retValue = super.onOptionsItemSelected(item);
                }
                break;
        }
        return retValue;
    }

    @Override
    protected void onPause() {
        // Hub calls run before super.onPause, then the WebView is paused and cookie syncing stops;
        // onResume runs the mirror order.
        ActivityLifecycleHub.init();
        ActivityLifecycleHub.onActivityPaused();
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();

    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHub.onActivityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Stores the WebView's back/forward history in the same bundle that onCreate later passes
    	// to restoreState.
    	webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHub.isEnabled();
        // Reapplies the stored mode each time the activity becomes visible, not only at creation.
        ActionBarHelper.refreshMode(getSupportActionBar(), actionBarMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHub.onActivityStopped();
    }
}
