package payments.zomato.paymentkit;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBinding;

/**
 * The data-binding mapper of this module, as its generated code would have it: of the module's data-bound layouts
 * this tree holds the CVV page (layout/payments_card_cvv_fragment); anything else goes to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {

    private static final String TAG_PAYMENTS_CARD_CVV_FRAGMENT = "layout/payments_card_cvv_fragment_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.payments_card_cvv_fragment) {
            if (!TAG_PAYMENTS_CARD_CVV_FRAGMENT.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for payments_card_cvv_fragment is invalid. Received: " + view.getTag());
            }
            return new PaymentsCardCvvFragmentBinding(bindingComponent, view);
        }
        return super.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (TAG_PAYMENTS_CARD_CVV_FRAGMENT.equals(tag)) {
            return R.layout.payments_card_cvv_fragment;
        }
        return super.getLayoutId(tag);
    }
}
