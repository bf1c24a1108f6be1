/*
 * Holds the views of the top-up wallet page's layout, each looked up once by id. The activity can
 * then reach the bottom payments row, the payment method text, the submit button and the loader
 * without repeated findViewById calls. inflate builds the layout with no parent and wraps its
 * root.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

import payments.zomato.paymentkit.R;

/** Binding of layout/payments_activity_top_up_wallet: the bottom payment row with its method, the submit button and the page's loader. */
public class PaymentsActivityTopUpWalletBinding implements ViewBinding {
    private final View root;
    public final LinearLayout bottomPaymentsContainer;
    public final TextView paymentMethod;
    public final ZButtonWithLoader submit;
    public final ProgressBar loader;

    /**
     * Each field is found under the root, and an id missing from the layout leaves its field null,
     * since findViewById returns null then.
     */
    private PaymentsActivityTopUpWalletBinding(View root) {
        this.root = root;
        bottomPaymentsContainer = root.findViewById(R.id.bottom_payments_container);
        paymentMethod = root.findViewById(R.id.payment_method);
        submit = root.findViewById(R.id.submit);
        loader = root.findViewById(R.id.loader);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PaymentsActivityTopUpWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must attach getRoot()
        // itself, for example through setContentView.
        return new PaymentsActivityTopUpWalletBinding(inflater.inflate(R.layout.payments_activity_top_up_wallet, null, false));
    }
}
