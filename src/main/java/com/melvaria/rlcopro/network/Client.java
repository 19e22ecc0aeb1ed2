/*
 * Holds one product entry (product id, type, cas id, expiry and days) and passes update,
 * completion and error signals on to its CallBack. Every constructor call stores the new instance
 * in the shared static map under its product id, so a later client with the same id replaces the
 * earlier one there. disposeAll empties that map for every caller. The three signal methods are
 * synchronized on the client, so signals for one client never run at the same time.
 */
package com.melvaria.rlcopro.network;

import java.util.LinkedHashMap;

public class Client {

    private int productId;
    private int casid;
    private String expirydate;
    private String days;
     private int currentElement;

    private CallBack mCallBack;
    /**
     * Shared by all clients and tasks; insertion order is kept, and putting an existing id swaps
     * the value but keeps its first position.
     */
    public static LinkedHashMap<Integer, Client> sClientMap = new LinkedHashMap<>();
     private String productType;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public  int getCasid() {
        return casid;
    }


    public Client(int productId, String productType, CallBack callBack, int casid, String expirydate, String days) {
        this.productId = productId;
        this.mCallBack = callBack;
         this.productType = productType;
        this.casid = casid;
        this.expirydate = expirydate;
        this.days = days;
        sClientMap.put(productId, this);
    }


    public Client(CallBack callBack)
    {
        // Builds the end-of-list marker: an empty product type and id 0, which also replaces any
        // client stored under key 0 in the static map.
        this(0, "", callBack, 0,"", "");
    }

    static public void disposeAll() {
        sClientMap.clear();
    }

    public interface CallBack {
        public void onUpdate(Post post);

        public void onUpdateComplete();

        public void onError();

    }

    public String getProductType() {
        return productType;
    }

    public int getProductId() {
        return productId;
    }


    public static LinkedHashMap<Integer, Client> getPostMap() {
        return sClientMap;
    }

    /**
     * Called from the service thread's handler with a Post rebuilt from the message bundle.
     */
    public synchronized void onUpdateReceived(Post post) {
        mCallBack.onUpdate(post);
        
    }

    /**
     * Runs on whichever thread calls it, not on the service looper.
     */
    public synchronized void onCompletionReceived() {
        mCallBack.onUpdateComplete();
      
    }

    public synchronized void onError() {
        mCallBack.onError();
       
    }



}
