/*
 * Application subclass that passes the application context to WalletUtils and runs Utils.startPOA
 * before the superclass onCreate, then installs MultiDex.
 */
package com.sysarix.ad;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.sysarix.ad.util.LogUtil;

public class SysarixMainApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        // Both setup calls use getApplicationContext before super.onCreate has run.
        setApplicationContextSDK();
        launchPOA();
        super.onCreate();
        LogUtil.log("SysarixMainApplication");
        MultiDex.install(this);
    }

    public void launchPOA() {
        Utils.startPOA(this, getApplicationContext());
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }
}
