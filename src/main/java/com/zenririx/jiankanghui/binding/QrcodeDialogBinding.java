/*
 * Exposes the QR code dialog layout's image and caption views and inflates that layout into a new
 * binding with no parent.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public abstract class QrcodeDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final TextView caption;

    /**
     * Subclasses must pass the image before the caption, matching the parameter order.
     */
    protected QrcodeDialogBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView qrCode
            , TextView caption
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.qrCode = qrCode;
        this.caption = caption;
    }

    @NonNull
    public static QrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component held by DataBindingUtil, which may be null if none
        // has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the caller gets a detached root view and has to
        // place it in its dialog.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_qrcode, null, false, bindingComponent);
    }
}
