/*
 * Shows a HeyTap splash ad inside a splash activity and then opens the host app's main activity.
 * initSplash sets the layout and, on Android 6.0 and later, first asks for missing runtime
 * permissions; fetchSplashAd then creates the SDK's SplashAd, whose dismiss, coded-failure and
 * exception paths all call actionHome. actionHome shares the canJump flag with onResume and
 * onPause, so navigation waits until the activity is in the foreground, and it launches the class
 * named by the game_main meta-data. showSplash adds a 10-second fallback that also calls
 * actionHome.
 */
package com.yd.sdk.oppo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.oo.sdk.proxy.ISplashAd;
import com.oo.sdk.proxy.listener.ISplashProxyListener;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_CALENDAR;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class ProxySplash implements ISplashAd {

    private static final String APP_TITLE = "HEYTAP广告联盟";
    private static final String APP_DESC = "让天下没有难做的广告";
    /**
     * Ad request timeout in milliseconds, passed to setFetchTimeout.
     */
    private static final int FETCH_TIME_OUT = 3000;

    /**
     * Set in initSplash, which must run before any path that reaches fetchSplashAd or actionHome,
     * since those dereference it without a null check.
     */
    private WeakReference<Activity> weakReference;
    private FrameLayout adContainer;
    private FrameLayout mContainerView;
    /**
     * Gate for actionHome: true once the activity has resumed and not paused since, or after a
     * skipped actionHome call. Example: the user taps the ad, onPause clears it, onAdDismissed's
     * actionHome only sets it back to true, and the next onResume sees true and navigates.
     */
    private boolean canJump = false;

    /**
     * Created by fetchSplashAd; stays null if permissions block the fetch or the constructor
     * throws.
     */
    private SplashAd mSplashAd;

    private ISplashProxyListener splashProxyListener;

    private int SPLASH_AD_TIME = 3;

    @Override
    public void initSplash(Activity splash) {
        splash.setContentView(IdentifierGetter.getLayoutIndentifier(splash, "oppo_activity_splash"));
        weakReference = new WeakReference<>(splash);
        // Runtime permissions exist only from API 23, so older devices fetch the ad straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }
    }

    @Override
    public void loadSplash() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);
    }

    @Override
    public void showSplash() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips navigation if the activity was collected or is already finishing, for
                // example because actionHome already ran.
                if (weakReference.get() == null || weakReference.get().isFinishing()) {
                    return;
                }
                // Fallback: if no ad callback has navigated within 10 seconds, go home after a
                // further 100 ms, still subject to the canJump gate.
                actionHome(100L);
            }
        }, 10000);
    }

    @Override
    public void setSplashListener(ISplashProxyListener splashProxyListener) {
        this.splashProxyListener = splashProxyListener;
    }

    @Override
    public void onResume() {
        // The first resume finds canJump false and only arms it; a later resume after a skipped
        // actionHome finds it true and navigates.
        if (canJump) {
            actionHome(0L);
        }
        canJump = true;
    }

    @Override
    public void onPause() {
        canJump = false;
    }

    @Override
    public void onDestroy() {
        // Releases the SDK ad only if fetchSplashAd got as far as creating it.
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
    }

    private void checkAndRequestPermissions() {
        // Each permission not yet granted is queued, and all queued ones are requested together.
        if (ActivityCompat.checkSelfPermission(weakReference.get(), READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(weakReference.get(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(weakReference.get(), WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(WRITE_CALENDAR);
        }
        if (ActivityCompat.checkSelfPermission(weakReference.get(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(ACCESS_FINE_LOCATION);
        }

        // Nothing is missing, so fetch immediately instead of waiting for a permission result.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            LogUtils.d("有权限需要申请");
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            // The outcome is handled in onRequestPermissionsResult, matched on this request code.
            ActivityCompat.requestPermissions(weakReference.get(), permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    private static final int REQUEST_PERMISSIONS_CODE = 100;

    private List<String> mNeedRequestPMSList = new ArrayList<>();

    private void fetchSplashAd() {
        try {
            View bottomArea = ((LayoutInflater) weakReference.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(IdentifierGetter.getLayoutIndentifier(weakReference.get(), "splash_bottom_area"), null);
            // The fetch gives up after FETCH_TIME_OUT ms, i.e. 3 seconds; the preload page is
            // turned off.
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT) /*请求超时时间*/
                    .setShowPreLoadPage(false)
                    /*应用名*/
                    /*应用描述*/
                    .setTitle("蜂蜜刮刀")
                    .setDesc("生产最优质的蜂蜜！")
                    .setBottomArea(bottomArea)
                    .build();

            // The placement id is looked up under the key splash_id in the placements for "oppo".
            String placementId = PlacementIdUtil.getPlacements(weakReference.get(), "oppo").get("splash_id");

            mSplashAd = new SplashAd(weakReference.get(), placementId, new ISplashAdListener() {
                @Override
                public void onAdShow(String id) {

                    LogUtils.d("splash onAdShow ");
                }

                @Override
                public void onAdDismissed() {
                    LogUtils.d("splash onAdDismissed ");
                    // Ad closed: go to the main activity with no extra delay.
                    actionHome(0L);
                }

                @Override
                public void onAdFailed(String msg) {
                    // This overload only logs; navigation on failure relies on the coded overload,
                    // the exception path or showSplash's fallback timer.
                    LogUtils.d("splash onAdFailed ");
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdFailed(int code, String msg) {
                    LogUtils.d("onAdFailed " + "code:" + code + ",msg:" + msg);
                    actionHome(0L);
                }

                @Override
                public void onAdShow() {
                    LogUtils.d("onAdShow ");
                }

            }, splashAdParams);
        } catch (Exception e) {
            LogUtils.d("splash Exception ");
            // Any exception during setup still sends the user on instead of leaving the splash
            // screen waiting.
            actionHome(0L);
        }
    }

    @Override
    public void setSplashContainer(ViewGroup parent, ViewGroup.LayoutParams p) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
            } else {
                // Needed permission denied: skip the ad and go home after 10 ms.
                actionHome(10L);
            }
        }
    }

    private boolean hasNecessaryPMSGranted() {
        // From Android 10 (API 29) this check always passes; below it, READ_PHONE_STATE alone
        // decides, whatever happened to the other three.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ActivityCompat.checkSelfPermission(weakReference.get(), READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private void actionHome(final Long delayed) {
        // Called while paused or before the first resume: only arm canJump so the next onResume
        // completes the jump.
        if (!canJump) {
            canJump = true;
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer = null;
                }
                try {
                    ApplicationInfo applicationInfo = weakReference.get().getPackageManager().
                            getApplicationInfo(weakReference.get().getPackageName(),
                                    PackageManager.GET_META_DATA);
                    if (applicationInfo == null) {
                        return;
                    }
                    // The class to open is read from the application's game_main meta-data and
                    // paired with this package to build an explicit launcher intent.
                    String main = String.valueOf(applicationInfo.metaData.getString("game_main"));

                    ComponentName mainComponent = new ComponentName(weakReference.get().getPackageName(), main);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setComponent(mainComponent);
                    weakReference.get().startActivity(intent);
                    // Finishing removes the splash from the back stack and also makes showSplash's
                    // timer return early.
                    weakReference.get().finish();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, delayed);
    }
}
