/*
 * Exposes the details dialog layout's container, title and description views and inflates that
 * layout into a new binding without a parent.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

public abstract class DetailsDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView desc;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView title;

    /**
     * Subclasses must pass the description, the container and the title in that order; each is
     * stored in its final field.
     */
    protected DetailsDialogBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView desc
            , RelativeLayout container
            , TextView title
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.desc = desc;
        this.container = container;
        this.title = title;
    }

    @NonNull
    public static DetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the returned root view is detached and
        // the caller must add it to a dialog or container.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_details, null, false, bindingComponent);
    }
}
