/*
 * An activity that displays a single web page in a WebView, with action-bar navigation and a
 * refresh menu item. onCreate sets up the action bar, configures the WebView's clients and
 * settings, and then loads one of three things: an asset page named by an intent extra, the saved
 * WebView state, or a URL from a string resource. The pause and resume callbacks forward to the
 * WebView through reflection, stop and restart cookie syncing, and call ActivityLifecycleHub.
 * showProgress and hideProgress act only after onCreateOptionsMenu has captured the refresh item.
 */
package com.mivorio.dev260931.app328386;

import android.app.Dialog;
import android.content.Intent;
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

public class Custompage151178 extends SherlockActivity {
  
  /**
   * Static and shared by all instances of this activity; it provides the list given to
   * setupNavigation in onCreate.
   */
  private static MenuSource pageHelper = new MenuSource();
  /**
   * Used by applyMode in onCreate and by refreshMode in onStart; -1 means no mode has been chosen
   * yet.
   */
  int actionBarMode = -1;
  WebView webView;
   /**
    * Stays null until the options menu is built, hence the null checks in the progress helpers.
    */
   private MenuItem refreshItem;
   boolean pageLoaded = false;
   /**
    * If true when onCreateOptionsMenu runs, the refresh item is shown as a progress indicator
    * straight away.
    */
   boolean progressVisible = false;
   /**
    * Only consulted in onCreate; later changes leave the configured WebView untouched.
    */
   boolean geolocationEnabled = false;
   /**
    * Drives the four zoom settings in onCreate, turning built-in controls, zoom support, overview
    * mode and wide viewport on or off as a group.
    */
   private boolean zoomEnabled = true;


   /**
    * Looks up a public no-argument WebView method by name and invokes it, ignoring all three
    * reflection exceptions. If the method is missing on the platform, or throws, the call just has
    * no effect. A null webView also means no call.
    */
   private void invokeWebViewMethod(String methodName) {
      if (webView != null) {
         try {
            Method m = WebView.class.getMethod(methodName);
            m.invoke(webView);
         } catch (NoSuchMethodException e) {
         } catch (IllegalAccessException e) {
         } catch (InvocationTargetException e) {
         }
      }
   }
   
   protected final void showProgress() {
      if (refreshItem != null) {
         // Puts the indeterminate progress layout in place of the refresh icon; hideProgress
         // restores the icon by clearing the action view.
         refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
      }
   }

   protected final void hideProgress() {
      if (refreshItem != null) {
         refreshItem.setActionView(null);
      }
   }
  
   private int unusedIndex = -1;

   
  @Override
  public void onBackPressed() {
    // Called before super, which may finish the activity.
    ActivityLifecycleHub.onBackPressed(this);
    super.onBackPressed();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // The layout has to be set first so that the findViewById call for the WebView succeeds.
    setContentView(R.layout.custompage151178);
    // -1 means no mode has been chosen yet, so a value set before onCreate is kept.
    if (actionBarMode == -1) {
      actionBarMode = ActionBarHelper.getDefaultMode(this);
    }
    // Can be null; in that case navigation and the mode are skipped entirely.
    ActionBar m_ActionBar = getSupportActionBar();
    if (m_ActionBar != null) {
      ActionBarHelper.setupNavigation(m_ActionBar, false, pageHelper.getList(this, "list"));
      ActionBarHelper.applyMode(m_ActionBar, actionBarMode);
    }

    
   // onPause and onResume rely on this instance through getInstance.
   CookieSyncManager.createInstance(this);

    webView = (WebView)findViewById(R.id.webView1);
    
      // Installing the clients before loading means the very first page already uses them.
      webView.setWebChromeClient(new Custompage151178ChromeClient(this));
      
      if (geolocationEnabled) {
          // Enable geolocation (user will need to allow it)
          webView.getSettings().setGeolocationEnabled(true);
      }
    
      
      webView.setWebViewClient(new PageWebViewClient(this));
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      webView.getSettings().setLightTouchEnabled(true);
      // Use HTML 5 database and DOM storage
      webView.getSettings().setDatabaseEnabled(true);
      // Derived from the package name; package com.example gives
      // /data/data/com.example/databases/.
      webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
      webView.getSettings().setDomStorageEnabled(true);
      
      // enable plug-ins on API level 8 and above
      if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
        webView.getSettings().setPluginState(WebSettings.PluginState.ON); 
      }
      
      // enable zooming features if "zoomable" flag is set
      webView.getSettings().setBuiltInZoomControls(zoomEnabled);
      webView.getSettings().setSupportZoom(zoomEnabled);
      webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
      webView.getSettings().setUseWideViewPort(zoomEnabled);
            
      // register download listener
      webView.setDownloadListener(new PageDownloadListener(this));
    
   
    // A null intent, or a null result from getStringExtra when the extra is missing, both fall
    // through to the else branch.
    String pageName  = "";
    Intent i = getIntent();
    if (i != null){
      pageName = i.getStringExtra("com.mivorio.dev260931.app328386.NAVIGATION_PAGE");
    }
    if (pageName != null && !pageName.equals("")){
      pageName = "file:///android_asset/Custompage151178" + pageName;
      webView.loadUrl(pageName);
    }else  {
      // Restoring happens only without a page extra, so an explicit page takes priority over saved
      // state.
      if (savedInstanceState != null) {
        webView.restoreState(savedInstanceState);
      }else{
        webView.loadUrl(getString(R.string.Custompage151178_webview_content));
      }
    }

          
    findViewById(R.id.contentLayout);
    
    ActivityLifecycleHub.isInterstitialReady();
    AppStartup.start(this);
  }


  
  
  @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        case 0:
        	dialog = DialogFactory.create(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }


	@Override
   public boolean onCreateOptionsMenu(Menu menu) {
	   MenuInflater inflater = getSupportMenuInflater();
       inflater.inflate(R.menu.webview_options_menu, menu);
       inflater.inflate(R.menu.default_options_menu, menu);
      // Searched for after both inflations, so it is found in whichever menu file holds it.
      refreshItem = menu.findItem(R.id.refresh);
      if (progressVisible) {
         showProgress();
      }
      return super.onCreateOptionsMenu(menu);
   }
  
   @Override
   protected void onDestroy() {
    
    ActivityLifecycleHub.onActivityDestroyed();
     
      super.onDestroy();
   }
   
   @Override 
   public boolean onKeyDown(int keyCode, KeyEvent event) { 
       // Back goes through WebView history first and reaches the default handling only when no
       // earlier page exists.
       if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { 
           webView.goBack(); 
           return true; 
       } 
       return super.onKeyDown(keyCode, event); 
   } 

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Refresh is always reported as handled. Other items try ActionBarHelper and then super when
      // it returns false.
      boolean result = true;
      switch (item.getItemId()) {
      case R.id.refresh:
            if (webView != null) {
               webView.reload();
            }
            break;

      default:
         result = ActionBarHelper.handleOptionsItem(this, item);
         if (!result) {
            result = super.onOptionsItemSelected(item);
         }
         break;
      }
      return result;
   }
  
   @Override
   protected void onPause() {
    
    // The hub is set up and told of the pause before super.onPause and before the WebView pauses.
    ActivityLifecycleHub.init();
    ActivityLifecycleHub.onActivityPaused();
    
      super.onPause();
      invokeWebViewMethod("onPause");
      // Cookie syncing is paused in the background and restarted in onResume.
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
      protected void onSaveInstanceState(Bundle savedInstanceState) {
         // This saved WebView state is what onCreate restores when no page extra is present.
         super.onSaveInstanceState(savedInstanceState);
       // Persist the web view state
         webView.saveState(savedInstanceState); 
        
      }
 
   @Override
   protected void onStart() {
      super.onStart();
   
    ActivityLifecycleHub.isEnabled();
    
    // Reapplies the mode chosen in onCreate each time the activity starts.
    ActionBarHelper.refreshMode(getSupportActionBar(), actionBarMode);
    
   }
   
   @Override
   protected void onStop() {
    super.onStop();
    
    // Runs after the framework's own stop handling.
    ActivityLifecycleHub.onActivityStopped();
   }
}
