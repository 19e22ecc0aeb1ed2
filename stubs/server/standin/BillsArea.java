/* The backend stand-in's routes for: Bill collection. */
package standin;

class BillsArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
