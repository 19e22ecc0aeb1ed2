/*
 * A HandlerThread that routes Posts to Clients by product id. register creates a Handler on this
 * thread's Looper for a client and stores it in the shared map. sendPost copies a Post into a
 * Bundle message for that handler, and the handler rebuilds the Post on the looper thread and
 * calls the client. The thread must be started before register, since getLooper returns null for a
 * thread that is not alive. A connection error clears every handler.
 */
package com.melvaria.rlcopro.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class ServiceThread extends HandlerThread {

    private static final String TAG = ServiceThread.class.getSimpleName();

    /**
     * Supplied by the caller and changed in place; keys are product ids.
     */
    private LinkedHashMap<Integer, Handler> mRequestMap;

    public ServiceThread(LinkedHashMap<Integer, Handler> map) {
        super(TAG);
        mRequestMap = map;
    }

    public void register(final Client client) throws InvalidException, NotRegisteredException {
        if (client == null) {
            String message = "Client is Null !!";
            throw new InvalidException(message);
        }
        // An id that is already present is rejected, so the first handler for an id stays.
        if (mRequestMap.containsKey(client.getProductId())) {
            String message = "Client is not Registered !!!";
            throw new NotRegisteredException(message);
        }
        // The handler holds the client only weakly; once the client is collected, its messages are
        // ignored.
        final WeakReference<Client> clientRef = new WeakReference<Client>(client);
        Handler handler = new Handler(ServiceThread.this.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Client client = clientRef.get();
                if (client == null) return;

                if (msg.getData() != null) {
                    int currentCount = 0;
                    Bundle bundle = msg.getData();
                    // These keys must match the ones written in sendPost, or fields arrive as 0 or
                    // null.
                    int productId = bundle.getInt("product_id");
                    int size = bundle.getInt("product_size");
                    currentCount = bundle.getInt("current_count");
                    String productName = bundle.getString("product_name");
                    String response = bundle.getString("product response");
                    int casid = bundle.getInt("casid");
                    String expirydate = bundle.getString("expirydate");
                    String days = bundle.getString("days");

                    client.onUpdateReceived(
                            new Post(productId, size
                                    , productName, response, currentCount, casid, expirydate, days)
                    );
                }

            }
        };
        mRequestMap.put(client.getProductId(), handler);
    }

    public void sendPost(Post post) throws InvalidException, NotRegisteredException {
        if (post == null) {
            String msg = "INVALID POST !!";
            throw new InvalidException(msg);
        }
        // An id with no handler, such as after onConnectionError cleared the map, throws;
        // NetworkTask catches this and sets its error flag.
        if (!mRequestMap.containsKey(post.getProductId())) {
            String msg = "NOT REGISTERED EXCEPTION...!!";

            throw new NotRegisteredException(msg);
        }

        Handler handler = mRequestMap.get(post.getProductId());
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("product_id", post.getProductId());
        bundle.putInt("product_size", post.getCount());
        bundle.putString("product_name", post.getProductType());
        bundle.putString("product response", post.getResponse());
        bundle.putInt("current_count", post.getCurrentCount());
        bundle.putInt("casid", post.getCasid());
        bundle.putString("expirydate", post.getExpirydate());
        bundle.putString("days", post.getDays());


        message.setData(bundle);

        // Returns at once; the handler runs later on this thread's looper.
        handler.sendMessage(message);
    }

    /**
     * Runs the client's completion callback directly on the calling thread.
     */
    public void onCompletion(Client client) {
        client.onCompletionReceived();
    }

    public void onConnectionError(Client client) {
        // Clearing the map first makes any later sendPost for any id throw NotRegisteredException.
        mRequestMap.clear();
        client.onError();
    }

    /**
     * Inner classes, so creating one needs a ServiceThread instance.
     */
    public class InvalidException extends Exception {
        public InvalidException(String message) {
            super(message);
        }
    }

    public class NotRegisteredException extends Exception {
        public NotRegisteredException(String message) {
            super(message);
        }
    }

}
