package payments.zomato.paymentkit;

/**
 * The data-binding mapper of this module, as its generated code would have it: the module holds no data-bound
 * layouts in this tree, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
