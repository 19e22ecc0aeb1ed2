/* The backend stand-in's routes for: Package list and discounts. */
package standin;

class PackagesArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
