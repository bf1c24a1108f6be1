/*
 * Builds the add-to-cart binding in one walk over the view tree. A static table maps each wanted
 * id to a slot, mapBindings fills an array of views by slot, and a private constructor copies the
 * slots into final fields. inflate goes through inflateInternal with no binding component, so the
 * same path runs whether the view is inflated here or bound from an existing tree.
 */
package com.elsavo.app.hpuikit.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/layout_hp_add_to_cart_v3, the add-to-cart button HPAddToCartViewV3 inflates: the button, the
 * progress overlay and their container. It declares no variables.
 */
public class LayoutHpAddToCartV3Binding extends EmptyBindingBase {
    /**
     * Keys are view ids and values are slot indexes in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_group, 1);
        sViewsWithIds.put(R.id.add_btn, 2);
        sViewsWithIds.put(R.id.animating_view, 3);
    }

    public final ConstraintLayout viewGroup;
    public final HPIconTextView addBtn;
    public final View animatingView;

    public LayoutHpAddToCartV3Binding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots because the highest index used is 3. This class never reads
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutHpAddToCartV3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, VERSION);
        // Slot 1 holds whichever view carries R.id.view_group. A slot that stays empty gives a
        // null field, because casting null does not throw.
        viewGroup = (ConstraintLayout) bindings[1];
        addBtn = (HPIconTextView) bindings[2];
        animatingView = (View) bindings[3];
        setRootTag(root);
    }

    public static LayoutHpAddToCartV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_hp_add_to_cart_v3, root, attachToRoot, null);
    }
}
