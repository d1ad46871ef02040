/*
 * Builds and shows an exit confirmation dialog for the game activity. Because setCancelable(false)
 * blocks dismissal by the back key or an outside tap, the player must choose Exit (ExitOkListener)
 * or Not Now (ExitCancelListener). It uses the static activity reference, so it needs onCreate to
 * have run, and showExitDialog posts it to the UI thread.
 */
package com.hb.supermarketgirl;

import android.app.AlertDialog;

class ExitDialogRunnable implements Runnable{
 
	@Override
	public void run() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SuperMarketGirl_HB.me);
	
		// set title
		alertDialogBuilder.setTitle("SuperMarketGirl");
 
	// set dialog message
		alertDialogBuilder.setMessage("Are you sure you want to exit!").setCancelable(false);
		alertDialogBuilder.setPositiveButton("Exit",new ExitOkListener());
	 	alertDialogBuilder.setNegativeButton("Not Now",new ExitCancelListener());
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
	 
		// show it
		alertDialog.show();		
	}

}
