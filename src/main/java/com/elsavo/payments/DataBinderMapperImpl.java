package com.elsavo.payments;

/**
 * The data-binding mapper of the supplies module's payments package, which the supplies mapper lists among its
 * dependencies: the package holds no data-bound layouts in this tree, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
