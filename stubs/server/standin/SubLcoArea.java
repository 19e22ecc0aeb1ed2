/* The backend stand-in's routes for: Sub-LCOs (retailers) and the MSO's operators. */
package standin;

class SubLcoArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
