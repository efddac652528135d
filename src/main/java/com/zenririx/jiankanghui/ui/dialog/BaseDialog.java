/*
 * Wraps a ready-made Dialog in a DialogFragment so the fragment manager shows it and ties it to
 * the activity's lifecycle. showDialog stores a DialogProvider and sets the flag, onCreateDialog
 * asks that provider for the Dialog, and onCreate removes instances that arrive without a
 * provider.
 */
package com.zenririx.jiankanghui.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

public class BaseDialog extends DialogFragment {

    /**
     * Set only in showDialog and not kept in saved state.
     */
    DialogProvider provider;
    boolean hasProvider = false;

    public interface DialogProvider {
        Dialog provideDialog();
    }

    /**
     * A dialog that the fragment manager recreates (after a configuration change or a restore)
     * has no provider, so it shows nothing and removes itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (provider == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // showDialog sets the flag, so dialogs it shows are returned unchanged and keep their own
        // key listeners; without the flag the back key is blocked.
        if (hasProvider) {
            return provider.provideDialog();
        } else {
            return blockBackKey(provider.provideDialog());
        }
    }

    public static void showDialog(FragmentActivity fragmentActivity, DialogProvider dialogProvider) {
        BaseDialog dialog = new BaseDialog();
        dialog.hasProvider = true;
        dialog.provider = dialogProvider;
        // The fragment would otherwise make the dialog cancelable again when it shows it.
        dialog.setCancelable(false);

        // The fragment is built before this check, but nothing is shown for a missing or finishing
        // activity.
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            return;
        }
        // show commits a fragment transaction, which can throw, for example IllegalStateException
        // after the activity saved its state; the error is only printed.
        try {
            dialog.show(fragmentActivity.getSupportFragmentManager(), "dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes both the down and up events of BACK so the dialog cannot be closed with it; every
     * other key falls through to default handling.
     */
    public Dialog blockBackKey(final Dialog dialog) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

}
