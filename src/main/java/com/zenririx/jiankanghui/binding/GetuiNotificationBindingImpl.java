/*
 * Concrete binding for a notification layout whose root is followed by 51 views with ids. The
 * static table assigns each id a slot. The constructor lets mapBindings collect the views under a
 * given root into a 52-slot array, casts each slot to the type the parent declares, passes them
 * on, and tags the root with this binding. A single dirty bit, read and written under the instance
 * lock, marks a pending rebind from invalidateAll until executeBindings clears it.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenririx.jiankanghui.R;

public class GetuiNotificationBindingImpl extends GetuiNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, only the id table below drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root in slot 0. The last id takes slot 51,
        // which is why the array built in the constructor has 52 entries.
        sViewsWithIds.put(R.id.getui_notification_bg, 1);
        sViewsWithIds.put(R.id.getui_notification_icon, 2);
        sViewsWithIds.put(R.id.getui_notification_date, 3);
        sViewsWithIds.put(R.id.getui_notification_icon2, 4);
        sViewsWithIds.put(R.id.getui_notification_style1, 5);
        sViewsWithIds.put(R.id.getui_notification_style1_title, 6);
        sViewsWithIds.put(R.id.getui_notification_style1_content, 7);
        sViewsWithIds.put(R.id.getui_notification_style2, 8);
        sViewsWithIds.put(R.id.getui_notification__style2_title, 9);
        sViewsWithIds.put(R.id.getui_notification_style3, 10);
        sViewsWithIds.put(R.id.getui_notification_style3_content, 11);
        sViewsWithIds.put(R.id.getui_notification_style4, 12);
        sViewsWithIds.put(R.id.getui_notification_download_content, 13);
        sViewsWithIds.put(R.id.getui_notification_download_progressbar, 14);
        sViewsWithIds.put(R.id.getui_bigview_expanded, 15);
        sViewsWithIds.put(R.id.getui_bigview_banner, 16);
        // Slots 17 through 25 are the heads-up views, reached through fields such as
        // notificationHeadsup (17) and titleHeadsup (21).
        sViewsWithIds.put(R.id.getui_notification_headsup, 17);
        sViewsWithIds.put(R.id.getui_headsup_banner, 18);
        sViewsWithIds.put(R.id.getui_big_imageView_headsup2, 19);
        sViewsWithIds.put(R.id.getui_icon_headsup, 20);
        sViewsWithIds.put(R.id.getui_title_headsup, 21);
        sViewsWithIds.put(R.id.getui_time_headsup, 22);
        sViewsWithIds.put(R.id.getui_message_headsup, 23);
        sViewsWithIds.put(R.id.getui_big_imageView_headsup, 24);
        sViewsWithIds.put(R.id.getui_big_text_headsup, 25);
        sViewsWithIds.put(R.id.getui_big_default_Content, 26);
        sViewsWithIds.put(R.id.getui_big_defaultView, 27);
        sViewsWithIds.put(R.id.getui_big_notification_icon, 28);
        sViewsWithIds.put(R.id.getui_big_notification_date, 29);
        sViewsWithIds.put(R.id.getui_big_notification_icon2, 30);
        sViewsWithIds.put(R.id.getui_big_notification, 31);
        sViewsWithIds.put(R.id.getui_big_notification_title, 32);
        sViewsWithIds.put(R.id.getui_big_notification_title_center, 33);
        sViewsWithIds.put(R.id.getui_big_notification_content, 34);
        sViewsWithIds.put(R.id.getui_big_bigview_defaultView, 35);
        sViewsWithIds.put(R.id.getui_big_bigtext_defaultView, 36);
        // Slots 37 through 51 feed the fields whose names carry the L marker, from
        // notificationLLayout at 37 to notificationLRightIcon at 51.
        sViewsWithIds.put(R.id.getui_notification_l_layout, 37);
        sViewsWithIds.put(R.id.getui_notification_L_icon, 38);
        sViewsWithIds.put(R.id.getui_notification_download_L, 39);
        sViewsWithIds.put(R.id.getui_notification_download_title_L, 40);
        sViewsWithIds.put(R.id.getui_notification_download_progressBar_L, 41);
        sViewsWithIds.put(R.id.getui_notification_L_line1, 42);
        sViewsWithIds.put(R.id.getui_notification_download_content_L, 43);
        sViewsWithIds.put(R.id.getui_notification_download_info_L, 44);
        sViewsWithIds.put(R.id.getui_notification_L, 45);
        sViewsWithIds.put(R.id.getui_notification_L_line2, 46);
        sViewsWithIds.put(R.id.getui_notification_title_L, 47);
        sViewsWithIds.put(R.id.getui_notification_L_time, 48);
        sViewsWithIds.put(R.id.getui_notification_L_line3, 49);
        sViewsWithIds.put(R.id.getui_notification_L_context, 50);
        sViewsWithIds.put(R.id.getui_notification_L_right_icon, 51);
    }

    /**
     * A root that lacks one of these ids leaves that slot null, and the casts below pass the null
     * through to the matching field.
     */
    public GetuiNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private GetuiNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first
        // argument is slot 36 for bigBigtextDefaultView, and the root in slot 0 arrives third from
        // last as rootLayout. A view whose type differs from its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // rootLayout is the root itself, so its data-binding tag is cleared before setRootTag
        // stores this binding on the root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with all bits set; the invalidateAll call in the constructor, which runs after this
     * initializer, narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
