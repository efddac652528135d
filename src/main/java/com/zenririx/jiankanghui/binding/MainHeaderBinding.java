/*
 * Holds typed references to the seven views of the main header. Each constructor parameter is
 * copied into the field at the same position even though the names differ, for example accountTip
 * into vipStatusText.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MainHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutButton;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView vipStatusText;

    @NonNull
    public final TextView collectionButton;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView centerButton;

    @NonNull
    public final ImageView vipBadge;

    /**
     * Parameters follow the alphabetical order of the layout ids. Subclasses must supply the views
     * in exactly this order.
     */
    protected MainHeaderBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView aboutUs
            , TextView accountName
            , TextView accountTip
            , TextView collection
            , CircleImageView headIcon
            , TextView mainPerson
            , ImageView vipIcon
    ) {
        super(bindingComponent, root_, localFieldCount);
        // Assignment goes by position, e.g. headIcon into avatarImage and vipIcon into vipBadge;
        // swapping two of the TextView lines would still compile but would bind the wrong views.
        this.aboutButton = aboutUs;
        this.nicknameText = accountName;
        this.vipStatusText = accountTip;
        this.collectionButton = collection;
        this.avatarImage = headIcon;
        this.centerButton = mainPerson;
        this.vipBadge = vipIcon;
    }
}
