/*
 * Shows a non-cancelable dialog holding a QR code image generated from content, with a caption
 * chosen by type; tapping the code closes it, and the Dialog is returned so callers can dismiss
 * it.
 */
package com.zenririx.jiankanghui.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.zenririx.jiankanghui.R;
import com.zenririx.jiankanghui.binding.QrcodeDialogBinding;
import com.zenririx.jiankanghui.frame.FrameActivity;
import com.zenririx.jiankanghui.utils.QrCodeUtils;

public class QrCodeDialog {

    private static Dialog keepDialog(Dialog dialog){
        return dialog;
    }

    public static Dialog create(final FrameActivity activity,  int type, String content) {
        final Dialog dialog = new Dialog(activity, R.style.DefaultDialog);
        QrcodeDialogBinding binding = QrcodeDialogBinding.inflate(activity.getLayoutInflater());
        binding.qrCode.setImageBitmap(QrCodeUtils.createQrCode(content));
        binding.qrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only types 0 and 1 set a caption; other values keep the layout's own text.
        if(type == 0){
            binding.caption.setText("扫码登陆");
        }else if(type == 1){
            binding.caption.setText("扫码开通/续费");
        }
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Showing goes through BaseDialog, which returns this dialog unchanged.
        BaseDialog.showDialog(activity, () -> keepDialog(dialog));
        return dialog;
    }
}
