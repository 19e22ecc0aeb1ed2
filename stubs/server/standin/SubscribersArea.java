/* The backend stand-in's routes for: Subscribers: create, find, look at and edit them. */
package standin;

class SubscribersArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
