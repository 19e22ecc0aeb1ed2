package com.melvaria.rlcopro.helper;

/** Reply model of ApiClient.gatewayname; no caller reads a member of it. */
public class PaymentName {
}
