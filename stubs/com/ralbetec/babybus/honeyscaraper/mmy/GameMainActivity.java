// Stand-in for the game's main activity: the game is not in this code. It does the game's part here
// and no more: it starts the SDK's per-activity setup.
package com.ralbetec.babybus.honeyscaraper.mmy;

import android.app.Activity;
import android.os.Bundle;

import com.yd.sdk.oppo.ProxyAd;

public class GameMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProxyAd.getInstance().getFormProxy().initSDK(this, null);
    }
}
