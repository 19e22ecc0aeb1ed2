/*
 * Carries one request result from NetworkTask through ServiceThread to a Client callback: product
 * id, list size, product type, raw server response, position, cas id, expiry and days.
 * ServiceThread copies these fields into a message Bundle, and the handler builds a new Post from
 * them on the looper thread.
 */
package com.melvaria.rlcopro.network;

public class Post {
    private int productId;
    /**
     * The size of the task's client list, including the end marker; with two entries it is 3.
     */
    private int count;
    private String productType;
    /**
     * Raw server text; it may be null when the reply has no body.
     */
    private String response;
    /**
     * Zero-based index of the request in the task's list.
     */
    private int currentCount;
    private int casid;
    private String expirydate;
    private String days;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public int getCasid() {
        return casid;
    }

    public void setCasid(int casid) {
        this.casid = casid;
    }

    public Post(int productId, int count, String productType, String response, int currentCount,
                int casid,
                String expirydate,
                String days) {
        this.productId = productId;
        this.count = count;
        this.productType = productType;
        this.response = response;
        this.currentCount = currentCount;
        this.casid = casid;
        this.expirydate = expirydate;
        this.days = days;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getProductId() {
        return productId;
    }

    public int getCount() {
        return count;
    }

    public String getProductType() {
        return productType;
    }

    public String getResponse() {
        return response;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setResponse(String response) {
        this.response = response;
    }


}
