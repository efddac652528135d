// Stand-in for the data-binding runtime (com.android.databinding:library, not served): the base of
// every binding class. It finds a layout's views for the hand-kept *BindingImpl classes
// (mapBindings) and runs their rebinds. No binding has variables, so rebinds run at once, on the
// calling thread.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private final View root;

    /**
     * The binding that includes this one; it runs this binding's rebinds with its own.
     */
    private ViewDataBinding containingBinding;

    /**
     * bindingComponent and localFieldCount are ignored here; the library keeps the component and
     * sizes its observable-field listeners from localFieldCount.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /**
     * Ties the root view to this binding.
     */
    protected void setRootTag(View view) {
        // This overwrites the view's plain tag; the library, from API 14, keeps the binding under
        // the keyed tag R.id.dataBinding and leaves the plain tag alone.
        view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * Runs an included binding's pending bindings within the including binding's pass.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Collects the views of a layout into numBindings slots: the root goes into slot 0 when its tag
     * is "layout/<name>_0", a view whose id is in viewIds into the slot given there (pre-order, the
     * first match wins), and each layout named in includes, found as a direct child of the view in
     * its parent slot by its own root tag, is bound into its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewIds) {
        Object[] bindings = new Object[numBindings];
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout") && ((String) tag).endsWith("_0")) {
            bindings[0] = root;
        }
        mapBindings(bindingComponent, root, bindings, includes, viewIds);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewIds) {
        // Only ids place non-root views in this stub; the library also puts views tagged binding_N
        // into slot N, which stay null here.
        if (viewIds != null && view.getId() != View.NO_ID) {
            int slot = viewIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bindInclude(bindingComponent, group, child, bindings, includes)) {
                mapBindings(bindingComponent, child, bindings, includes, viewIds);
            }
        }
    }

    /**
     * Binds child into its slot when it is the root of a layout included under parent; its own
     * views are then left to that binding.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, ViewGroup parent, View child,
                                       Object[] bindings, IncludedLayouts includes) {
        if (includes == null || !(child.getTag() instanceof String)) {
            return false;
        }
        String tag = (String) child.getTag();
        for (int parentSlot = 0; parentSlot < includes.layouts.length; parentSlot++) {
            if (includes.layouts[parentSlot] == null || bindings[parentSlot] != parent) {
                continue;
            }
            for (int i = 0; i < includes.layouts[parentSlot].length; i++) {
                int slot = includes.indexes[parentSlot][i];
                if (bindings[slot] == null && tag.equals("layout/" + includes.layouts[parentSlot][i] + "_0")) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentSlot][i]);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The layouts included by a layout, by the slot of the view they sit in.
     */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * The views of slot parentSlot include the layouts named in names; each is bound into the
         * slot at the same position of slots, from the layout id at that position of layoutIds.
         */
        public void setIncludes(int parentSlot, String[] names, int[] slots, int[] layoutIds) {
            this.layouts[parentSlot] = names;
            this.indexes[parentSlot] = slots;
            this.layoutIds[parentSlot] = layoutIds;
        }
    }
}
