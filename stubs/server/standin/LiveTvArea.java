/* The backend stand-in's routes for: Live TV. */
package standin;

class LiveTvArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
