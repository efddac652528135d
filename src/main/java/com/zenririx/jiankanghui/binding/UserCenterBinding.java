/*
 * Holds the user-centre screen's views as public final fields, so a concrete binding passes them
 * in once and callers reach them without findViewById. The constructor forwards localFieldCount,
 * the number of observed fields, to ViewDataBinding before storing the nine views. The concrete
 * subclass decides that count and which slot fills each parameter.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Typed views of R.layout.activity_center. email is the focusable account block holding the
 * avatar, nickname, VIP badge and status; the four item views are tiles beside it.
 */
public abstract class UserCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView avatarEdit;

    @NonNull
    public final LinearLayout email;

    @NonNull
    public final TextView itemAddress;

    @NonNull
    public final TextView itemEmail;

    @NonNull
    public final TextView itemGender;

    @NonNull
    public final TextView itemPhone;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView userName;

    protected UserCenterBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ImageView avatar
            , ImageView avatarEdit
            , LinearLayout email
            , TextView itemAddress
            , TextView itemEmail
            , TextView itemGender
            , TextView itemPhone
            , TextView phone
            , TextView userName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
        this.avatarEdit = avatarEdit;
        this.email = email;
        this.itemAddress = itemAddress;
        this.itemEmail = itemEmail;
        this.itemGender = itemGender;
        this.itemPhone = itemPhone;
        this.phone = phone;
        this.userName = userName;
    }
}
