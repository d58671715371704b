/*
 * Empty interface with no members, implemented here by DiscountImpl.
 */
package com.yy.mobile.ui.discount;

public interface IDiscountCore {
}
