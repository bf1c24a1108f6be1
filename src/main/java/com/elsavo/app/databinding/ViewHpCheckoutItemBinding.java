package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;

/**
 * Binding of layout/view_hp_checkout_item, as its mapper constructs it: the ZPL box and the cash-on-delivery button;
 * no variables, nothing bound.
 */
public class ViewHpCheckoutItemBinding extends EmptyBindingBase {
    public final CheckBox zplCta;
    public final Button codCta;

    public ViewHpCheckoutItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        zplCta = root.findViewById(R.id.zpl_cta);
        codCta = root.findViewById(R.id.cod_cta);
        setRootTag(root);
    }
}
