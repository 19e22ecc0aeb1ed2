/* The backend stand-in's routes for: Smartcards: suspend, resume, PIN, PVR, chip id, message, transfer and discount. */
package standin;

class CardCommandsArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
