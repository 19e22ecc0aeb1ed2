package com.melvaria.rlcopro.model;

/**
 * Date adjustment plan from lcogetdate_list.do. No screen reads any of its fields, so the class declares none and Gson skips every key
 * of the reply.
 */
public class DateAdjustmentPlan {
}
