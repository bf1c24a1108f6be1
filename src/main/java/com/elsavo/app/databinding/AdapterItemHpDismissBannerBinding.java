/*
 * Wraps an inflated dismiss-banner row so callers reach its five child views as typed final
 * fields. The public constructor has mapBindings walk the view tree once into a six-slot array,
 * placing each view by the static id table. The private constructor casts slots 1 to 5 into the
 * fields and tags the root. inflate goes through DataBindingUtil, which builds the binding for the
 * layout id.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/adapter_item_hp_dismiss_banner (a banner the user can dismiss), as its mapper constructs it: the
 * card with its heading, subheading, image and bell button (slot 0 is the root); no variables, nothing bound.
 */
public class AdapterItemHpDismissBannerBinding extends EmptyBindingBase {
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view id to array slot; each slot must match a cast in the private constructor, so
        // adding a view needs an entry, a larger count and a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.heading_hitv, 2);
        sViewsWithIds.put(R.id.sub_heading_hitv, 3);
        sViewsWithIds.put(R.id.boag_image, 4);
        sViewsWithIds.put(R.id.bell_image, 5);
    }

    public final MaterialCardView card;
    public final HPIconTextView headingHitv;
    public final HPIconTextView subHeadingHitv;
    public final ImageView boagImage;
    public final ImageView bellImage;

    public AdapterItemHpDismissBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Six is the root slot plus five ids; null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdapterItemHpDismissBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, VERSION);
        // A view of another class at that id throws ClassCastException here.
        this.card = (MaterialCardView) bindings[1];
        this.headingHitv = (HPIconTextView) bindings[2];
        this.subHeadingHitv = (HPIconTextView) bindings[3];
        this.boagImage = (ImageView) bindings[4];
        this.bellImage = (ImageView) bindings[5];
        // The root is tagged only after every field is set.
        setRootTag(root);
    }

    public static AdapterItemHpDismissBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_item_hp_dismiss_banner, parent, attachToParent);
    }
}
