package com.beldano.junan.bean;

/**
 * An order number of a payment.
 */
public class CheckOutOrderResult {

}
