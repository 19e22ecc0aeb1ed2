/* The backend stand-in's routes for: Smartcards: add-ons, a-la-carte channels, base change, removal and cancellation. */
package standin;

class CardPackagesArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
