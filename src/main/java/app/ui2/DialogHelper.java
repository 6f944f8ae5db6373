/*
 * Builds and shows non-cancelable alert dialogs. showMessage and showDialog turn string resource
 * ids into text and call buildDialog. After showing, buildDialog hides the platform title divider
 * and centers the message, and it centers the title only when no custom icon is given.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlevik.axon.devicemanager.R;

public class DialogHelper {

    public static void showMessage(Context context, String message, DialogInterface.OnClickListener onClick) {
    	// Passing -1 for the icon and for the negative resource gives a dialog with only an OK
    	// button, and that button appears only if onClick is not null.
    	showDialog(context, null, message, -1, R.string.ok_btn, onClick, -1, null);
    }
    
    public static void showDialog(Context context, String title, String message, int icon, int positiveNameRes, DialogInterface.OnClickListener onPositive, int negativeNameRes, DialogInterface.OnClickListener onNegative) {
    	
		// Only a positive id is treated as a resource; 0 or -1 becomes null text, and buildDialog
		// then leaves that button off.
		String positiveButtonText = positiveNameRes > 0 ? context.getString(positiveNameRes) : null;
		String negativeButtonText = negativeNameRes > 0 ? context.getString(negativeNameRes) : null;
		
		buildDialog(context, title, message, icon, positiveButtonText, onPositive, negativeButtonText, onNegative);
    }

    public static void buildDialog(Context context, String title, String message, int icon, String positiveButtonText, DialogInterface.OnClickListener onPositive, String negativeButtonText, DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The alert icon is the default, and it is replaced only when a positive icon id is given.
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        if (!StringUtils.isEmpty(title)) {
        	builder.setTitle(title);
        }
        if (icon > 0) {
    		builder.setIcon(icon);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        // A button is added only when it has both non-empty text and a listener. Because the
        // dialog is not cancelable, only its buttons can close it.
        if (!TextUtils.isEmpty(positiveButtonText) && onPositive != null) {
    		builder.setPositiveButton(positiveButtonText, onPositive);
        }
        if (!TextUtils.isEmpty(negativeButtonText) && onNegative != null) {
    		builder.setNegativeButton(negativeButtonText, onNegative);
        }
        AlertDialog alert = builder.create();
        // The view lookups below come after show(), when the dialog's content views have been
        // installed.
        alert.show();

        // Hide the title divider.
        int dividerId = context.getResources().getIdentifier("titleDivider", "id", "android");
        // The divider and title ids are looked up by name in the android package at run time; when
        // no view is found, that step is skipped.
        View divider = alert.findViewById(dividerId);
        if (divider != null) {
            divider.setVisibility(View.INVISIBLE);
        }

        // Center message
        TextView messageCenter = (TextView) alert.findViewById(android.R.id.message);
        if (messageCenter != null) {
            messageCenter.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // The title is centered only without a custom icon, so a given icon keeps its place beside
        // the title.
        if (icon <= 0){
            int titleId = context.getResources().getIdentifier("alertTitle", "id", "android");
            TextView titleCenter = (TextView) alert.findViewById(titleId);
            if (titleCenter != null) {
                titleCenter.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }
    }
}
