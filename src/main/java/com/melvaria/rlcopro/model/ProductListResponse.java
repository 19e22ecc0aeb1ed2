package com.melvaria.rlcopro.model;

/**
 * Package of one subscription from lcogetsmartcardnormalpackagedetails.do. No screen reads any of its fields, so the class declares none and Gson skips every key
 * of the reply.
 */
public class ProductListResponse {
}
