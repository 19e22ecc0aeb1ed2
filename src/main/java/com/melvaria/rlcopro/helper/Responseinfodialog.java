/*
 * Builds a modal status dialog but does not show it: a centered bold STATUS heading in a fixed
 * color above the message, which is centered on a card background in the caller's color, with a
 * single OK button. The caller must call show() on the returned dialog.
 */
package com.melvaria.rlcopro.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvaria.rlcopro.R;

public class Responseinfodialog {
    public static AlertDialog alertshow(Context context,String msg,int col){
        AlertDialog dial = new AlertDialog.Builder(context, R.style.MyAlertTheme).create();

            /* To set Title to a dialog*/
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#FF009688"));
        title.setTextSize(20);
        title.setPadding(10,10,10,70);
        title.setText (Html.fromHtml("<b>STATUS</b>"));
        title.setGravity(Gravity.CENTER);
        dial.setCustomTitle(title);

        TextView tx =  new TextView(context);
        tx.setTextColor(col);
        tx.setTextSize(20);
        tx.setBackgroundResource(R.drawable.card);
        tx.setPadding(10,70,10,70);
        tx.setText(msg);
        tx.setGravity(Gravity.CENTER);
        dial.setView(tx);
        // With cancelling off, the back key cannot close the dialog, so OK is the only way out.
        dial.setCancelable(false);
        dial.setButton(AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return dial;
    }
}
