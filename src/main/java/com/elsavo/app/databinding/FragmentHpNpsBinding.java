/*
 * Gathers the feedback page's rating row, reasons list and comment box. The two included rows get
 * their own bindings, while the reasons views are plain lookups. FragmentHpNpsBindingImpl supplies
 * the concrete class and the setRootTag call.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/fragment_hp_nps: the page's rating row (layout_hp_nps, included), its reasons (header, list) and its comment box (layout_hp_nps_input, included); no variables, nothing bound.
 */
public abstract class FragmentHpNpsBinding extends EmptyBindingBase {
    public final LayoutHpNpsBinding npsRatingLayout;
    public final View reasonsLayout;
    public final HPIconTextView reasonsHeaderHitv;
    public final RecyclerView reasonsRv;
    public final LayoutHpNpsInputBinding inputLayout;

    protected FragmentHpNpsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // DataBindingUtil.bind reuses a binding already attached to the rating row's root or
        // creates one through the mapper, so the row's layout must be a data binding layout.
        npsRatingLayout = DataBindingUtil.bind(root.findViewById(R.id.nps_rating_layout));
        reasonsLayout = root.findViewById(R.id.reasons_layout);
        reasonsHeaderHitv = root.findViewById(R.id.reasons_header_hitv);
        reasonsRv = root.findViewById(R.id.reasons_rv);
        // The comment box's binding is constructed directly with the same bindingComponent rather
        // than through the mapper.
        inputLayout = new LayoutHpNpsInputBinding(bindingComponent, root.findViewById(R.id.input_layout));
    }

    public static FragmentHpNpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_nps, parent, attachToParent);
    }
}
