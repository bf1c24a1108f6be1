/*
 * Routes a click to one of two static handlers on the PaymentSnippetType1View it was built with,
 * chosen by the int passed in: 0 calls onSnippetClicked, and any other value calls
 * onSnippetActionClicked.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets;

import android.view.View;

public final class PaymentSnippetType1ClickListener implements View.OnClickListener {
    public final int handlerType;
    public final PaymentSnippetType1View snippetView;

    public PaymentSnippetType1ClickListener(PaymentSnippetType1View paymentSnippetType1View, int i) {
        this.handlerType = i;
        this.snippetView = paymentSnippetType1View;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerType;
        PaymentSnippetType1View paymentSnippetType1View = this.snippetView;
        switch (i) {
            case 0:
                PaymentSnippetType1View.onSnippetClicked(paymentSnippetType1View, view);
                return;
            // Every value but 0 ends here, negative ones included, so a wrong handler type quietly
            // runs the action handler instead of failing.
            default:
                PaymentSnippetType1View.onSnippetActionClicked(paymentSnippetType1View, view);
                return;
        }
    }
}
