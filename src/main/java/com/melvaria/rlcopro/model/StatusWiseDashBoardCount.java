/*
 * Carries the dashboard counters that arrive as one JSON object, one field per key, filled by Gson
 * and read through getters. Every count is a String, so Gson keeps a JSON number or string as text
 * and callers parse it before doing arithmetic; today_recharge_amount is the only double. Fields
 * declared after the methods are mapped the same way as those at the top, because Gson binds by
 * annotation, not by position.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusWiseDashBoardCount {




    @SerializedName("active_subscription")
    @Expose
    private String ActiveSubscription;
    /**
     * The key is spelled expiered_subscription and must match the payload exactly.
     */
    @SerializedName("expiered_subscription")
    @Expose
    private String ExpiredSubscription;
    @SerializedName("suspend_count")
    @Expose
    private String SuspendCount;
    @SerializedName("today_expiry_count")
    @Expose
    private String TodayExpiryCount;
    /**
     * tomorrow_expiry has no _count suffix, unlike today_expiry_count and yesterday_expiry_count,
     * and each key is matched as spelled.
     */
    @SerializedName("tomorrow_expiry")
    @Expose
    private String TomorrowExpiry;
    /**
     * Primitive double, so a missing or null today_recharge_amount reads back as 0.0.
     */
    @SerializedName("today_recharge_amount")
    @Expose
    private double TodayRechargeAmount;

    @SerializedName("deactive_count")
    @Expose
    private String DeactiveCount;
    /**
     * This key contains a space rather than an underscore, and Gson matches it verbatim.
     */
    @SerializedName("not allocated_count")
    @Expose
    private String mnotAllocated;

    public String getTotalSmartcard() {
        return TotalSmartcard;
    }

    public void setTotalSmartcard(String totalSmartcard) {
        TotalSmartcard = totalSmartcard;
    }

    @SerializedName("total_smartcard")
    @Expose
    private String TotalSmartcard;

    public String getmYesterdaycount() {
        return mYesterdaycount;
    }

    public void setmYesterdaycount(String mYesterdaycount) {
        this.mYesterdaycount = mYesterdaycount;
    }

    @SerializedName("yesterday_expiry_count")
    @Expose
    private String mYesterdaycount;

    public String getmNewSmartcard() {
        return mNewSmartcard;
    }

    public void setmNewSmartcard(String mNewSmartcard) {
        this.mNewSmartcard = mNewSmartcard;
    }

    @SerializedName("new_smartcard")
    @Expose private String mNewSmartcard ;

    public String getMnotAllocated() {
        return mnotAllocated;
    }

    public void setMnotAllocated(String mnotAllocated) {
        this.mnotAllocated = mnotAllocated;
    }

    public String getActiveSubscription() {
        return ActiveSubscription;
    }

    public void setActiveSubscription(String activeSubscription) {
        ActiveSubscription = activeSubscription;
    }

    public String getExpiredSubscription() {
        return ExpiredSubscription;
    }

    public void setExpiredSubscription(String expiredSubscription) {
        ExpiredSubscription = expiredSubscription;
    }

    public String getSuspendCount() {
        return SuspendCount;
    }

    public void setSuspendCount(String suspendCount) {
        SuspendCount = suspendCount;
    }

    public String getTodayExpiryCount() {
        return TodayExpiryCount;
    }

    public void setTodayExpiryCount(String todayExpiryCount) {
        TodayExpiryCount = todayExpiryCount;
    }

    public String getTomorrowExpiry() {
        return TomorrowExpiry;
    }

    public void setTomorrowExpiry(String tomorrowExpiry) {
        TomorrowExpiry = tomorrowExpiry;
    }

    public double getTodayRechargeAmount() {
        return TodayRechargeAmount;
    }

    public void setTodayRechargeAmount(double todayRechargeAmount) {
        TodayRechargeAmount = todayRechargeAmount;
    }

    public String getDeactiveCount() {
        return DeactiveCount;
    }

    public void setDeactiveCount(String deactiveCount) {
        DeactiveCount = deactiveCount;
    }

    public String getBoxactive() {
        return boxactive;
    }

    public void setBoxactive(String boxactive) {
        this.boxactive = boxactive;
    }

    /**
     * Backs getBoxactive. Its JSON key is active_count, which is distinct from active_subscription
     * above.
     */
    @SerializedName("active_count")
    @Expose
    private String boxactive;

    public String getmNewSubscriber() {
        return mNewSubscriber;
    }

    public void setmNewSubscriber(String mNewSubscriber) {
        this.mNewSubscriber = mNewSubscriber;
    }

    @SerializedName("new_subscriber")
    @Expose private String mNewSubscriber;
}
