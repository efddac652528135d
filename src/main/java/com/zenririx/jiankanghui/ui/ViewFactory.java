/*
 * Inflater factory that creates views from a tag name through LayoutInflater.createView. Both
 * Factory2 entry points go to createView and ignore the parent view. A tag without a dot gets a
 * framework package prefix, while a dotted tag is used as the full class name. Any exception while
 * building the view is swallowed and null is returned, and a null result lets the inflater create
 * the view in its own way.
 */
package com.zenririx.jiankanghui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import java.util.HashMap;
import java.util.Map;

public class ViewFactory implements LayoutInflater.Factory2 {

    private Map<String, Integer> nameToIdCache = new HashMap<>();
    private SessionStore sessionStore;

    public ViewFactory(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return createView(context, name, attrs);
    }

    // Unqualified tags are resolved against the framework view, widget and webkit packages
    private View createView(Context context, String name, AttributeSet attrs) {
        View view = null;
        try {
            // A dot marks a fully qualified class name, such as a support-library widget; a bare
            // name like TextView needs a package prefix before createView can load it.
            if (!name.contains(".")) {
                // Only the bare tag View is tried in android.view.; every other bare name starts
                // at android.widget.
                if ("View".equals(name)) {
                    view = LayoutInflater.from(context).createView(name, "android.view.", attrs);
                }
                if (view == null) {
                    view = LayoutInflater.from(context).createView(name, "android.widget.", attrs);
                }
                if (view == null) {
                    view = LayoutInflater.from(context).createView(name, "android.webkit.", attrs);
                }
            } else {
                // A null prefix makes createView use the tag itself as the class name.
                view = LayoutInflater.from(context).createView(name, null, attrs);
            }
        } catch (Exception ignored) {
        }
        // Stays null when creation threw, so the caller must treat null as declining the tag.
        return view;
    }
}
