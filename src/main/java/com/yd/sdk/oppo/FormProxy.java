/*
 * Connects the app to Umeng analytics, the ad SDK and the game-center SDK, and adds a three-button
 * overlay menu to an activity. applicationInit reads keys from the "umeng" and "oppo" groups of
 * PlacementIdUtil. It sets up analytics with automatic page collection and logging off, starts the
 * ad SDK, and then initialises the game center. The ad SDK reports its result to the listener
 * later, through a callback. initSDK runs per activity: it inflates the overlay, wires each button
 * to a dialog or to the game center, and reports success synchronously.
 */
package com.yd.sdk.oppo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.nearme.game.sdk.GameCenterSDK;
import com.oo.sdk.commonlibrary.DialogAgreement;
import com.oo.sdk.config.RGlobal;
import com.oo.sdk.proxy.IFormProxy;
import com.oo.sdk.proxy.listener.IInitSDKListener;
import com.oo.sdk.utils.DialogService;
import com.oo.sdk.utils.IdentifierGetter;
import com.oo.sdk.utils.LogUtils;
import com.oo.sdk.utils.PlacementIdUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.ref.WeakReference;

public class FormProxy implements IFormProxy {

    private static final int CHECK_NETWORK = 0x11;
    private static final boolean PRIVACY_EXIT = true;
    private WeakReference<Activity> weakReference;

    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    @Override
    public void applicationInit(Context context, IInitSDKListener initSDKListener) {
        // The context is stored globally first, so it is already set when the SDK initialisations
        // below run.
        RGlobal.setContext(context);

        // 初始化友盟
        UMConfigure.init(context, PlacementIdUtil.getPlacements(context, "umeng").get("app_key"), "oppo", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 自动收集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 设置LOG开关
        UMConfigure.setLogEnabled(false);

        // 初始化广告
        initAD(context, initSDKListener);

        // 初始化游戏中心SDK
        GameCenterSDK.init(PlacementIdUtil.getPlacements(context, "oppo").get("app_secret"), context.getApplicationContext());
    }

    /**
     * The ad result reaches initSDKListener asynchronously, possibly after applicationInit has
     * returned and the game center has been initialised.
     */
    private void initAD(Context context, IInitSDKListener initSDKListener) {
        String appId = PlacementIdUtil.getPlacements(context, "oppo").get("app_id");
        // Boolean.valueOf(String) is true only for "true" in any letter case; a missing or null
        // "is_debug" entry gives false.
        Boolean isDebug = Boolean.valueOf(PlacementIdUtil.getPlacements(context, "oppo").get("is_debug"));
        InitParams params = new InitParams.Builder().setDebug(isDebug) //调试模式
                .build();

        // Success and failure both go to the listener, which may be null; every failure is
        // reported with the fixed code 500 and the SDK's message.
        MobAdManager.getInstance().init(context, appId, params, new IInitListener() {
            @Override
            public void onSuccess() {
                LogUtils.d("oppo sdk success");
                if (initSDKListener != null) {
                    initSDKListener.onInitSuccess();
                }
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.d("oppo sdk onFailed");
                if (initSDKListener != null) {
                    initSDKListener.onInitFailed(500, msg);
                }
            }
        });
    }

    /**
     * No SDK call is made here, so success is reported as soon as the buttons are added.
     */
    @Override
    public void initSDK(Activity activity, IInitSDKListener initSDKListener) {
        // 创建浮窗菜单
        addGameBtn(activity);

        weakReference = new WeakReference<>(activity);

        if (initSDKListener != null) {
            initSDKListener.onInitSuccess();
        }
    }

    private void addGameBtn(Activity activity) {
        // The layout is found by name at runtime and inflated with no parent, then added over the
        // existing content at full width and height.
        LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(IdentifierGetter.getLayoutIndentifier(activity, "btn_icon_1"), null);
        activity.addContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // If the inflated layout lacks any of these ids, findViewById returns null and the
        // matching setOnClickListener call below throws NullPointerException.
        ImageButton btnIcon1 = linearLayout.findViewById(IdentifierGetter.getIDIndentifier(activity, "btn_icon_1"));
        ImageButton btnIcon2 = linearLayout.findViewById(IdentifierGetter.getIDIndentifier(activity, "btn_icon_2"));
        ImageButton btnIcon3 = linearLayout.findViewById(IdentifierGetter.getIDIndentifier(activity, "btn_icon_3"));

        // 1.进入服务
        btnIcon1.setOnClickListener(v -> {
            DialogService.show(activity);
        });

        // 2.进入协议
        btnIcon2.setOnClickListener(v -> {
            DialogAgreement.show(activity);
        });

        // 3.进入更多游戏
        btnIcon3.setOnClickListener(v -> {
            // Uses the game-center singleton that applicationInit initialised.
            GameCenterSDK.getInstance().jumpLeisureSubject();
        });
    }
}
