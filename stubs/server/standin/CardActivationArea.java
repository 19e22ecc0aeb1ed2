/* The backend stand-in's routes for: Smartcards: activate, recharge and renew. */
package standin;

class CardActivationArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
