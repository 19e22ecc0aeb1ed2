/*
 * Runs a batch of subscription requests on its own thread. setTasks turns each
 * "id,type,casid,expiry,days" entry into a Client, registers each with the ServiceThread, and
 * appends an empty-type client as the end marker. run walks that list, picks a request form from
 * typeChecking, executes the Retrofit call in place and passes the result as a Post to the
 * ServiceThread, which delivers it to the client's callback. A failed call sets a shared error
 * flag, so the next iteration reports error and completion and stops. The setters and setTasks
 * must be called before start, because run reads clientList and typeChecking.
 */
package com.melvaria.rlcopro.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.melvaria.rlcopro.helper.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;

public class NetworkTask implements Runnable {


    private ServiceThread mServiceThread;
    private Client.CallBack mCallBack;
    private Thread thread;

    private String smartCard;
    private int planId;
    private boolean isRecurring;
    private List<Client> clientList;
    private String typeChecking;
    private boolean isAddOn = false;
    private String ExpiryDate;

    /**
     * Set by any request method whose call or hand-off throws, and read at the top of each loop
     * iteration; nothing resets it.
     */
    private AtomicBoolean isError = new AtomicBoolean(false);
    private Context context;

    public NetworkTask(ServiceThread serviceThread, Client.CallBack callBack, Context context) {
        mServiceThread = serviceThread;
        mCallBack = callBack;
        // The thread is made once here, and a Java Thread can be started only once, so each task
        // object runs its list at most one time.
        this.thread = new Thread(this);
        this.context = context;
    }

    public NetworkTask setSmartCard(String smartCard) {
        this.smartCard = smartCard;
        return this;
    }

    public NetworkTask setisRecurring(boolean recurring) {
        this.isRecurring = recurring;
        return this;
    }

    public NetworkTask setPlanId(int planId) {
        this.planId = planId;
        return this;
    }

    public NetworkTask typeChecking(String typeChecking) {
        this.typeChecking = typeChecking;
        return this;
    }

    public NetworkTask isAddOn(boolean isAddOn) {
        this.isAddOn = isAddOn;
        return this;
    }


    public NetworkTask setTasks(List<String> productEntries) {
        registerTasks(productEntries);
        return this;
    }

    /**
     * Each entry needs at least five comma-separated fields, with integer id and cas id; otherwise
     * an ArrayIndexOutOfBoundsException or NumberFormatException leaves setTasks. For example,
     * 12,Gold,3,E,30 becomes a Client with id 12, type Gold, cas id 3, expiry E and days 30.
     */
    private void registerTasks(List<String> productId_productType_list) {

        int size = productId_productType_list.size();
        clientList = new ArrayList<>(size);

        for (String productId_productType : productId_productType_list) {

            // split drops trailing empty strings, so an entry whose days field is empty yields
            // only four parts and fails at index 4.
            String[] listArray = productId_productType.split(",");

            String productId = listArray[0];
            String productType = listArray[1];
            String casid = listArray[2];
            String expirydate = listArray[3];
            String days = listArray[4];
            clientList.add(new Client(Integer.parseInt(productId),
                    productType, mCallBack, Integer.parseInt(casid), expirydate, days));

        }
        // trailing client with an empty product type signals completion
        clientList.add(new Client(mCallBack));

        // Only the parsed clients are registered, not the trailing marker. A rejected
        // registration, such as an id already in the handler map, is printed and skipped, so
        // results for that id go to the handler registered first.
        int len = productId_productType_list.size();
        for (int i = 0; i < len; i++) {
            try {
                mServiceThread.register(clientList.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Synchronized with stopThread; the alive check prevents a second start while the loop runs.
     */
    public synchronized void start() {
        if (!thread.isAlive())
            thread.start();
    }

    /**
     * Interrupts the task thread, quits the service looper, and clears the static client map for
     * all clients, not only this task's.
     */
    public synchronized void stopThread() {
        if (thread.isAlive())
            thread.interrupt();
        if (mServiceThread.isAlive()) {
            mServiceThread.quit();
            mServiceThread.interrupt();
        }
        stop();
    }

    @Override
    public void run() {

        // len counts the end marker, so the last iteration handles it; with two entries, len is 3
        // and indexes 0 and 1 are requests.
        int len = clientList.size();
        for (int i = 0; i < len; i++) {
            System.out.println(" ======   TASK STARTED  =======");
            final Client client = clientList.get(i);
            // The flag is checked before handling the current client. The error is therefore
            // reported to the client after the failed one (the marker, if the last request
            // failed), and then the loop ends.
            if (isError.get()) {
                mServiceThread.onConnectionError(client);
                mServiceThread.onCompletion(client);
                break;
            }

            // An empty type marks the end. A parsed entry with an empty type field, such as
            // 5,,3,E,30, is also treated as a marker: it gets a pause and a completion, and the
            // loop goes on.
            if (!client.getProductType().equals("")) {
                System.out.println(" ======   POST TASK  ======= " + client);
                String productType = client.getProductType();
                int productId = client.getProductId();
                int casid = client.getCasid();
                String expirydate = client.getExpirydate();
                String days = client.getDays();
                // typeChecking must be set before start, or equals throws here; any value not
                // listed falls through to the package request.
                if (typeChecking.equals("Alacarte")) {
                    sendAlacarteRequest(productId, productType, len, i, client, casid);
                } else if (typeChecking.equals("Addon")) {
                    sendaddonRequest(productId, productType, len, i, client, casid);
                } else if (typeChecking.equals("ArchiveAlacarte")) {
                    sendArchiveAlacarteRequest(productId, productType, len, i, client, casid);
                } else if (typeChecking.equals("CancelSubscription")) {
                    sendCancelSubscriptionRequest(productId, productType, len, i, client, casid, expirydate, days);
                } else {
                    sendPackageRequest(productId, productType, len, i, client, casid, expirydate, days);
                }
            } else {
                try {
                    // A one-second pause comes before completion; if interrupted, the stack trace
                    // is printed and completion is still signalled.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Completion is called directly on this task thread, while updates reach clients
                // through the service looper's handlers.
                mServiceThread.onCompletion(client);
            }
        }

    }


    /**
     * Sends a cancellation; productType must have the form name:casid, where the part after the
     * colon is the cas id to remove.
     */
    private void sendCancelSubscriptionRequest(int productId, String productType, int len, int
            counter,
                                               Client client,
                                               int casid,
                                               String expirydate,
                                               String days)

    {
        // productType has the form "<name>:<cas id to remove>"
        Log.i("PRODUCTTYPE",productType);
        // These parse steps sit outside the try, so a type without a colon or with a non-numeric
        // second part throws out of run and ends the loop.
        String[] str=productType.split(":");
        String productName = str[0];
        int removeCASID =Integer.valueOf(str[1]);

        // For id 12, name Gold, expiry E, days 30 and cas id 3, this gives 12,Gold,E,30,3.
        String packageInfo = productId + "," + productName+","+expirydate+","+days+","+casid;
        Log.i("PACKAGE ID", packageInfo);
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");

        // Missing preferences fall back to 0 for the operator and empty strings for the
        // credentials.
        int operatorId = sharedPreferences.getInt("operatorId", 0);

        Call<String> post = ServiceGenerator.
                createService(ApiClient.class, Constants.
                getInstance().getBASE_URL(context)).
                sendCancelSubscription(androidId, deviceId, passWord, operatorId, smartCard, packageInfo);


        try {
            // execute blocks this thread until the server replies. Any exception, including
            // NotRegisteredException from sendPost, sets the error flag.
            Response<String> response = post.execute();
            String res = response.body();
            System.out.println(res);
            // The Post carries the cas id to remove instead of the client's cas id, and the full
            // name:casid type.
            Post post1 = new Post(productId, len, productType, res, counter, removeCASID,expirydate,days);
            mServiceThread.sendPost(post1);

        } catch (Exception e) {
            isError.set(true);
        }
    }

    /**
     * Calls the same channel-add endpoint as sendAlacarteRequest. It differs only in using the
     * response message when the body is null.
     */
    private synchronized void sendArchiveAlacarteRequest(int productId, String productType, int len, int
            counter,
                                                         Client client,
                                                         int casid) {
        // The product id is sent as the channel id.
        String channelId = String.valueOf(productId);

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");

        Call<String> post = ServiceGenerator.
                createService(ApiClient.class, Constants.
                getInstance().getBASE_URL(context)).
                sendAlacarteChannelAdd(
                        androidId, deviceId, passWord, operatorId, planId, smartCard, channelId, isRecurring
                );


        try {
            Response<String> response = post.execute();
            String res = response.body() != null ? response.body() : response.message();
            System.out.println(res);
            // Expiry and days are passed as empty strings for channel requests.
            Post post1 = new Post(productId, len, productType, res, counter, casid, "", "");
            mServiceThread.sendPost(post1);

        } catch (Exception e) {
            isError.set(true);
        }
    }

    /**
     * Adds the product as a channel under planId, with the recurring flag.
     */
    private synchronized void sendAlacarteRequest(int productId, String productType, int len, int
            counter,
                                                  Client client,
                                                  int casid) {
        String channelId = String.valueOf(productId);

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");

        Call<String> post = ServiceGenerator.
                createService(ApiClient.class, Constants.
                getInstance().getBASE_URL(context)).
                sendAlacarteChannelAdd(
                        androidId, deviceId, passWord, operatorId, planId, smartCard, channelId, isRecurring
                );


        try {
            Response<String> response = post.execute();
            // A null body, such as on a non-success reply, is passed on as a null response.
            String res = response.body();
            System.out.println(res);
            Post post1 = new Post(productId, len, productType, res, counter, casid, "", "");
            mServiceThread.sendPost(post1);

        } catch (Exception e) {
            isError.set(true);
        }
    }

    /**
     * Sends a package update. The package info holds no cas id; the cas id goes only into the
     * Post.
     */
    private synchronized void sendPackageRequest(
            int productId, String productType, int len, int counter,
            Client client,
            int casid,
            String expirydate,
            String days
    ) {
        // For id 12, type Gold, expiry E and days 30, this gives 12,Gold,E,30.
        String packageInfo = productId + "," + productType+","+expirydate+","+days;
        Log.i("PACKAGE ID", packageInfo);
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");

        int operatorId = sharedPreferences.getInt("operatorId", 0);

        Call<String> post = ServiceGenerator.
                createService(ApiClient.class, Constants.
                getInstance().getBASE_URL(context)).
                sendSubscriberPackageUpdates(androidId, deviceId, passWord, operatorId, smartCard, packageInfo, isRecurring);


        try {
            Response<String> response = post.execute();
            String res = response.body();
            System.out.println(res);
            Post post1 = new Post(productId, len, productType, res, counter, casid, expirydate, days);
            mServiceThread.sendPost(post1);

        } catch (Exception e) {
            isError.set(true);
        }
    }


    /**
     * Sends the product id as an addon id, together with planId and the recurring flag.
     */
    private synchronized void sendaddonRequest(
            int productId, String productType, int len, int counter,
            Client client,
            int casid) {
        String addonId = String.valueOf(productId);

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);

        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");

        int operatorId = sharedPreferences.getInt("operatorId", 0);

        Call<String> post = ServiceGenerator.
                createService(ApiClient.class, Constants.
                getInstance().getBASE_URL(context)).
                sendAddonUpdateList(androidId,
                        deviceId, passWord, operatorId, smartCard, addonId, planId, isRecurring);


        try {
            Response<String> response = post.execute();
            String res = response.body();
            System.out.println(res);
            Post post1 = new Post(productId, len, productType, res, counter, casid, "", "");
            mServiceThread.sendPost(post1);

        } catch (Exception e) {
            isError.set(true);
        }
    }

    /**
     * Clears the shared static map, which drops clients created by every task.
     */
    private void stop() {
        Client.disposeAll();
    }

}
