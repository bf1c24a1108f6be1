/*
 * Captures the full generic type of CartDiscountPOJO for Gson deserialization.
 */
package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartDiscountPOJO

class RefreshHomePageCartDiscountType : TypeToken<CartDiscountPOJO>()
