/*
 * Fills a 27-slot mapBindings array with the root plus 26 id-mapped views of a card layout: a
 * card, a header with image, headings and a radio button, a three-part footer, and a fee row. The
 * private constructor casts nineteen slots into the base binding and seven into locals, and clears
 * the root's tag. The binding has no variables, so a rebind does nothing but clear mDirtyFlags.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public final class PlanItemBinding extends PlanItemBindingBase {

    /**
     * Slot numbers follow layout order, not the base constructor's; plan_rb maps to 6, and
     * bindings[6] is the RadioButton passed sixteenth.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.plan_container_card, 1);
        VIEW_IDS.put(R.id.card_header_lyt, 2);
        VIEW_IDS.put(R.id.img_plan_header_image, 3);
        VIEW_IDS.put(R.id.plan_heading_htv, 4);
        VIEW_IDS.put(R.id.plan_sub_heading_htv, 5);
        VIEW_IDS.put(R.id.plan_rb, 6);
        VIEW_IDS.put(R.id.separator, 7);
        VIEW_IDS.put(R.id.empty_separator, 8);
        VIEW_IDS.put(R.id.plan_detail_footer_lyt, 9);
        VIEW_IDS.put(R.id.img_plan_footer_image_1, 10);
        VIEW_IDS.put(R.id.image1_text_heading, 11);
        VIEW_IDS.put(R.id.image1_text_sub_heading, 12);
        VIEW_IDS.put(R.id.iv_dotted_line_1, 13);
        VIEW_IDS.put(R.id.plan_footer_text_1, 14);
        VIEW_IDS.put(R.id.img_plan_footer_image_2, 15);
        VIEW_IDS.put(R.id.image2_text_heading, 16);
        VIEW_IDS.put(R.id.image2_text_sub_heading, 17);
        VIEW_IDS.put(R.id.iv_dotted_line_2, 18);
        VIEW_IDS.put(R.id.plan_footer_text_2, 19);
        VIEW_IDS.put(R.id.img_plan_footer_image_3, 20);
        VIEW_IDS.put(R.id.image3_text_heading, 21);
        VIEW_IDS.put(R.id.image3_text_sub_heading, 22);
        VIEW_IDS.put(R.id.plan_footer_text_3, 23);
        VIEW_IDS.put(R.id.ctl_service_fees, 24);
        VIEW_IDS.put(R.id.separator_service_fees, 25);
        VIEW_IDS.put(R.id.service_fee_hitv, 26);
    }

    public PlanItemBinding(DataBindingComponent component, View root) {
        // 27 covers slot 0 for the root plus the highest mapped slot, 26.
        this(component, root, mapBindings(component, root, 27, null, VIEW_IDS));
    }

    private PlanItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[24],
                (HPTextView) bindings[11],
                (HPTextView) bindings[12],
                (HPTextView) bindings[16],
                (HPTextView) bindings[17],
                (HPTextView) bindings[21],
                (HPTextView) bindings[22],
                (HPMediaView) bindings[3],
                (MaterialCardView) bindings[1],
                (ConstraintLayout) bindings[9],
                (HPIconTextView) bindings[14],
                (HPIconTextView) bindings[19],
                (HPIconTextView) bindings[23],
                (HPTextView) bindings[4],
                (RadioButton) bindings[6],
                (HPTextView) bindings[5],
                (View) bindings[7],
                (HPIconTextView) bindings[26]);

        // views the base binding does not keep
        View emptySeparator = (View) bindings[8];
        // A view of another class at one of these slots throws ClassCastException during
        // construction.
        HPImageView imgPlanFooterImage1 = (HPImageView) bindings[10];
        HPImageView imgPlanFooterImage2 = (HPImageView) bindings[15];
        HPImageView imgPlanFooterImage3 = (HPImageView) bindings[20];
        HPImageView ivDottedLine1 = (HPImageView) bindings[13];
        HPImageView ivDottedLine2 = (HPImageView) bindings[18];
        View separatorServiceFees = (View) bindings[25];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Attaches this binding to the root under its own data-binding key, separate from the
        // plain tag cleared just before.
        setRootTag(root);
        // Called last so the first rebind request happens only after every field is assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means either the initial all-bits value or 1 from invalidateAll; only
            // executeBindings brings it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so callers see every variable as
        // accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
