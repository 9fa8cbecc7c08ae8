/*
 * Adds no fields or methods to BaseResult and only gives the balance-payment result its own type.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

public class PayTheBalanceResultBean extends BaseResult{
}
