/*
 * Routes a click to one of two static secondary handlers on the stored PaymentSnippetType1View: a
 * handler type of 0 calls onSnippetSecondaryClicked, and any other value calls
 * onSnippetSecondaryActionClicked.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets;

import android.view.View;

public final class PaymentSnippetType1SecondaryClickListener implements View.OnClickListener {
    /**
     * Read on every click but set only once in the constructor, so one instance always takes the
     * same branch, and the two handlers need two instances.
     */
    public final int handlerType;
    public final PaymentSnippetType1View snippetView;

    public PaymentSnippetType1SecondaryClickListener(PaymentSnippetType1View paymentSnippetType1View, int i) {
        this.handlerType = i;
        this.snippetView = paymentSnippetType1View;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerType;
        PaymentSnippetType1View paymentSnippetType1View = this.snippetView;
        switch (i) {
            case 0:
                PaymentSnippetType1View.onSnippetSecondaryClicked(paymentSnippetType1View, view);
                return;
            default:
                PaymentSnippetType1View.onSnippetSecondaryActionClicked(paymentSnippetType1View, view);
                return;
        }
    }
}
