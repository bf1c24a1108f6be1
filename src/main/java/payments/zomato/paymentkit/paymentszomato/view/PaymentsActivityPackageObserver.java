/*
 * Forwards a LiveData value to PaymentsActivity: handler type 0 sends it to
 * onPackageIntentReceived as PackageIntentData, and any other value sends it to onBundleResult as
 * a Bundle.
 */
package payments.zomato.paymentkit.paymentszomato.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import payments.zomato.paymentkit.models.PackageIntentData;

public final class PaymentsActivityPackageObserver implements Observer {
    public final int handlerType;
    public final PaymentsActivity activity;

    public PaymentsActivityPackageObserver(PaymentsActivity paymentsActivity, int i) {
        this.handlerType = i;
        this.activity = paymentsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.handlerType;
        PaymentsActivity paymentsActivity = this.activity;
        switch (i) {
            case 0:
                PaymentsActivity.onPackageIntentReceived(paymentsActivity, (PackageIntentData) obj);
                return;
            // Any handler type but 0 lands here, so a value that is not a Bundle throws
            // ClassCastException on the cast below.
            default:
                PaymentsActivity.onBundleResult(paymentsActivity, (Bundle) obj);
                return;
        }
    }
}
