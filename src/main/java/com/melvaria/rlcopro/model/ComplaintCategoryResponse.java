package com.melvaria.rlcopro.model;

/**
 * Complaint category from lcogetallcomplaintcategory.do. No screen reads any of its fields, so the class declares none and Gson skips every key
 * of the reply.
 */
public class ComplaintCategoryResponse {
}
