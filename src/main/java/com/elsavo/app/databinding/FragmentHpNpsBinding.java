package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;

/**
 * Binding of layout/fragment_hp_nps: the page's rating row (layout_hp_nps, included); no variables, nothing bound.
 */
public abstract class FragmentHpNpsBinding extends EmptyBindingBase {
    public final LayoutHpNpsBinding npsRatingLayout;

    protected FragmentHpNpsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        npsRatingLayout = DataBindingUtil.bind(root.findViewById(R.id.nps_rating_layout));
    }

    public static FragmentHpNpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_nps, parent, attachToParent);
    }
}
