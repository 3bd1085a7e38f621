/*
 * Shows one page in a WebView inside an ActionBarSherlock activity, with a refresh item in its
 * options menu. onCreate configures the WebView and then picks what to show. If the
 * NAVIGATION_PAGE extra names an asset page that passes isAssetUrl, that page loads. Otherwise it
 * restores a saved WebView state, or loads a default URL taken from a string resource. Resume and
 * pause switch the WebView and the cookie sync together and report to ActivityLifecycleHub, and
 * the back key walks the WebView history first. Later callbacks rely on the webView field and the
 * CookieSyncManager instance that onCreate sets up.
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
import java.lang.reflect.Method;

/**
 * Custom Web Page
 * 
 * Hosts the webview for the custom page.
 * Doesn't do much, just loads the page in a web view.
 */
public class Custompage151181 extends SherlockActivity
{
	// for web view, refresh, etc
	WebView webView;
    /**
     * Null until onCreateOptionsMenu runs, or when no inflated menu has a refresh item;
     * showProgress and hideProgress then do nothing.
     */
    private MenuItem refreshMenuItem;
	
	/**
	 * -1 marks the mode as not yet looked up; onStart reapplies whatever onCreate stored.
	 */
	int actionBarMode = -1;
	/**
	 * Static, so every instance of this activity shares one MenuSource.
	 */
	private static MenuSource listHelper = new MenuSource();
	
	// geoloc stuff
	boolean geolocationEnabled = false;
	
	// zoom stuff
    private boolean zoomEnabled = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);

        // load content view
        this.setContentView(R.layout.custompage151181);
        
        // A new instance still holds -1 here, so the default mode is looked up and kept for
        // onStart.
        if (actionBarMode == -1)
        {
            actionBarMode = ActionBarHelper.getDefaultMode(this);
        }
        
        ActionBar actionBar = this.getSupportActionBar();

        // With no action bar, navigation and mode setup are skipped.
        if (actionBar != null)
        {
            ActionBarHelper.setupNavigation(actionBar, false, listHelper.getList(this, "list"));
            ActionBarHelper.applyMode(actionBar, actionBarMode);
        }
        
        // initialize webview
        CookieSyncManager.createInstance(this);
        // A missing webView1 id yields null and a NullPointerException on the next line.
        this.webView = (WebView)findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new Custompage151181ChromeClient(this));
        
        // some web pages will only utilize location services if these settings are enabled
        if (geolocationEnabled)
        {
            WebSettings settings = this.webView.getSettings();
            settings.setGeolocationEnabled(true);
        }
        
        // add a client
        this.webView.setWebViewClient(new PageWebViewClient(this));
        
        // adjustable
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // For a package p.q this is /data/data/p.q/databases/.
        this.webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        
        // sdk level check required due to webView.getSettings().setPluginState requiring API level 8
        if (Build.VERSION.SDK_INT > 7)
        {
        	// adjustable (couple choices)
        	this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        // zoom support
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        // With zoomEnabled true, pages get a wide viewport and first show zoomed out to the screen
        // width.
        this.webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // add a download listener
        this.webView.setDownloadListener(new PageDownloadListener(this));
        
        // load content or restore if necessary
        String navID = "";
        
        // get from intent
        Intent intent = this.getIntent();
        
        // get id if available
        if (intent != null)
        {
        	// Null when the extra is absent; the check below treats null and "" alike.
        	navID = intent.getStringExtra("com.mivorio.dev260931.app328386.NAVIGATION_PAGE");
        }
        
        // no page given: restore or load the default content
        if (navID == null || navID.equals(""))
        {
        	// restore?
        	if (savedInstanceState != null)
            {
        		// Saved state is used only when no page was requested, so a requested page reloads
        		// from its URL even after the activity is recreated.
        		this.webView.restoreState(savedInstanceState);
            }
            else
            {
            	this.webView.loadUrl(getString(R.string.Custompage151181_webview_content));
            }
        }
        else
        {
        	// load the page from assets
            String url = "file:///android_asset/" + "Custompage151181" + navID;
            if (isAssetUrl(url))
            {
                this.webView.loadUrl(url);
            }
            else
            {
                this.webView.loadUrl(getString(R.string.Custompage151181_webview_content));
            }
        }
        
        findViewById(R.id.contentLayout);

        ActivityLifecycleHub.isInterstitialReady();

        AppStartup.start(this);
    }
	
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the WebView history in the bundle that onCreate passes to restoreState.
        this.webView.saveState(outState);
    }
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog;

        switch(id)
        {
        case 0:
        	// Only id 0 is built here; the base Activity returns null for ids it does not know.
        	dialog = DialogFactory.create(this);
            break;

        default:
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
    }

	@Override
	public void onBackPressed()
	{
        ActivityLifecycleHub.onBackPressed(this);

		super.onBackPressed();
	}
    
    @Override
    protected void onStart()
    {
    	super.onStart();
    
	    ActivityLifecycleHub.isEnabled();

		// Runs on every start, so the stored mode is reapplied after returning from the background
		// too.
		ActionBarHelper.refreshMode(this.getSupportActionBar(), this.actionBarMode);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        ActivityLifecycleHub.onActivityStopped();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        this.callWebViewMethod("onResume");
        // getInstance needs the createInstance call from onCreate and throws IllegalStateException
        // without it.
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHub.onActivityResumed(this);
    }

    @Override
    protected void onPause()
    {
    	// The hub hears of the pause before super.onPause; the WebView and cookie sync pause after
    	// it.
    	ActivityLifecycleHub.init();
    	ActivityLifecycleHub.onActivityPaused();

        super.onPause();

        this.callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onDestroy()
    {
    	ActivityLifecycleHub.onActivityDestroyed();
        super.onDestroy();
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = this.getSupportMenuInflater();

        // Both resources fill one menu; findItem returns null if neither defines the refresh id.
        inflater.inflate(R.menu.webview_options_menu, menu);

        inflater.inflate(R.menu.default_options_menu, menu);

        this.refreshMenuItem = menu.findItem(R.id.refresh);

        // Applies a progress request made before refreshMenuItem existed.
        if (showRefreshProgress)
        {
            this.showProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;

        switch (item.getItemId())
        {
        case R.id.refresh:
        	// Counts as handled even when webView is null.
        	if (this.webView != null)
        	{
        		this.webView.reload();
        	}
            break;

        default:
            // The base class is asked only if ActionBarHelper does not handle the item.
            handled = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
            break;
        }

        return handled;
    }
    
    /**
     * Puts an indeterminate progress view in place of the refresh item; hideProgress removes it by
     * clearing the action view.
     */
    protected final void showProgress()
    {
        if (this.refreshMenuItem != null)
        {
            this.refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress()
    {
        if (this.refreshMenuItem != null)
        {
            this.refreshMenuItem.setActionView(null);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;

    	// With history the key goes back one page and is consumed; without it super.onKeyDown
    	// leads on to onBackPressed.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack())
        {
    		this.webView.goBack();
            handled = true;
        }
    	else
    	{
    		handled = super.onKeyDown(keyCode, event);
    	}
        
        return handled;
    }
    
    // checks that a file url resolves inside the asset folder
    private static boolean isAssetUrl(String url)
    {
        // getPath decodes the path, so %2e%2e is seen as .. by the loop below.
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // Needs a file scheme and a null or empty authority; && binds tighter than ||, so length()
        // runs only on a non-null authority.
        if (!"file".equals(uri.getScheme()) || uri.getAuthority() != null && uri.getAuthority().length() > 0 || path == null)
        {
            return false;
        }
        // The leading slash leaves segments[0] empty: /android_asset/a.html splits to "",
        // "android_asset", "a.html".
        String[] segments = path.replace('\\', '/').split("/");
        if (segments.length < 2 || !"android_asset".equals(segments[1]))
        {
            return false;
        }
        // Rejects any . or .. segment, so /android_asset/a/../../x fails; empty segments from
        // doubled slashes pass.
        for (String segment : segments)
        {
            if (segment.equals("..") || segment.equals("."))
            {
                return false;
            }
        }
        return true;
    }
    
    // invokes a WebView method by name via reflection, ignoring failures
    private void callWebViewMethod(String name)
    {
    	if (this.webView != null)
    	{
    		try
	        {
	            // Only a public no-argument method is found; lookup or call failures are swallowed
	            // so the lifecycle callback carries on.
	            Method method = WebView.class.getMethod(name);
	
	            method.invoke(this.webView);
	        }
	        catch (NoSuchMethodException e)
	        {
	        	
	        }
	        catch (IllegalAccessException e)
	        {
	
	        }
	        catch (InvocationTargetException e)
	        {
	
	        }
    	}
    }
    
    private int spareInt = -1;
    
    boolean spareFlag = false;
    
    /**
     * When true, the refresh item starts out showing the progress view.
     */
    boolean showRefreshProgress = false;
}
