/*
 * Hosts the cocos2d-x game and adds Chartboost and AdMob advertising around it. onCreate stores
 * the activity in the static me, starts Chartboost, begins loading an AdMob interstitial and adds
 * a hidden AdMob banner at the bottom of the screen. The static show and visibility methods reach
 * that shared state through me, adView and interstitial and post their work to the UI thread, so
 * onCreate must run before any of them. Scene names map to Chartboost locations, and AdMob serves
 * as the fallback when Chartboost has nothing cached. The lifecycle methods forward each Activity
 * event to Chartboost.
 */
package com.hb.supermarketgirl;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class SuperMarketGirl_HB extends Cocos2dxActivity{

	/**
	 * Set in onCreate and read by the static methods and the exit dialog classes to reach the
	 * activity and its UI thread; it is null until onCreate runs.
	 */
	static Cocos2dxActivity me;
	/**
	 * Bottom banner that starts out GONE and is shown only through setAdmobBannerVisibility.
	 */
	private static AdView adView;
	private static InterstitialAd interstitial;
	/**
	 * Only the close callback changes state: it caches a fresh ad for the location just closed, so
	 * the next show there can find one ready.
	 */
	ChartboostDelegate chartboostDelegate = new ChartboostDelegate(){
		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {	
		}
		@Override
		public void didDisplayInterstitial(String location) {
			Log.d("Chartboost", "didDisplayInterstitial");
			
		}
		@Override
		public void didCacheInterstitial(String location) {
			Log.d("Chartboost Interstial", "cache DONE chartboost interstial here from java..........");			
		}
		@Override
		public void didCloseInterstitial(String location) {
			Log.d("Chartboost Close Interstial", "..........");
			 // For example, closing the "Game Over" ad caches "Game Over" again; a location
			 // outside these four is not re-cached.
			 if (location.equals("Main Menu")) {
				Chartboost.cacheInterstitial("Main Menu");
	        } else if (location.equals("Game Screen")) {
	        	Chartboost.cacheInterstitial("Game Screen");
	        } else if (location.equals("Game Over")) {
               Chartboost.cacheInterstitial("Game Over");
           } else if (location.equals("Quit")) {
             Chartboost.cacheInterstitial("Quit");
           }		
			
		}
		@Override
		public void didClickInterstitial(String location) {	
		}

	};
	
    static {
        // The native game library must be loaded before the cocos2d-x activity starts up, so it is
        // loaded once when the class initialises.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned right after super.onCreate so the static helpers can post to this activity.
        me=this;       

        // chartboost  init here..........................        
        //appID, appSig from chartboost.com here.......
 		String appId = "YOUR_CHARTBOOST_APP_ID";
 		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";					
 		Chartboost.startWithAppId(this, appId, appSignature);
 		Chartboost.onCreate(this);
 		Chartboost.setDelegate(chartboostDelegate);
 		 // admob interstitial init here..........         
		 interstitial = new InterstitialAd(this);         
		 interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
	        // Once an interstitial has been shown it must be loaded again, so onAdClosed starts a
	        // new request for the next show.
	        interstitial.setAdListener(new AdListener() {
	            @Override
	            public void onAdClosed() {
	                Log.d("AdMob", "ad closed");
	                AdRequest adRequest = new AdRequest.Builder().build();
	                interstitial.loadAd(adRequest);
	            }

	            @Override
	            public void onAdFailedToLoad(int errorCode) {
	            	 Log.d("AdMob", "ad error");
	            }

	            @Override
	            public void onAdLeftApplication() {
	            	Log.d("AdMob", "ad left");
	            }

	            @Override
	            public void onAdOpened() {
	            	Log.d("AdMob", "ad opened");
	            }

	            @Override
	            public void onAdLoaded() {
	            	Log.d("AdMob", "ad loaded");
	            }
	        });
	        
	        // Create an ad request for the Interstitial
            // Begin loading your interstitial.
	        AdRequest adRequest = new AdRequest.Builder().build();
            // This first load starts at creation so that an ad may be ready by the first
            // showAdmobInterstital call.
            interstitial.loadAd(adRequest);

	   // admob banner init here..........                 
		try{
			 // The banner wraps its content and sits at the bottom centre, over the game view.
			 FrameLayout.LayoutParams adViewLayoutParams =
				        new FrameLayout.LayoutParams(
				        		      FrameLayout.LayoutParams.WRAP_CONTENT,
				        		      FrameLayout.LayoutParams.WRAP_CONTENT,
				        		      Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		     adView = new AdView(this);
		     adView.setAdSize(AdSize.SMART_BANNER); //you can change that
		     adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID"); // get your key by registering to your admob account
		     AdRequest bannerRequest = new AdRequest.Builder().build();
		      if(adView != null) {
		          adView.loadAd(bannerRequest);
		      }
		     // The banner is added and then hidden straight away, so it loads in the background
		     // but stays invisible until requested.
		     addContentView(adView, adViewLayoutParams); // show it at the bottom of center
		     adView.setVisibility(View.GONE);
		}catch(Exception e){
			// Any exception while building the banner is logged under an empty tag, and onCreate
			// continues.
			Log.d("", "error: "+e);
		}
		 adView.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		            super.onAdLoaded();
		            Log.d("AdMob", "banner onAdLoaded");
		        }

		        @Override
		        public void onAdFailedToLoad(int errorCode) {        
		            super.onAdFailedToLoad(errorCode);
		            String message="NULL";
		            // The switch turns the four known AdMob error codes into readable text; any
		            // other code leaves the message as "NULL".
		            switch(errorCode) {
		            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
		                message = "Internal Error";
		        	break;
		            case AdRequest.ERROR_CODE_INVALID_REQUEST:
		            	message = "Invalid Request";
		            	break;
		            case AdRequest.ERROR_CODE_NETWORK_ERROR:
		            	message = "Network Error";
		            	break;
		            case AdRequest.ERROR_CODE_NO_FILL:
		            	message = "No Fill";
		            	break;}
		            Log.d("AdMob", "banner onAdFailedToLoad " + message);
		        }

		    });

		 // end admob banner here..................................

    }

  
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
    /**
     * Maps the scenes "main", "mid", "last" and "quit" to the Chartboost locations "Main Menu",
     * "Game Screen", "Game Over" and "Quit". A cached Chartboost ad is shown; otherwise AdMob is
     * used, except for "quit", which shows nothing. Any other scene string does nothing. For
     * example, "mid" with no "Game Screen" ad cached calls showAdmobInterstital.
     */
    public static void showChartBoostInterstital(final String scene){
    	me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("Chartboost Interstial", "caching chartboost interstial here from java..........");	
				if (scene.equals("main")) {	
					if (Chartboost.hasInterstitial("Main Menu")) {
						Chartboost.showInterstitial("Main Menu");
				    } else {
						showAdmobInterstital();	
				    }				
				}else if (scene.equals("mid")) {	
					if (Chartboost.hasInterstitial("Game Screen")) {
						Chartboost.showInterstitial("Game Screen");
				    } else {
				    	showAdmobInterstital();
				    }				
				}else if (scene.equals("last")) {	
					if (Chartboost.hasInterstitial("Game Over")) {
						Chartboost.showInterstitial("Game Over");
				    } else {
				    	showAdmobInterstital();
				    }				
				}else if (scene.equals("quit")) {	
					if (Chartboost.hasInterstitial("Quit")) {
						Chartboost.showInterstitial("Quit");
				    }				
				}		
			}
		});
    }

    
    /**
     * The banner is shown only for the exact string "true"; any other value, such as "True" or
     * "false", hides it with GONE.
     */
    public static void setAdmobBannerVisibility(final String showAdmobBanner){
    	me.runOnUiThread(new Runnable() {
			@Override
			public void run() { 
				if(showAdmobBanner.equals("true")){
					adView.setVisibility(View.VISIBLE);
				}else{
					adView.setVisibility(View.GONE);
				}
			
			}
		});
    }
    /**
     * Posts to the UI thread and always calls show, even right after starting a fresh load.
     */
    public static void showAdmobInterstital(){
    	me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no ad loaded (say its load failed), a new load starts for the next call.
				if (!interstitial.isLoaded()) {
					interstitial.loadAd(new AdRequest.Builder().build());
				}
				interstitial.show();	
				Log.d("Admob Interstial", "Showing Admob interstial here from java..........");	
			}
		});
    }
	

	@Override
	protected void onStart() {
		super.onStart();

		// After Chartboost's own onStart, all four locations are cached so that every scene in
		// showChartBoostInterstital has a chance of a ready ad.
		Chartboost.onStart(this);

		// Cache the interstitial for every location
		Chartboost.cacheInterstitial("Main Menu");
		Chartboost.cacheInterstitial("Game Screen");
		Chartboost.cacheInterstitial("Game Over");
		Chartboost.cacheInterstitial("Quit");
	}
	@Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);
    }
    @Override
    protected void onStop() {
        super.onStop();		
		Chartboost.onStop(me);
    }
    @Override
    public void onPause() {
        super.onPause();
		Chartboost.onPause(this);
    }  
    @Override
    public void onDestroy() {
        super.onDestroy();
    	Chartboost.onDestroy(this);
    }
 
    /**
     * When Chartboost returns true it has handled the back press itself, so the activity's default
     * back handling is skipped.
     */
    @Override
    public void onBackPressed() {

    	  if (Chartboost.onBackPressed())
              return;
          else
              super.onBackPressed();
    }
    
    /**
     * Dialogs must be built on the UI thread, so the dialog work is posted there through the
     * stored activity.
     */
    public static void showExitDialog() {
    	me.runOnUiThread(new ExitDialogRunnable());
    }
 
}
