/*
 * Builds a full-screen, non-cancelable dialog with a title and a message, hands it to BaseDialog
 * to show, and returns it; pressing any key closes it.
 */
package com.zenririx.jiankanghui.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.DetailsDialogBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.utils.ActivityUtils;

public class MessageDialog {

    /**
     * Identity function used as the DialogProvider body, so BaseDialog receives this exact Dialog
     * instance.
     */
    private static Dialog keepDialog(Dialog dialog){
        return dialog;
    }

    public static Dialog createDialog(final FrameActivity activity, String title, String information) {
        final Dialog dialog = new Dialog(activity, R.style.DefaultDialog);
        DetailsDialogBinding binding = DetailsDialogBinding.inflate(activity.getLayoutInflater());
        binding.title.setText(title);
        binding.desc.setText(information);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        BaseDialog.showDialog(activity, () -> keepDialog(dialog));
        // BaseDialog.showDialog uses DialogFragment.show, which commits asynchronously, so these
        // window size changes are applied before the fragment displays the dialog.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ActivityUtils.getScreenWidth(activity);
        params.height = ActivityUtils.getScreenHeight(activity);
        dialog.getWindow().setAttributes(params);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN dismisses and is consumed; the matching ACTION_UP returns
                // false. This lets any key press, including BACK, close the dialog despite
                // setCancelable(false).
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }
}
