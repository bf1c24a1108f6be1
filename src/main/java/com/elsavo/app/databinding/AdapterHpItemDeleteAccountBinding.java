package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/adapter_hp_item_delete_account (a reason row of the delete-account page): its card and text field.
 */
public abstract class AdapterHpItemDeleteAccountBinding extends EmptyBindingBase {
    public final MaterialCardView reasonCard;
    public final EditText reasonsEt;

    protected AdapterHpItemDeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        reasonCard = root.findViewById(R.id.reason_card);
        reasonsEt = root.findViewById(R.id.reasons_et);
    }
}
