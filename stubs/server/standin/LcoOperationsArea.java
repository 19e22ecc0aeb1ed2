/* The backend stand-in's routes for: LCO operations, online registration and password. */
package standin;

class LcoOperationsArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
