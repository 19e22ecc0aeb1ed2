/* The backend stand-in's routes for: Wallet top-up, local channels and bulk recharge. */
package standin;

class WalletArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
    }
}
