package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed views of the header layout that ActivityMainBinding includes as its header.
 */
public abstract class MainHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutUs;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountTip;

    @NonNull
    public final TextView collection;

    @NonNull
    public final CircleImageView headIcon;

    @NonNull
    public final TextView mainPerson;

    @NonNull
    public final ImageView vipIcon;

    /**
     * Parameters follow alphabetical field names. Subclasses must supply the views in exactly this
     * order.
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
        this.aboutUs = aboutUs;
        this.accountName = accountName;
        this.accountTip = accountTip;
        this.collection = collection;
        this.headIcon = headIcon;
        this.mainPerson = mainPerson;
        this.vipIcon = vipIcon;
    }
}
