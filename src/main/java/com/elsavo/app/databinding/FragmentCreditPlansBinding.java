/*
 * Looks up the credit plans screen's back icon, plan list and continue button once by id, then
 * tags the root. The two inflate overloads differ only in the parent they give the inflater.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;

/**
 * Binding of layout/fragment_credit_plans, as its mapper constructs it: the back icon, the credit plans' list and the continue button; no variables, nothing bound.
 */
public class FragmentCreditPlansBinding extends EmptyBindingBase {
    public final ImageView backIcon;
    public final RecyclerView recyclerView;
    public final Button continueButton;

    public FragmentCreditPlansBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backIcon = root.findViewById(R.id.back_icon);
        recyclerView = root.findViewById(R.id.recycler_view);
        continueButton = root.findViewById(R.id.continue_button);
        setRootTag(root);
    }

    /**
     * With no parent, the inflater cannot build layout params for the root, so its layout_
     * attributes are ignored until a container adds it. This call never attaches the result.
     */
    public static FragmentCreditPlansBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_credit_plans, null, false);
    }

    public static FragmentCreditPlansBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_credit_plans, parent, attachToParent);
    }
}
