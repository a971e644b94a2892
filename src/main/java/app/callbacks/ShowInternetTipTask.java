/*
 * Shows a toast with the internet text taken from Tips.INSTANCE.
 */
package app.callbacks;

import app.download.ToastUtil;
import jm.Tips;

public final class ShowInternetTipTask implements Runnable {
    @Override
    public final void run() {
        ToastUtil.show(Tips.INSTANCE.getE_internet());
    }
}
