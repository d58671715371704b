/*
 * Empty implementation of IDiscountCore that declares no members of its own.
 */
package com.yy.mobile.ui.discount;

public class DiscountImpl implements IDiscountCore {
}
