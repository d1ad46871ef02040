/*
 * Handles the exit dialog's Not Now button by cancelling the dialog, so the game keeps running.
 */
package com.hb.supermarketgirl;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener{
	  @Override
	  public void onClick(DialogInterface dialog,int id) {
		dialog.cancel();
	  }
}
