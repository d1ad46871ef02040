/*
 * Handles the exit dialog's Exit button by finishing the game activity and then ending the whole
 * process.
 */
package com.hb.supermarketgirl;

import android.content.DialogInterface;

class ExitOkListener implements DialogInterface.OnClickListener{

	@Override
	public void onClick(DialogInterface dialog,int id) {
		SuperMarketGirl_HB.me.finish();
		System.exit(0);
	  }
}
