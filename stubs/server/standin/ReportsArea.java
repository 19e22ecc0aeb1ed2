/* The backend stand-in's routes for: Dashboard, reports and accounts. */
package standin;

class ReportsArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
