package com.sysarix.ad;

import androidx.c.a;
import androidx.c.b;

import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.sysarix.ad.util.LogUtil;

public class SysarixMainApplication extends b {
    @Override
    public void onCreate() {
        setApplicationContextSDK();
        launchPOA();
        super.onCreate();
        LogUtil.log("SysarixMainApplication");
        a.a(this);
    }

    public void launchPOA() {
        Utils.startPOA(this, getApplicationContext());
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }
}
