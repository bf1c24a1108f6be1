/*
 * Binds a product listing card that includes a shimmer placeholder layout. mapBindings fills a
 * 58-slot array: slot 0 is the root, slot 1 a LinearLayout hosting the include, slot 2 the
 * included layout's own ProductShimmerItemBinding, and slots 3 to 57 come from VIEW_IDS. The
 * private constructor passes 47 views to the base binding, casts nine into locals, and adopts the
 * shimmer binding as a child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding and forward to productShimmer, while no variable or
 * field is ever bound.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.services.partner.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProductListingItemBinding
        extends ProductListingItemBindingBase {

    /**
     * Describes the include: setIncludes(1, ...) says the view at slot 1 contains the shimmer
     * layout, whose binding goes into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Child binding for the included shimmer layout; assigned once in the constructor from slot 2.
     */
    public final ProductShimmerItemBinding productShimmer;

    /**
     * Tracks only this binding; the child keeps its own flag, which hasPendingBindings checks
     * separately.
     */
    public long mDirtyFlags = -1L;

    static {
        // Sized to the same 58 slots as the mapBindings array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(58);
        String[] ss = {"adapter_item_hp_listing_product_shimmer"};
        INCLUDES.setIncludes(1, ss, new int[]{2},
                new int[]{R.layout.adapter_item_hp_listing_product_shimmer});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.parent_cl, 3);
        VIEW_IDS.put(R.id.card_header_bg_hpiv, 4);
        VIEW_IDS.put(R.id.card_header_text_hitv, 5);
        VIEW_IDS.put(R.id.mcv_top_view, 6);
        VIEW_IDS.put(R.id.delivery_description_hpiv, 7);
        VIEW_IDS.put(R.id.delivery_description_hitv, 8);
        VIEW_IDS.put(R.id.delivery_cta_hpiv, 9);
        VIEW_IDS.put(R.id.reference_view, 10);
        VIEW_IDS.put(R.id.mcv_bottom_view, 11);
        VIEW_IDS.put(R.id.offer_description_llc, 12);
        VIEW_IDS.put(R.id.offer_description_icon_hpiv, 13);
        VIEW_IDS.put(R.id.offer_description_hitv, 14);
        VIEW_IDS.put(R.id.composite_cta_hitv, 15);
        VIEW_IDS.put(R.id.mcv_middle_container, 16);
        VIEW_IDS.put(R.id.content_cl, 17);
        VIEW_IDS.put(R.id.click_view, 18);
        VIEW_IDS.put(R.id.product_name_htv, 19);
        VIEW_IDS.put(R.id.quantity_display_value_hitv, 20);
        VIEW_IDS.put(R.id.offer_exclusion_text_hitv, 21);
        VIEW_IDS.put(R.id.container_attribute, 22);
        VIEW_IDS.put(R.id.best_seller_cl, 23);
        VIEW_IDS.put(R.id.best_seller_hitv, 24);
        VIEW_IDS.put(R.id.best_seller_tag_image, 25);
        VIEW_IDS.put(R.id.text_flipper_vf, 26);
        VIEW_IDS.put(R.id.ctl_right_tag, 27);
        VIEW_IDS.put(R.id.right_tag_hitv, 28);
        VIEW_IDS.put(R.id.product_hiv, 29);
        VIEW_IDS.put(R.id.add_ztv, 30);
        VIEW_IDS.put(R.id.add_to_my_list_hpmv, 31);
        VIEW_IDS.put(R.id.new_unit_price_htv, 32);
        VIEW_IDS.put(R.id.price_subheading_hitv, 33);
        VIEW_IDS.put(R.id.old_unit_price_htv, 34);
        VIEW_IDS.put(R.id.offer_container, 35);
        VIEW_IDS.put(R.id.offer_hitv, 36);
        VIEW_IDS.put(R.id.offer_cta_hitv, 37);
        VIEW_IDS.put(R.id.separator_view, 38);
        VIEW_IDS.put(R.id.offer_hitv_2, 39);
        VIEW_IDS.put(R.id.offer_cta_hitv_2, 40);
        VIEW_IDS.put(R.id.super_saver_offer_tag_hitv, 41);
        VIEW_IDS.put(R.id.super_saver_offer_llc, 42);
        VIEW_IDS.put(R.id.super_saver_offer_hitv, 43);
        VIEW_IDS.put(R.id.super_saver_offer_cta_hitv, 44);
        VIEW_IDS.put(R.id.bottom_space, 45);
        VIEW_IDS.put(R.id.upper_view_barrier, 46);
        VIEW_IDS.put(R.id.separator1, 47);
        VIEW_IDS.put(R.id.space, 48);
        VIEW_IDS.put(R.id.stepper, 49);
        VIEW_IDS.put(R.id.moq_hitv, 50);
        VIEW_IDS.put(R.id.view_similar_cl, 51);
        VIEW_IDS.put(R.id.view_similar_hitv, 52);
        VIEW_IDS.put(R.id.customise_cl, 53);
        VIEW_IDS.put(R.id.customise_hitv, 54);
        VIEW_IDS.put(R.id.padding_view_barrier, 55);
        VIEW_IDS.put(R.id.padding_view_middle_card, 56);
        VIEW_IDS.put(R.id.shimmer_sfl, 57);
    }

    /**
     * Inflates adapter_item_hp_listing_product_v2 through DataBindingUtil, which builds the
     * binding for that layout; the result type is inferred from the return, so the layout must map
     * to this class or a ClassCastException follows.
     */
    public static ProductListingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_item_hp_listing_product_v2, parent, attachToParent);
    }

    public ProductListingItemBinding(DataBindingComponent component, View root) {
        // 58 covers the root, the include host and its child binding in slots 0 to 2, and the 55
        // ids in slots 3 to 57.
        this(component, root, mapBindings(component, root, 58, INCLUDES, VIEW_IDS));
    }

    /**
     * Casts follow the base's parameter order, not slot order; e.g. add_to_my_list_hpmv maps to
     * 31, and bindings[31] is the first argument, an HPMediaView.
     */
    private ProductListingItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (HPMediaView) bindings[31],
                (ZTextView) bindings[30],
                (ConstraintLayout) bindings[23],
                (HPIconTextView) bindings[24],
                (HPImageView) bindings[25],
                (HPImageView) bindings[4],
                (HPIconTextView) bindings[5],
                (View) bindings[18],
                (HPIconTextView) bindings[15],
                (LinearLayoutCompat) bindings[22],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[27],
                (HPIconTextView) bindings[54],
                (HPImageView) bindings[9],
                (HPIconTextView) bindings[8],
                (HPImageView) bindings[7],
                (MaterialCardView) bindings[11],
                (MaterialCardView) bindings[6],
                (HPTextView) bindings[50],
                (HPTextView) bindings[32],
                (ConstraintLayout) bindings[35],
                (HPIconTextView) bindings[37],
                (HPIconTextView) bindings[40],
                (HPIconTextView) bindings[14],
                (HPImageView) bindings[13],
                (LinearLayoutCompat) bindings[12],
                (HPIconTextView) bindings[21],
                (HPIconTextView) bindings[36],
                (HPIconTextView) bindings[39],
                (HPTextView) bindings[34],
                (ConstraintLayout) bindings[3],
                (HPTextView) bindings[33],
                (HPImageView) bindings[29],
                (HPTextView) bindings[19],
                (HPIconTextView) bindings[20],
                (View) bindings[10],
                (HPIconTextView) bindings[28],
                (View) bindings[38],
                (ShimmerFrameLayout) bindings[57],
                (HPStepperView) bindings[49],
                (HPIconTextView) bindings[44],
                (HPIconTextView) bindings[43],
                (LinearLayoutCompat) bindings[42],
                (HPIconTextView) bindings[41],
                (ViewFlipper) bindings[26],
                (HPIconTextView) bindings[52]);
        // views the base binding does not keep
        View bottomSpace = (View) bindings[45];
        // These casts only check each view's class; a mismatch throws ClassCastException while the
        // binding is built.
        ConstraintLayout customiseCl = (ConstraintLayout) bindings[53];
        MaterialCardView mcvMiddleContainer = (MaterialCardView) bindings[16];
        Barrier paddingViewBarrier = (Barrier) bindings[55];
        View paddingViewMiddleCard = (View) bindings[56];
        View separator1 = (View) bindings[47];
        Space space = (Space) bindings[48];
        Barrier upperViewBarrier = (Barrier) bindings[46];
        ConstraintLayout viewSimilarCl = (ConstraintLayout) bindings[51];

        // Both the root and the include host at slot 1 have their tags cleared once mapBindings
        // has used them.
        rootCl.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        productShimmer = (ProductShimmerItemBinding) bindings[2];
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(productShimmer);
        setRootTag(root);
        // Runs only after productShimmer is assigned, which matters because invalidateAll calls
        // into it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock since a 64-bit write is not atomic in Java and
        // executeBindings may clear it concurrently.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so one rebind pass refreshes both; its own requestRebind
        // is forwarded here through the container link.
        productShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing this lock, so this binding's lock is not held while the child
        // takes its own.
        if (productShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing; there is no variable to forward to the child either.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        productShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(productShimmer);
    }
}
