package com.melvaria.rlcopro.model;

/**
 * Tax of one subscription from lcogetsmartcardtaxdetails.do. No screen reads any of its fields, so the class declares none and Gson skips every key
 * of the reply.
 */
public class TaxListResponse {
}
