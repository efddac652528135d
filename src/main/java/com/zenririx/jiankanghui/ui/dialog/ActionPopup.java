/*
 * Shows a small popup next to a view with a confirm button, labelled either for removing a
 * favorite or for deleting, and a cancel button. showDeleteMenu and showFavoriteMenu only choose
 * the label type for showMenu. showMenu inflates the layout, measures it to place the popup, and
 * wires both buttons to dismiss it; only the confirm button then runs the caller's ActionCallback.
 */
package com.zenririx.jiankanghui.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenririx.jiankanghui.binding.PopWindowDeleteBinding;

public class ActionPopup {

    public static PopupWindow showDeleteMenu(Activity context, View anchor, ActionCallback callback) {
        return showMenu(context, anchor, 1, callback);
    }

    public static PopupWindow showFavoriteMenu(Activity context, View anchor, ActionCallback callback) {
        return showMenu(context, anchor, 0, callback);
    }

    public static PopupWindow showMenu(Activity context, View anchor, int menuItemType, ActionCallback callback) {
        // The last argument makes the popup focusable, so it receives key events such as BACK
        // while open.
        final PopupWindow popupWindow = new PopupWindow(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final PopWindowDeleteBinding binding = PopWindowDeleteBinding.inflate(context.getLayoutInflater());
        // Any type other than 0 or 1 keeps the label from the layout.
        if (menuItemType == 0) {
            binding.confirm.setText("取消收藏");
        } else if (menuItemType == 1) {
            binding.confirm.setText("删除");
        }
        binding.confirm.setOnClickListener(view -> dismissAndRun(popupWindow, callback, view));
        // UNSPECIFIED specs let the root report its natural size, which a WRAP_CONTENT popup does
        // not know before it is shown.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.getRoot().measure(w, h);
        final int paddingTop = binding.getRoot().getMeasuredHeight();
        final int paddingLeft = binding.getRoot().getMeasuredWidth();
        binding.cancel.setOnClickListener(view -> dismissWindow(popupWindow, view));
        // 设置弹窗内容
        popupWindow.setContentView(binding.getRoot());
        // 设置背景，就是在popmenu之外点击其他部分，是否消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        anchor.measure(w, h);
        final int height = binding.getRoot().getMeasuredHeight();
        final int width = binding.getRoot().getMeasuredWidth();
        // Both pairs of sizes come from measuring the same root, so for a 200×80 popup the x
        // offset is 100 − 100 = 0 and the y offset −40 − 40 = −80, lifting the popup by its own
        // height from its spot below the anchor.
        popupWindow.showAsDropDown(anchor, width / 2 - paddingLeft / 2, -height / 2 - paddingTop / 2);
        return popupWindow;
    }

    private static void dismissAndRun(PopupWindow popupWindow, ActionCallback callback, View view) {
        popupWindow.dismiss();
        callback.click();
    }

    private static void dismissWindow(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public interface ActionCallback {
        void click();
    }
}
