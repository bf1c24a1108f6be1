/*
 * Binds a large product screen layout of 64 identified views that has no data variables or
 * observable fields. A static table assigns every id a slot, mapBindings walks the view tree under
 * the root to fill a 65-slot array, and the private constructor casts selected slots into the
 * superclass's fields in its parameter order. After construction the root is tagged with this
 * binding and a rebind is requested. Rebinding only clears the dirty flag, so every view's content
 * is set by other code through the exposed fields.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class ProductDetailBinding extends FragmentProductDetailsBinding {

    /**
     * Key is a view id and value its slot in the array mapBindings returns; values run 1 to 64
     * without gaps, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_cl, 1);
        sViewsWithIds.put(R.id.back_hiv, 2);
        sViewsWithIds.put(R.id.search_mcv, 3);
        sViewsWithIds.put(R.id.search_hiv, 4);
        sViewsWithIds.put(R.id.cart_mcv, 5);
        sViewsWithIds.put(R.id.cart_icon_hpiv, 6);
        sViewsWithIds.put(R.id.cart_count_mcv, 7);
        sViewsWithIds.put(R.id.cart_count_hitv, 8);
        sViewsWithIds.put(R.id.product_detail_nsv, 9);
        sViewsWithIds.put(R.id.product_images_vp, 10);
        sViewsWithIds.put(R.id.discount_offer_cl, 11);
        sViewsWithIds.put(R.id.discount_offer_hitv, 12);
        sViewsWithIds.put(R.id.images_cl, 13);
        sViewsWithIds.put(R.id.images_rv, 14);
        sViewsWithIds.put(R.id.left_space, 15);
        sViewsWithIds.put(R.id.right_space, 16);
        sViewsWithIds.put(R.id.product_cl, 17);
        sViewsWithIds.put(R.id.content_mcv, 18);
        sViewsWithIds.put(R.id.ctl_round_corners, 19);
        sViewsWithIds.put(R.id.tag_top_space, 20);
        sViewsWithIds.put(R.id.left_tag_cl, 21);
        sViewsWithIds.put(R.id.left_tag_hitv, 22);
        sViewsWithIds.put(R.id.text_flipper_vf, 23);
        sViewsWithIds.put(R.id.product_name_htv, 24);
        sViewsWithIds.put(R.id.add_to_my_list_mcv, 25);
        sViewsWithIds.put(R.id.add_to_my_list_hpmv, 26);
        sViewsWithIds.put(R.id.mcv_top_view, 27);
        sViewsWithIds.put(R.id.delivery_description_hitv, 28);
        sViewsWithIds.put(R.id.reference_view, 29);
        sViewsWithIds.put(R.id.mcv_bottom_view, 30);
        sViewsWithIds.put(R.id.offer_description_hitv, 31);
        sViewsWithIds.put(R.id.middle_card_mcv, 32);
        sViewsWithIds.put(R.id.content_card, 33);
        sViewsWithIds.put(R.id.new_unit_price_htv, 34);
        sViewsWithIds.put(R.id.old_unit_price_htv, 35);
        sViewsWithIds.put(R.id.price_subheading_hitv, 36);
        sViewsWithIds.put(R.id.side_view_barrier, 37);
        sViewsWithIds.put(R.id.add_to_cart_view, 38);
        sViewsWithIds.put(R.id.moq_hitv, 39);
        sViewsWithIds.put(R.id.view_similar_cl, 40);
        sViewsWithIds.put(R.id.view_similar_hitv, 41);
        sViewsWithIds.put(R.id.launching_soon_cl, 42);
        sViewsWithIds.put(R.id.launching_soon_hitv, 43);
        sViewsWithIds.put(R.id.padding_view_subprice, 44);
        sViewsWithIds.put(R.id.offer_container, 45);
        sViewsWithIds.put(R.id.offer_hitv, 46);
        sViewsWithIds.put(R.id.offer_cta_hitv, 47);
        sViewsWithIds.put(R.id.separator_view, 48);
        sViewsWithIds.put(R.id.offer_hitv_2, 49);
        sViewsWithIds.put(R.id.offer_cta_hitv_2, 50);
        sViewsWithIds.put(R.id.super_saver_offer_tag_hitv, 51);
        sViewsWithIds.put(R.id.super_saver_offer_llc, 52);
        sViewsWithIds.put(R.id.super_saver_offer_hitv, 53);
        sViewsWithIds.put(R.id.super_saver_offer_cta_hitv, 54);
        sViewsWithIds.put(R.id.bottom_space, 55);
        sViewsWithIds.put(R.id.padding_view, 56);
        sViewsWithIds.put(R.id.qty_value_htv, 57);
        sViewsWithIds.put(R.id.offer_exclusion_text_hitv, 58);
        sViewsWithIds.put(R.id.product_description_cl, 59);
        sViewsWithIds.put(R.id.product_header_hitv, 60);
        sViewsWithIds.put(R.id.product_description_hitv, 61);
        sViewsWithIds.put(R.id.product_description_web_view, 62);
        sViewsWithIds.put(R.id.separator3, 63);
        sViewsWithIds.put(R.id.config_rv, 64);
    }
    /**
     * Starts with every bit set so the binding reads as pending from construction; only 1 and 0
     * are written afterwards.
     */
    public long mDirtyFlags = -1L;

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 65 is the root slot plus the 64 mapped ids; adding an id to the table requires raising
        // this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, null, sViewsWithIds));
    }
    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example R.id.add_to_cart_view sits in slot 38 and goes first as the HPAddToCartViewV2.
        // Several slots, such as 11, 13, 17 and 61, are filled by mapBindings but not passed on,
        // so those views get no field.
        super(bindingComponent, root
            , (HPAddToCartViewV2) bindings[38]
            , (HPMediaView) bindings[26]
            , (MaterialCardView) bindings[25]
            , (HPImageView) bindings[2]
            , (HPIconTextView) bindings[8]
            , (MaterialCardView) bindings[7]
            , (HPImageView) bindings[6]
            , (MaterialCardView) bindings[5]
            , (RecyclerView) bindings[64]
            , (MaterialCardView) bindings[18]
            , (HPIconTextView) bindings[28]
            , (HPIconTextView) bindings[12]
            , (RecyclerView) bindings[14]
            , (HPIconTextView) bindings[43]
            , (ConstraintLayout) bindings[21]
            , (HPIconTextView) bindings[22]
            , (MaterialCardView) bindings[30]
            , (MaterialCardView) bindings[27]
            , (HPTextView) bindings[39]
            , (HPTextView) bindings[34]
            , (ConstraintLayout) bindings[45]
            , (HPIconTextView) bindings[47]
            , (HPIconTextView) bindings[50]
            , (HPIconTextView) bindings[31]
            , (HPIconTextView) bindings[58]
            , (HPIconTextView) bindings[46]
            , (HPIconTextView) bindings[49]
            , (HPTextView) bindings[35]
            , (HPTextView) bindings[36]
            , (ConstraintLayout) bindings[59]
            , (WebView) bindings[62]
            , (NestedScrollView) bindings[9]
            , (HPIconTextView) bindings[60]
            , (ViewPager2) bindings[10]
            , (HPTextView) bindings[24]
            , (HPTextView) bindings[57]
            , (View) bindings[29]
            , (ZIconFontTextView) bindings[4]
            , (MaterialCardView) bindings[3]
            , (View) bindings[63]
            , (View) bindings[48]
            , (HPIconTextView) bindings[54]
            , (HPIconTextView) bindings[53]
            , (LinearLayoutCompat) bindings[52]
            , (HPIconTextView) bindings[51]
            , (ViewFlipper) bindings[23]
            , (ConstraintLayout) bindings[1]
            , (HPIconTextView) bindings[41]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view, whose own layout tag was cleared on the line
        // above, so the binding can be looked up from the view.
        setRootTag(root);
        // Sets the dirty bit so the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Writes the flag under the instance lock so a concurrent executeBindings cannot interleave,
     * then asks the data binding runtime to run pending bindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is from construction or an invalidateAll until the
     * next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing, and answers true for any variable id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, since the binding registers no observable fields whose changes could need a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock; no view receives a value here, so
     * hasPendingBindings becomes false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
