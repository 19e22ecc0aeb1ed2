/* The backend stand-in's routes for: Master settings: areas, streets, discount mode and language. */
package standin;

class SettingsArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
