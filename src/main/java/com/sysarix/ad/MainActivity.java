/*
 * On create, the activity hands itself as both context and activity to the ad and billing
 * managers; on destroy, it calls AdManager's destroy before the superclass's.
 */
package com.sysarix.ad;

import android.app.Activity;
import android.os.Bundle;

import com.sysarix.billing.BillingManager;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.getInstance().init(this, this);
        BillingManager.getInstance().init(this, this);
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().destroy();
        super.onDestroy();
    }
}
