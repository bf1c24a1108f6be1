package com.elsavo.app.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/layout_hp_nps: the rating row (one item a rating) with its two end labels; no variables, nothing bound.
 */
public abstract class LayoutHpNpsBinding extends EmptyBindingBase {
    public final View clRatings;
    public final LinearLayoutCompat hpNPSRating;
    public final HPIconTextView leftHitv;
    public final HPIconTextView rightHitv;

    protected LayoutHpNpsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        clRatings = root.findViewById(R.id.cl_ratings);
        hpNPSRating = root.findViewById(R.id.hp_NPS_rating);
        leftHitv = root.findViewById(R.id.left_hitv);
        rightHitv = root.findViewById(R.id.right_hitv);
    }
}
