package com.melvaria.rlcopro.model;

/**
 * Discount of one subscription from lcogetsmartcarddiscountdetails.do. No screen reads any of its fields, so the class declares none and Gson skips every key
 * of the reply.
 */
public class DiscountListResponse {
}
