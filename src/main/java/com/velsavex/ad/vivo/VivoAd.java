/*
 * Connects the game's ad interface to the vivo union and mobile ad SDKs. It preloads reward video,
 * interstitial video, banner, float icon and native ads, then shows them on the UI thread when the
 * game asks, first picking the ad kind from local config read through JNIHelper. When a list is
 * empty or a load fails, most show paths report an event through _iAdListeners and fall back to
 * another ad kind. Ready flags, the banner location, adSpare and the exit flag are shared between
 * the show methods and the SDK callbacks. init must run before any show call, because it sets _app
 * and _iAdListeners. initNativeBanner does the preloading and starts the account SDK.
 */
package com.velsavex.ad.vivo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.velsavex.Local.LocalTools;
import com.velsavex.Type.AdType;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPayListeners;
import com.velsavex.sdk.IShareListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * vivo广告
 */
public class VivoAd implements IAd {

    // 广告平台名称
    private String name = "VivoAd";
    /**
     * Set only by doApplication. isForceground and isProgressSwitch read it, so doApplication must
     * run before either is called.
     */
    private AppActivityLifecycleCallbacks appActivityLifecycleCallbacks;

    /**
     * The host Activity handed to init, stored as a Context. Nearly every method casts it back to
     * Activity, so init must receive an Activity.
     */
    public Context _app = null;
    /**
     * Sink for analytics events and for the completion or failure of reward videos. Set in init
     * and used without null checks.
     */
    public IAdListeners _iAdListeners = null;

    // 计时
    private long defaultVideoIsReadyTime = 0; // 视频广告就绪时间

    //视频广告数据刷新时间
    private long interstitialVideoAdReadyTime = 0;
    //广告过期时间
    private long adOverdueTime = 10 * 60;
    //插屏广告次数
    public int interstitialcount = 0;
    //热启动开屏广告间隔时间
    public int splash_interval_time = 60;
    //是否请求下一条广告
    public boolean preLoadAd = false;
    //记录vivoad状态
    public boolean videostate = true;

    //激励视频 加载展示标记
    public boolean rewardVideoLoadShow = true;

    //banner广告展示标记
    public boolean isBannerShow = true;
    //banner是否可再次刷新
    public boolean isBanner = true;
    //隐藏过banner标记
    public boolean isBannerClose = false;
    public boolean bool = false;

    //记录当前视频广告是否就绪
    private boolean interstitialVideoAdIsReady = false;
    //判断退出游戏是否为插屏加载视频播放
    public boolean insertVideoLoadShow = false;
    // 退出游戏是否为全屏广告
    public boolean isExitGameFullScreen = false;
    //插屏视频广告是否正在播放标记
    public boolean insertVideoIsPlayIng = false;
    //屏幕宽度
    private int screenWidth = 0;
    //屏幕高度
    private int screenHeight = 0;
    //记录备用广告类型
    public String adSpare = "default";
    // 记录广告屏幕方向
    private int ori = 0;

    //按配置顺序的插屏广告列表
    private List<InterstitialAdEntity> interstitialAdEntityList = new ArrayList<>();
    private List<InterstitialAdEntity> exitAdEntityList = new ArrayList<>();

    //是否使用配置的插屏广告列表
    private boolean showConfigInterstitalAd = true;
    // 记录插屏广告播放次数
    public long intersititialAdShowCount = 0;

    /**
     * 账户体系初始化回调接口
     */
    VivoAccountCallback mAcccountCallback = new VivoAccountCallback() {
        // Runs after a successful account login. The toast uses _app, so init must have run before
        // the login flow starts.
        @Override
        public void onVivoAccountLogin(String vivoOpenId, String vivoToken, String userName) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "login onVivoAccountLogin");
            Toast.makeText(_app, "登录成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onVivoAccountLogout(int retCode) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "login onVivoAccountLogout");
        }

        @Override
        public void onVivoAccountLoginCancel() {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "login onVivoAccountLoginCancel");
            Toast.makeText(_app, "登录失败，请重新登录！", Toast.LENGTH_SHORT).show();
            // A cancelled login calls loginVivo again. Each cancel reopens the login screen until
            // the user logs in.
            loginVivo();
        }
    };

    @Override
    public void doAttachBaseContext(Context base) {

    }

    boolean isInit = false;

    SharedPreferences sPreferences = null;
    SharedPreferences.Editor editor = null;
    /**
     * Location from the last showBanner call. It starts empty, so the first call with a non-empty
     * location passes through hideBanner before anything is shown.
     */
    String curLocation = "";
    /**
     * The float icon from the latest showFloatIcon or showNativeIcon call. Each new request
     * destroys the previous one before building a replacement.
     */
    UnifiedVivoFloatIconAd unifiedVivoFloaticonAd = null;
    /**
     * The game's design canvas size. showNativeIcon scales the style offsets from it to real
     * screen pixels. The 1080x1920 defaults stay in place until the game sends winSizeWidth or
     * winSizeHeight, and a sent value persists across calls.
     */
    private int winSizeWidth = 1080;
    private int winSizeHeight = 1920;
    /**
     * -1 marks an edge the game did not send. showNativeIcon resets all four edges on each call,
     * so an edge from an earlier request never carries over.
     */
    double style_top = -1;
    double style_left = -1;
    double style_bottom = -1;
    double style_right = -1;
    /**
     * Float icon position used by showNativeIcon. When neither edge on an axis is given, the
     * previous value is kept. The show callback reads these fields when the ad becomes ready, not
     * when the load was requested.
     */
    int floatY = 0;
    int floatX;
    private UnifiedVivoFloatIconAd _lastFloatIcon = null;
    private String lastFloatParme = "";
    /**
     * Created at most once. A second initNativeBanner call does not schedule a second delayed SDK
     * start.
     */
    Handler _gamehandler = null;

    /**
     * Stores the context and listeners, resets interstitialcount, reports a "home" event and
     * caches the screen size that showNativeIcon scales against. The cast on the first line
     * requires an Activity.
     */
    @Override
    public void init(Context app, IPayListeners payListeners, IAdListeners iAdListeners1, IShareListeners shareListeners, ILoginListeners loginListeners) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>init:" + "初始化VIVO");
        Window window = ((Activity) app).getWindow();
        // Enables hardware acceleration on the game window.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        this._app = app;
        interstitialcount = 0;
        this._iAdListeners = iAdListeners1;

        getVerifiedInfo();

        // A failure while building or sending the "home" event is only logged, so the screen size
        // below is still recorded.
        try {
            Map aProps = new HashMap();
            aProps.put("index", 1);
            JNIHelper.doOnEventObject("home", aProps);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The size is read once. A later rotation or resize is not reflected in showNativeIcon's
        // positions.
        screenWidth = _app.getResources().getDisplayMetrics().widthPixels;
        screenHeight = _app.getResources().getDisplayMetrics().heightPixels;
    }

    //登入Vivo
    private void loginVivo() {
        // Registers mAcccountCallback before calling login, so the login result reaches the toasts
        // and the retry-on-cancel logic.
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "call loginVivo isInit=" + isInit);
        VivoUnionSDK.registerAccountCallback((Activity) _app, mAcccountCallback);
        VivoUnionSDK.login((Activity) _app);
    }

    @Override
    public void doNewIntent(Intent intent) {
    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doDestroy() {


    }

    @Override
    public void doApplication(Context context) {
        // Must receive the Application. The tracker it registers counts started Activities for
        // isForceground and isProgressSwitch.
        appActivityLifecycleCallbacks = new AppActivityLifecycleCallbacks();
        ((Application) context).registerActivityLifecycleCallbacks(appActivityLifecycleCallbacks);
    }

    /**
     * Returns the tracker's foreground flag, which goes false when the last counted Activity
     * stops.
     */
    public boolean isForceground() {
        return appActivityLifecycleCallbacks.mIsForceground;
    }

    /**
     * True only on the first counted Activity start after the app went fully to the background.
     * Any later start sets it back to false.
     */
    public boolean isProgressSwitch() {
        return appActivityLifecycleCallbacks.mIsProgressSwitch;
    }

    /*
     * 激励视频广告
     */
    static UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /*
     * 插屏视频广告
     */
    static UnifiedVivoInterstitialAd vivoInterstitialAd;

    /**
     * Clears isExitGameFullScreen first, so interstitial video callbacks still pending from
     * gameExit do not open the exit dialog after this reward video.
     */
    @Override
    public void showVideo() {
        isExitGameFullScreen = false;
        _iAdListeners.sendEvent(AdEventConfig.key.video_request, AdEventConfig.video_request);
        // The cached ad is shown only after onAdReady set isAdready. Otherwise initVoide(true)
        // builds a fresh ad that shows itself once loaded, so a single call is enough either way.
        if (vivoRewardVideoAd != null && isAdready) {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vivoRewardVideoAd.showAd((Activity) _app);
                }
            });
        } else {
            initVoide(true);
        }
    }

    /*
     * 横幅广告配置
     */
    JSONObject bannerConfigs = new JSONObject();

    /**
     * param is JSON with an optional "location". bannerConfigs maps each location to its
     * banner_configs entry. Example: {"location":"home"} with the entry
     * {"location":"home","ad_first":"template","id":"P"} creates a template banner for id P on the
     * first call and reuses it on later calls. An unknown location uses the default banner.
     */
    @Override
    public void showBanner(String param) {
        _iAdListeners.sendEvent(AdEventConfig.key.banner_request_all, AdEventConfig.banner_request_all);
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showBanner >>>> 调用Banner广告 #location=" + param);
        //如果当前没有广告返回，就其改为备用广告
        try {
            JSONObject jsonData = new JSONObject(param);
            String location = "";
            if (jsonData.has("location")) {
                location = jsonData.getString("location");
            }
            // A location change hides the current banners (if hidden_banner is set) before the new
            // one loads. Repeating the same location skips the hide.
            if (!curLocation.equals(location)) {
                hideBanner(location);
                curLocation = location;
            }
            // Stays "default" when the location has no config or no ad_first.
            String adFirst = "default";
            JSONObject AdConfig = null;
            if (bannerConfigs.has(location)) {
                AdConfig = bannerConfigs.getJSONObject(location);
                if (AdConfig != null) {
                    if (AdConfig.has("ad_first")) {
                        adFirst = AdConfig.getString("ad_first");
                    }
                }
            }

            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showBanner >>>> 调用Banner广告 #adFirst=" + adFirst);
            switch (adFirst) {
                // AdConfig is non-null here, because adFirst only becomes "template" after the
                // config was found.
                case "template":
                    NativeTemplateBannerAd templateBannerAd;
                    if (AdConfig.has("template_ad_object")) {
                        templateBannerAd = (NativeTemplateBannerAd) AdConfig.get("template_ad_object");
                    } else {
                        String pos_id = AdConfig.getString("id");
                        templateBannerAd = new NativeTemplateBannerAd(this, (Activity) _app, pos_id);
                        // The ad object is stored inside the config JSON itself. Later calls and
                        // hideTemplateBanner find it there.
                        AdConfig.put("template_ad_object", templateBannerAd);
                    }
                    templateBannerAd.loadNativeAd();
                    break;
                case "native":
                    //展示原生Banner
                    showNativeBannerAd(90, 0);
                    break;
                case "default":
                default:
                    showDefaultBanner();
                    break;
            }
        } catch (Exception e) {
            // Any parse or config error, such as bad JSON or a template entry without "id", still
            // ends in the default banner.
            e.printStackTrace();
            showDefaultBanner();
        }
    }

    /**
     * Three routes, in order. If the local config has key smsc and intersititialAdShowCount has
     * reached its value, every template interstitial is shown. Otherwise, while
     * showConfigInterstitalAd is set, the configured list is tried from index 0. Otherwise
     * intersititial_first_ad picks the ad kind, and adSpare records the fallback.
     */
    @Override
    public void showInterstitial() {
        // Clearing the exit flag means the interstitial video callbacks will not open the exit
        // dialog for this request, even when gameExit started it.
        isExitGameFullScreen = false;
        isBannerShow = false;

        if (!JNIHelper.isNetworkAvailable()) {
            JNIHelper.setNetworkMethod();
        }

        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: ShowInterstitial >>>> 调用插屏广告" + JNIHelper.isNetworkAvailable());
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_request_all, AdEventConfig.intersititial_request_all);

        ///// 模版
        if (JNIHelper.isLocalConfigKey("smsc") && intersititialAdShowCount >= JNIHelper.getLocalConfigInt("smsc")) {
            showNativeTemplateIntersititial();
        } else if (showConfigInterstitalAd) {
            showInterstitialAdByConfigIndex(0);
        } else {
            try {
                String intersititial_first_ad = JNIHelper.getLocalConfigStr("intersititial_first_ad");
                if (intersititial_first_ad != null && intersititial_first_ad.equals("native")) {
                    // adSpare tells later failures where to go next. Example: first_ad "default"
                    // sets "native_mod" and loads the default interstitial. Its onAdFailed sees a
                    // non-"default" spare and calls showNativeMBInterstitialAd(0). If that list is
                    // empty, the "native_mod" spare makes it report intersititial_error_all and
                    // stop.
                    adSpare = "default";
                    showNativeInterstitialAd(0);
                } else if (intersititial_first_ad != null && intersititial_first_ad.equals("default")) {
                    adSpare = "native_mod";
                    showDefaultInterstitialAd(JNIHelper.getLocalConfigStr("intersititia_pos_id"));
                } else if (intersititial_first_ad != null && intersititial_first_ad.equals("video")) {
                    adSpare = "default";
                    showUnifieInterstitialVideo();
                } else if (intersititial_first_ad != null && intersititial_first_ad.equals("native_mod")) {
                    adSpare = "default";
                    showNativeMBInterstitialAd(0);
                } else {
                    // A missing or unrecognised intersititial_first_ad behaves like "default".
                    adSpare = "native_mod";
                    showDefaultInterstitialAd(JNIHelper.getLocalConfigStr("intersititia_pos_id"));
                }
            } catch (Exception e) {
                // Any config error falls through to the interstitial video.
                e.printStackTrace();
                showUnifieInterstitialVideo();
            }
        }
    }

    /**
     * Hides banners only when the hidden_banner config flag is true. Otherwise the call only logs.
     * It runs both from the game and from showBanner's location change and the default banner's
     * close callback. Config lookup errors are swallowed.
     */
    @Override
    public void hideBanner(String param) {
        try {
            if (JNIHelper.getLocalConfigBool("hidden_banner")) {
                //修改状态可以再次刷新Banner
                isBanner = true;
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "hideBanner >>>> location11111=" + param);
                hideBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "JS: 隐藏Banner广告 >>>> location222222=" + param);
    }

    /**
     * Plays the interstitial video. gameExit uses it for exit_ad 1 and doRestart uses it for
     * "interstitial_video". Errors are logged and nothing else happens.
     */
    @Override
    public void showFullScreenVideo() {

        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showFullScreenVideo >>>> 调用插屏视频广告 >>>>");

        try {
            showUnifieInterstitialVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The floatx and floaty arguments are only logged. The position is scaled from a 1080x1920
     * layout. Example: on a 1080x2340 screen, floatY = 800*2340/1920 = 975 and floatX = 1080 -
     * 229*1080/1080 = 851. Multiplying before the integer division keeps the rounding loss to
     * under one pixel.
     */
    @Override
    public void showFloatIcon(int floatx, int floaty) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showFloatIcon floatx=" + floatx + " #floaty" + floaty);

        DisplayMetrics metrics = _app.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Density is " + metrics.density + " height=" + height + " width=" + width);
        //浮窗位置按1080x1920的比例换算
        int floatY = 800 * height / 1920;
        int floatX = width - 229 * width / 1080;

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Destroys the previous icon so only one float icon exists at a time.
                if (unifiedVivoFloaticonAd != null) {
                    unifiedVivoFloaticonAd.destroy();
                }
                try {
                    // The position id comes from native_float_win_pos_id. Any exception while
                    // building or loading is only logged.
                    AdParams params = new AdParams.Builder(JNIHelper.getLocalConfigStr("native_float_win_pos_id")).build();
                    unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd((Activity) _app, params, new UnifiedVivoFloatIconAdListener() {
                        @Override
                        public void onAdShow() {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdShow");

                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdFailed #msg=" + vivoAdError.getMsg() + " #code" + vivoAdError.getCode());
                        }

                        @Override
                        public void onAdReady() {
                            ((Activity) _app).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    unifiedVivoFloaticonAd.showAd((Activity) _app, floatX, floatY);
                                }
                            });
                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                    });
                    unifiedVivoFloaticonAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void hideFloatIcon() {
        // Only destroys the icon, on the UI thread. The field keeps pointing at the destroyed
        // object until the next show call replaces it.
        System.out.println("Native: hideFloatIcon >>>> 隐藏浮窗广告");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (unifiedVivoFloaticonAd != null) {
                    unifiedVivoFloaticonAd.destroy();
                }
            }
        });

    }

    /**
     * param is JSON with optional winSizeWidth, winSizeHeight, top, bottom, left and right, in
     * canvas units. top wins over bottom and left over right. The bottom and right edges also
     * subtract 120 px. Example: a 1080x2340 screen, a 720x1280 canvas and
     * {"bottom":100,"left":360} give floatY = 2340-120-182.8 → 2037 and floatX = 1080*360/720 =
     * 540.
     */
    @Override
    public void showNativeIcon(String param) {

        // Runs on the calling thread, before the UI-thread load below, so the old icon is gone
        // before the new one is requested.
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }

        try {
            JSONObject aJsonData = new JSONObject(param);
            if (aJsonData.has("winSizeWidth")) {
                winSizeWidth = aJsonData.getInt("winSizeWidth");
            }
            if (aJsonData.has("winSizeHeight")) {
                winSizeHeight = aJsonData.getInt("winSizeHeight");
            }
            if (aJsonData.has("left")) {
                style_left = aJsonData.getDouble("left");
            } else {
                style_left = -1;
            }
            if (aJsonData.has("right")) {
                style_right = aJsonData.getDouble("right");
            } else {
                style_right = -1;
            }
            if (aJsonData.has("top")) {
                style_top = aJsonData.getDouble("top");
            } else {
                style_top = -1;
            }
            if (aJsonData.has("bottom")) {
                style_bottom = aJsonData.getDouble("bottom");
            } else {
                style_bottom = -1;
            }

            // The > -1 test treats 0 as a given edge, so top 0 puts the icon at the very top.
            if (style_top > -1) {
                floatY = (int) (screenHeight * style_top / winSizeHeight);
            } else if (style_bottom > -1) {
                floatY = (int) (screenHeight - 120 - screenHeight * style_bottom / winSizeHeight);
            }
            if (style_left > -1) {
                floatX = (int) (screenWidth * style_left / winSizeWidth);
            } else if (style_right > -1) {
                floatX = (int) (screenWidth - 120 - (style_right / winSizeWidth) * screenWidth);
            }
        } catch (Exception e) {

        }

        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, " sceenWidth=" + screenWidth + " sceenHeight=" + screenHeight + " #style_top=" + style_top + " #style_bottom=" + style_bottom + " #style_left=" + style_left + " #style_right=" + style_right);
                try {
                    AdParams params = new AdParams.Builder(JNIHelper.getLocalConfigStr("native_float_win_pos_id")).build();
                    unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd((Activity) _app, params, new UnifiedVivoFloatIconAdListener() {
                        @Override
                        public void onAdShow() {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdShow");

                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdFailed #msg=" + vivoAdError.getMsg() + " #code" + vivoAdError.getCode());
                        }

                        @Override
                        public void onAdReady() {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "UnifiedVivoFloatIconAd onAdReady");
                            ((Activity) _app).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads floatX and floatY when the ad becomes ready. A
                                    // showNativeIcon call made during the load moves this icon as
                                    // well.
                                    unifiedVivoFloaticonAd.showAd((Activity) _app, floatX, floatY);
                                }
                            });
                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                    });
                    unifiedVivoFloaticonAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens the vivo exit dialog on the UI thread. Confirming finishes the host Activity, and
     * cancelling leaves the game running. Exceptions are only logged.
     */
    public void gameViVoExit()  {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    VivoUnionSDK.exit((Activity) _app, new VivoExitCallback() {
                        @Override
                        public void onExitConfirm() {
                            ((Activity) _app).finish();
                        }

                        @Override
                        public void onExitCancel() {

                        }

                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets isExitGameFullScreen so that, once an interstitial video ends by click, close, load
     * failure, playback error or build exception, its callback opens the exit dialog. A missing
     * exit_ad config, or an interstitial video already playing, goes straight to the dialog.
     * exit_ad 1 plays the video and 2 shows an interstitial, which clears the flag again at its
     * start. Any other value also goes straight to the dialog.
     */
    @Override
    public void gameExit() {
        //根据配置在退出时弹出广告，否则直接退出游戏
        isExitGameFullScreen = true;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>>:" + "点击游戏退出");
        _iAdListeners.sendEvent(AdEventConfig.key.game_exit_show, AdEventConfig.game_exit_show);
        try {
            if (JNIHelper.localConfigIsNull("exit_ad") || insertVideoIsPlayIng) {
                gameViVoExit();
            } else {
                int exit_ad = JNIHelper.getLocalConfigInt("exit_ad");
                switch (exit_ad) {
                    case 1:
                        //　全屏视频
                        showFullScreenVideo();
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>>:" + "退出弹视频广告");
                        break;
                    case 2:
                        //　插屏
                        showInterstitial();
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>>:" + "退出弹插屏广告");
                        break;
                    default:
                        gameViVoExit();
                        break;
                }
            }
        } catch (Exception e) {
            gameViVoExit();
        }
    }

    //新的原生广告组
    public void initNativeMBBanner() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "initNativeMBBanner");
        try {
            bannerMBList = new ArrayList<>();
            JSONArray placeIDs = JNIHelper.getLocalConfigJSONArray("new_native_banner_pos_id");

            if (placeIDs != null) {
                for (int i = 0; i < placeIDs.length(); i++) {
                    NativeTemplateBannerAd aMBNativeBanner = new NativeTemplateBannerAd(this, (Activity) _app, (String) placeIDs.get(i));
                    bannerMBList.add(aMBNativeBanner);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 原生广告集合
     */
    static List<NativeTemplateBannerAd> bannerMBList;

    /**
     * Loads the template banner at index on the UI thread. A missing list or an index past its end
     * reports native_banner_no_data and falls back to the default banner.
     */
    public void showNativeMBBanner(final int index) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerMBList != null && bannerMBList.size() > index) {
                    bannerMBList.get(index).loadNativeAd();
                } else {
                    _iAdListeners.sendEvent(AdEventConfig.key.native_banner_no_data, AdEventConfig.native_banner_no_data);
                    try {
                        showDefaultBanner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //新的原生插屏广告
    static List<NativeMBInterstitialAdNew> nativeMBInterstitialList;

    /**
     * Builds one template interstitial per id in new_native_intersititial_pos_id, passing each its
     * position in the array. An exception part-way keeps the earlier entries.
     */
    public void initNativeMBInterstitial() {
        try {
            nativeMBInterstitialList = new ArrayList<>();
            JSONArray placeIDs = JNIHelper.getLocalConfigJSONArray("new_native_intersititial_pos_id");
            if (placeIDs != null) {
                for (int i = 0; i < placeIDs.length(); i++) {
                    NativeMBInterstitialAdNew aMBNativeInter = new NativeMBInterstitialAdNew(this, (Activity) _app, (String) placeIDs.get(i), i);
                    nativeMBInterstitialList.add(aMBNativeInter);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the list on first use. If no entry exists at index, the next step depends on adSpare.
     * "native_mod" ends with intersititial_error_all, because that spare means the default
     * interstitial has already failed. Falling through to the native path would lead back to the
     * default interstitial and go round the same chain again. Any other spare tries the native
     * interstitial at index 0.
     */
    public void showNativeMBInterstitialAd(final int index) {
        _iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request, AdEventConfig.native_mb_intersititial_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeMBInterstitialList == null) {
                    initNativeMBInterstitial();
                }
                if (nativeMBInterstitialList != null && nativeMBInterstitialList.size() > index) {
                    nativeMBInterstitialList.get(index).loadAndShow();
                } else {
                    _iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_no_data, AdEventConfig.native_mb_intersititial_no_data);
                    if (adSpare.equals("native_mod")) {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                    } else {
                        try {
                            showNativeInterstitialAd(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        });
    }

    /*
     * 原生广告集合
     */
    static List<NativeInterstitialAdNew> nativeInterstitialList;

    /*
     * 初始化原生插屏广告
     */
    @Override
    public void initNativeInterstitial() {
        // While the configured list is in use, this list is never built. nativeInterstitialList then
        // stays null, and showNativeInterstitialAd goes straight to the default interstitial.
        if (showConfigInterstitalAd) {
            return;
        }

        try {
            nativeInterstitialList = new ArrayList<>();
            // Same build pattern as initNativeMBInterstitial, but from
            // native_intersititial_pos_id.
            JSONArray placeIDs = JNIHelper.getLocalConfigJSONArray("native_intersititial_pos_id");
            if (placeIDs != null) {
                for (int i = 0; i < placeIDs.length(); i++) {
                    NativeInterstitialAdNew aNativeInter = new NativeInterstitialAdNew(this, (Activity) _app, (String) placeIDs.get(i), i);
                    nativeInterstitialList.add(aNativeInter);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * 显示原生插屏广告
     */
    public void showNativeInterstitialAd(final int index) {
        _iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_request, AdEventConfig.native_intersititial_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeInterstitialList == null) {
                    initNativeInterstitial();
                }
                if (nativeInterstitialList != null && nativeInterstitialList.size() > index) {
                    nativeInterstitialList.get(index).loadAndShow();
                } else {
                    _iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_no_data, AdEventConfig.native_intersititial_no_data);
                    try {
                        // The last fallback is the default interstitial with id
                        // intersititia_pos_id. Its own failure handling then looks at adSpare.
                        showInterstitialAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*
     * 原生广告集合
     */
    static List<NativeBannerAd> bannerList;

    /**
     * The main preload step. It loads a reward video and the template banners, then the
     * interstitials for the current mode and the banner_configs map, then the native banners, and
     * finally starts the account SDK, either now or after a delay. Everything runs in one try, so
     * an error stops all later steps. For example, a malformed banner_configs leaves bannerList
     * unbuilt and the SDK unstarted.
     */
    @Override
    public void initNativeBanner() {
        try {

            LogUtil.debug(JNIHelper.getSdkConfig().adName, "initNativeBanner: ");
            //初始化激励视频广告
            initVoide(false);
            //预加载新的原生广告
            initNativeMBBanner();

            // In configured-list mode the config entries are built, and index 0 starts preloading,
            // before the interstitial video is preloaded. The other mode preloads the video and
            // the template interstitial list instead.
            if (showConfigInterstitalAd) {
                initConfigIntersititial();
                //插屏广告视频预加载
                initUnifieInterstitialVideo(false);
            } else {
                //插屏广告视频预加载
                initUnifieInterstitialVideo(false);
                //初始化新版的原生插屏广告
                initNativeMBInterstitial();
            }

            // Entries are keyed by their "location". A later entry with the same location replaces
            // an earlier one.
            if (JNIHelper.isLocalConfigKey("banner_configs")) {
                JSONArray conf = JNIHelper.getLocalConfigJSONArray("banner_configs");
                for (int i = 0; i < conf.length(); i++) {
                    JSONObject aObj = conf.getJSONObject(i);
                    bannerConfigs.put(aObj.getString("location"), aObj);
                }
            }

            bannerList = new ArrayList<>();
            JSONArray placeIDs = JNIHelper.getLocalConfigJSONArray("native_banner_pos_id");
            // Native banners use a height of 200 unless banner_show_height is configured.
            int banner_height = 200;
            if (JNIHelper.isLocalConfigKey("banner_show_height")) {
                banner_height = JNIHelper.getLocalConfigInt("banner_show_height");
            }
            if (placeIDs != null) {
                for (int i = 0; i < placeIDs.length(); i++) {
                    NativeBannerAd aNativeBanner = new NativeBannerAd(this, (Activity) _app, (String) placeIDs.get(i), banner_height, i);
                    bannerList.add(aNativeBanner);
                }

            }

            // game_center_init holds a delay in seconds, so a value of 3 starts the SDK after 3000
            // ms. A value below 1 skips the start entirely. Only a missing key starts it at once.
            if (JNIHelper.isLocalConfigKey("game_center_init")) {
                int game_center_init = JNIHelper.getLocalConfigInt("game_center_init");
                if (game_center_init >= 1 && _gamehandler == null) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "GameCenterSDK login _gamehandler");
                    // A Handler built with no Looper argument binds to the calling thread's
                    // Looper, so this method must run on a thread that has one.
                    _gamehandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "GameCenterSDK login");
                            initVivoSdk();
                        }

                    };
                    _gamehandler.sendEmptyMessageDelayed(0, game_center_init * 1000);
                }
            } else {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "GameCenterSDK login");
                initVivoSdk();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the union SDK with ad_app_id, marks privacy as passed and reports agreement at once.
     * It then logs in when game_center_login is missing or equals 1. Any other value skips login.
     */
    private void initVivoSdk() {
        VivoConfigInfo aInfo = new VivoConfigInfo();
        aInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk((Activity) _app, JNIHelper.getLocalConfigStr("ad_app_id"), false, aInfo);
        VivoUnionSDK.onPrivacyAgreed((Activity) _app);

        if (JNIHelper.isLocalConfigKey("game_center_login")) {
            int game_center_login = JNIHelper.getLocalConfigInt("game_center_login");
            if (game_center_login == 1) {
                //调用账户体系登录接口
                loginVivo();
            }

        } else {
            //调用账户体系登录接口
            loginVivo();
        }

    }

//激励视频广告代码

    public boolean isAdready = false;
    // 激励视频播放状态：0-未播放 1-开始播放 3-播放完毕
    public int video_status = 0;

    /**
     * Replaces the shared reward ad with a new one and clears isAdready until onAdReady. With
     * isShow true the ad plays as soon as it loads, and a load failure also tells the game through
     * doFail. A preload (isShow false) failure is only reported as an event.
     */
    public void initVoide(final boolean isShow) {
        try {

            isAdready = false;
            AdParams.Builder aBuild = new AdParams.Builder(JNIHelper.getLocalConfigStr("video_pos_id"));
            aBuild.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "zdxs"));

            vivoRewardVideoAd = new UnifiedVivoRewardVideoAd((Activity) _app, aBuild.build(), new UnifiedVivoRewardVideoAdListener() {
                @Override
                public void onAdReady() {
                    // This flag lets showVideo reuse the loaded ad instead of reloading.
                    isAdready = true;
                    //展示视频广告
                    if (isShow) {
                        ((Activity) _app).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vivoRewardVideoAd.showAd((Activity) _app);
                            }
                        });
                    }

                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    _iAdListeners.sendEvent(AdEventConfig.key.video_request_error, AdEventConfig.video_request_error + " msg:" + vivoAdError.getMsg());
                    if (isShow) {
                        _iAdListeners.doFail("Video", "视频播放失败！");
                    }
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onAdFailed");
                }

                @Override
                public void onAdShow() {
                    _iAdListeners.sendEvent(AdEventConfig.key.video_show_success, AdEventConfig.video_show_success);
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClose() {
                    // The close time is stored as splash_time, which doRestart uses to hold back a
                    // resume ad right after this video. A new ad is preloaded at once.
                    LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
                    initVoide(false);
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onAdClose");
                    // video_status is set only by the media callbacks, where 3 means the video
                    // played to the end. A close before that reports a failure to the game.
                    if (video_status < 3) {
                        _iAdListeners.doFail("Video", "视频未播放完成,请看完视频！");
                    }


                }

                @Override
                public void onRewardVerify() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onRewardVerify");
                    // The reward is granted here, separately from close. A verified reward and an
                    // unfinished status can therefore both be reported for one video.
                    _iAdListeners.doComplete("Video");
                }
            });

            // Tracks playback progress for the close check: 1 on play, 3 on completion. Playback
            // errors go to the game as failures.
            vivoRewardVideoAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoPlay() {
                    video_status = 1;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoPlay");
                }

                @Override
                public void onVideoCompletion() {
                    video_status = 3;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoCompletion");
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    _iAdListeners.sendEvent(AdEventConfig.key.video_show_error, AdEventConfig.video_show_error + " msg:" + vivoAdError.getMsg());
                    _iAdListeners.doFail("Video", "视频播放失败！");
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoError");
                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoStart() {

                }

                //暂时未使用
                @Override
                public void onVideoCached() {

                }
            });

            vivoRewardVideoAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * 显示原生广告
     */
    public void showNativeBannerAd(final int height, final int index) {

        _iAdListeners.sendEvent(AdEventConfig.key.native_banner_request, AdEventConfig.native_banner_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads the native banner at index on the UI thread. A missing list or an index
                // past its end falls back to the default banner after a no-data event.
                if (bannerList != null && bannerList.size() > index) {
                    bannerList.get(index).loadNativeAd();
                } else {
                    _iAdListeners.sendEvent(AdEventConfig.key.native_banner_no_data, AdEventConfig.native_banner_no_data);
                    showDefaultBanner();
                }
            }
        });
    }

    /**
     * True from the interstitial video's onAdReady until its onAdShow, and false again whenever a
     * new ad is built.
     */
    public boolean isUnfiedInterstitialReady = false;

    /**
     * Replaces the shared interstitial video and clears the ready flag. With isPlay true it shows
     * once loaded. The ad is rebuilt and reloaded after close and after completion. When gameExit
     * set the exit flag, each way the ad can end opens the exit dialog once and clears the flag.
     */
    public void initUnifieInterstitialVideo(final boolean isPlay) {

        isUnfiedInterstitialReady = false;

        try {
            AdParams.Builder aBuild = new AdParams.Builder(JNIHelper.getLocalConfigStr("unified_intersititial_video_pos_id"));
            aBuild.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "zdxs"));
            vivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) _app, aBuild.build(), new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "initUnifieInterstitialVideo : onAdReady >>>>");
                    isUnfiedInterstitialReady = true;
                    if (isPlay) {
                        ((Activity) _app).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vivoInterstitialAd.showVideoAd((Activity) _app);
                            }
                        });
                    }
                }

                @Override
                public void onAdShow() {
                    _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_show_success, AdEventConfig.intersititial_video_show_success);
                    // While this flag is set, gameExit skips its ad and opens the exit dialog
                    // directly.
                    insertVideoIsPlayIng = true;
                    isUnfiedInterstitialReady = false;
                }

                @Override
                public void onAdClick() {
                    if(isExitGameFullScreen){
                        gameViVoExit();
                        isExitGameFullScreen = false;
                    }
                }

                @Override
                public void onAdClose() {
                    insertVideoIsPlayIng = false;
                    if(isExitGameFullScreen){
                        gameViVoExit();
                        isExitGameFullScreen = false;
                    }
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "initUnifieInterstitialVideo : onAdClose >>>>");
                    // Stamps splash_time as the reward video does, so doRestart does not follow
                    // this ad with another one.
                    LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
                    initUnifieInterstitialVideo(false);

                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    try {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request_error,
                                AdEventConfig.intersititial_video_request_error + "code=" + vivoAdError.getCode() + "msg=" + vivoAdError.getMsg());
                        if (isExitGameFullScreen) {
                            gameViVoExit();
                            isExitGameFullScreen = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            });
            vivoInterstitialAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoCompletion() {
                    // Completion also starts a fresh load, independently of the reload done in
                    // onAdClose.
                    initUnifieInterstitialVideo(false);
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    try {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_error,
                                AdEventConfig.intersititial_show_error + " code:" + vivoAdError.getCode() + " #msg:" + vivoAdError.getMsg());
                        if (isExitGameFullScreen) {
                            gameViVoExit();
                            isExitGameFullScreen = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCached() {

                }
            });
            vivoInterstitialAd.loadVideoAd();
        } catch (Exception e) {
            // Even when building the ad throws, an exit already requested still reaches the
            // dialog.
            if (isExitGameFullScreen) {
                gameViVoExit();
                isExitGameFullScreen = false;
            }
            e.printStackTrace();
        }

    }

    /*
     * 显示插屏视频广告
     */
    public void showUnifieInterstitialVideo() {
        // Shows the preloaded ad only when it is ready. Otherwise it reloads with play-on-ready,
        // so the ad appears after the load instead of being dropped.
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showUnifieInterstitialVideo  isUnfiedInterstitialReady" + isUnfiedInterstitialReady);

        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request, AdEventConfig.intersititial_video_request);
        try {
            if (vivoInterstitialAd != null && isUnfiedInterstitialReady) {
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vivoInterstitialAd.showVideoAd((Activity) _app);
                    }
                });
            } else {
                initUnifieInterstitialVideo(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 显示更多游戏
     */
    @Override
    public void showNativeMoreGame() {

        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showMoreGame >>>> 调用原生更多游戏");
    }


    /**
     * The default banner currently loaded. showDefaultBanner destroys it before building a new
     * one.
     */
    UnifiedVivoBannerAd mUnifiedVivoBannerAd;

    @Override
    public void gotoYSIntent() {
        // Opens a market URI for a fixed package id built from string parts. startActivity throws
        // if no installed app handles the URI.
        Uri uri = Uri.parse("market://details?id=" + "com.velsavex.hpryxscj" + ".nearme.gamecenter");
        _app.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void showPrivacyAgreement() {
        // Opens the privacy dialog regardless of the stored agreement flag, unlike showDialogYsxy.
        ysxy();
    }

    @Override
    public void gotoMiniGameIntent() {
        // Opens a fixed "hap" scheme game URI through the system Intent resolver.
        Uri uri = Uri.parse("hap://game/" + "com.velsavex.hcxssfr" + ".kyx.nearme.gamecenter");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        _app.startActivity(intent);
    }

    /*
     * 显示原生默认banner广告
     */
    public void showDefaultBanner() {
        // Creates the bottom container on first use and makes it visible. It then loads a default
        // banner for banner_pos_id, refreshing every default_banner_refresh_time seconds. The
        // ready view replaces the container's children. Showing hides the template and native
        // banners so one banner is visible. Failure and close set isBanner back to true, and close
        // also goes through the hidden_banner check in hideBanner(String).
        _iAdListeners.sendEvent(AdEventConfig.key.banner_request, AdEventConfig.banner_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerContainerView == null) {
                    initBannerContainerView();
                }

                bannerContainerView.setVisibility(View.VISIBLE);
                try {
                    final String finalAdId = JNIHelper.getLocalConfigStr("banner_pos_id");
                    AdParams.Builder aBuild = new AdParams.Builder(finalAdId);
                    aBuild.setRefreshIntervalSeconds(JNIHelper.getLocalConfigInt("default_banner_refresh_time"));
                    // The previous default banner is destroyed so that only one keeps refreshing.
                    if (mUnifiedVivoBannerAd != null) {
                        mUnifiedVivoBannerAd.destroy();
                    }
                    mUnifiedVivoBannerAd = new UnifiedVivoBannerAd((Activity) _app, aBuild.build(), new UnifiedVivoBannerAdListener() {
                        @Override
                        public void onAdReady(View adView) {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>默认Banner onAdReady>>>>");
                            if (bannerContainerView != null) {
                                bannerContainerView.removeAllViews();
                                bannerContainerView.addView(adView);
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>默认Banner onAdShow>>>>");
                            _iAdListeners.sendEvent(AdEventConfig.key.banner_show_all, AdEventConfig.banner_show_all);
                            _iAdListeners.sendEvent(AdEventConfig.key.banner_show_success, AdEventConfig.banner_show_success);
                            isBanner = false;
                            // 保证只显示一个广告
                            hideTemplateBanner();
                            hideNativeBanner();
                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>默认Banner onAdFailed>>>> code" + vivoAdError.getCode() + "广告id=" + finalAdId + "errorMsg="
                                    + vivoAdError.getMsg());
                            isBanner = true;
                            _iAdListeners.sendEvent(AdEventConfig.key.banner_show_error, AdEventConfig.banner_show_error + " code" + vivoAdError.getCode()
                                    + "广告id=" + finalAdId + "errorMsg="
                                    + vivoAdError.getMsg());
                        }

                        @Override
                        public void onAdClick() {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>默认Banner onAdClick>>>>");
                            isBanner = false;
                        }

                        @Override
                        public void onAdClose() {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>默认Banner onAdClose>>>>");
                            isBanner = true;
                            hideBanner("");
                        }
                    });
                    mUnifiedVivoBannerAd.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /*
     * banner广告所在容器
     */
    private RelativeLayout bannerContainerView;
    private RelativeLayout rootContainer;

    /**
     * Called once, from showDefaultBanner, while the container is still null. It adds a
     * full-screen RelativeLayout over the Activity content and places the banner holder at the
     * bottom. In landscape the holder is fixed at 380 dp wide, which is 1045 px at density 2.75
     * (380*2.75+0.5 = 1045.5, truncated). In portrait it wraps its content.
     */
    private void initBannerContainerView() {
        rootContainer = new RelativeLayout(_app);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((Activity) _app).addContentView(rootContainer, rootLayoutParams);

        RelativeLayout.LayoutParams bannerLayoutParams;
        if (JNIHelper.getScreenOrientation(_app) != Configuration.ORIENTATION_PORTRAIT) {
            bannerLayoutParams = new RelativeLayout.LayoutParams(dip2px(_app, 380), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerContainerView = new RelativeLayout(_app);
        bannerContainerView.setLayoutParams(bannerLayoutParams);
        rootContainer.addView(bannerContainerView);
    }

    /*
     * 把传入的dip值转换成以像素为单位的值，返回整型
     */
    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 350 dp at density 3 gives 1050.5, which becomes 1050.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Marks the banner as refreshable and hides all three banner kinds on the UI thread.
     * hideDefaultBanner posts one more UI runnable of its own.
     */
    public void hideBanner() {
        try {
            isBanner = true;

            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideNativeBanner();
                    hideDefaultBanner();
                    hideTemplateBanner();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the banner_configs array and looks each location up in bannerConfigs, hiding any
     * template banner cached there. A JSONException, such as a location missing from the map,
     * skips only that entry.
     */
    public void hideTemplateBanner() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "隐藏模版Banner");
        if (JNIHelper.isLocalConfigKey("banner_configs")) {
            JSONArray jsonArray = JNIHelper.getLocalConfigJSONArray("banner_configs");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject aObj = jsonArray.getJSONObject(i);
                    JSONObject AdConfig = bannerConfigs.getJSONObject(aObj.getString("location"));
                    if (AdConfig.has("template_ad_object")) {
                        NativeTemplateBannerAd templateBannerAd = (NativeTemplateBannerAd) AdConfig.get("template_ad_object");
                        templateBannerAd.hideNativeAd();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Hides each native banner in bannerList. Does nothing before initNativeBanner has built the
     * list.
     */
    public void hideNativeBanner() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "隐藏原生Banner");
        if (bannerList != null) {
            for (int i = 0; i < bannerList.size(); i++) {
                bannerList.get(i).hideNativeAd();
            }

        }
    }

    /*
     * 隐藏默认原生Banner广告
     */
    public void hideDefaultBanner() {
        // Only hides when the container already holds an ad view. INVISIBLE keeps the container's
        // layout space, and the banner ad object is left as it is.
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "隐藏默认Banner");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerContainerView != null && bannerContainerView.getChildCount() > 0) {
                    bannerContainerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The default interstitial from the latest showDefaultInterstitialAd call. Each call replaces
     * it with a new ad.
     */
    UnifiedVivoInterstitialAd mVivoInterstialAd;

    /*
     * 显示默认原生插屏广告
     */
    public void showInterstitialAd() {
        // Default interstitial using the intersititia_pos_id config value.
        showDefaultInterstitialAd(JNIHelper.getLocalConfigStr("intersititia_pos_id"));
    }

    /**
     * Builds and loads a new interstitial for adId on the UI thread and shows it 100 ms after it
     * is ready. On failure, a "default" spare ends with intersititial_error_all. Any other spare
     * tries the template interstitial list.
     */
    private void showDefaultInterstitialAd(final String adId) {
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_request, AdEventConfig.intersititial_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdParams.Builder aParamsBuilder = new AdParams.Builder(adId);
                mVivoInterstialAd = new UnifiedVivoInterstitialAd((Activity) _app, aParamsBuilder.build(), new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {

                        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showDefaultInterstitialAd : onAdReady >>>>");
                        try {
                            // new Handler() binds to the Looper of the thread that delivers
                            // onAdReady. If that fails, the exception is swallowed and the ad is
                            // not shown.
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    mVivoInterstialAd.showAd();
                                }
                            };
                            handler.postDelayed(runnable, 100);

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAdShow() {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_success, AdEventConfig.intersititial_show_success);
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_error, AdEventConfig.intersititial_show_error + " code:" + vivoAdError.getCode() + " #广告id:" + adId + " #errorMsg:" + vivoAdError.getMsg());
                        if (adSpare.equals("default")) {
                            _iAdListeners.sendEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                        } else {
                            showNativeMBInterstitialAd(0);
                        }

                    }
                });
                mVivoInterstialAd.loadAd();
            }
        });
    }

    /**
     * Collects the permissions not yet granted and requests them in one call. The result arrives
     * in the Activity's onRequestPermissionsResult with REQUEST_PERMISSIONS_CODE.
     */
    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(_app, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(_app, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(_app, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.INTERNET);
        }
        if (ActivityCompat.checkSelfPermission(_app, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        //回调onRequestPermissionsResult
        if (mNeedRequestPMSList.size() != 0) {
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            ActivityCompat.requestPermissions((Activity) _app, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Request code to match in onRequestPermissionsResult.
     */
    public final int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * The last privacy dialog shown. The agree button dismisses it.
     */
    private AlertDialog alertd = null;

    /**
     * Its parity sets the order in which showNativeTemplateIntersititial walks the list.
     */
    long multiTemplateAdShowCount = 0;

    @Override
    public void login() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share() {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doStop() {

    }

    /**
     * 未同意隐私协议时弹出隐私协议对话框
     */
    public void showDialogYsxy() {
        // Shows the privacy dialog unless the stored "ysxy" value is the string "true", which
        // either dialog link sets below.
        Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: " +
                LocalTools.getLocalDataStr("ysxy").equals("true"));
        if (!(LocalTools.getLocalDataStr("ysxy").equals("true"))) {
            ysxy();
        }
    }

    /**
     * Inflates ysxy_layout into a dialog. The privacy link opens WebActivity, and the user
     * agreement link opens it with jumpType "userText". Declining only shows a toast and leaves
     * the dialog open. Agreeing stores the flag and dismisses the dialog. In landscape the dialog
     * height is fixed at 350 dp.
     */
    private void ysxy() {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(_app);
        LayoutInflater aInflater = ((Activity) _app).getLayoutInflater();
        final View aLayout = aInflater.inflate(R.layout.ysxy_layout, null);

        //通过隐私协议关键词查看隐私协议页面
        TextView ysText = aLayout.findViewById(R.id.text5);
        ysText.setClickable(true);
        ysText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(_app, WebActivity.class);
                _app.startActivity(intent);
                // Viewing the privacy policy also stores agreement, so the next showDialogYsxy
                // call skips the dialog even if agree was never tapped.
                LocalTools.setLocalDataStr("ysxy", "true");
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 查看隐私政策 ");
            }
        });

        //通过用户协议关键词查看用户协议页面
        TextView userText = aLayout.findViewById(R.id.userText);
        userText.setClickable(true);

        userText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(_app, WebActivity.class);
                intent.putExtra("jumpType", "userText");
                _app.startActivity(intent);
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 查看用户协议 ");
            }
        });

        //取消 提示需要同意才可使用
        TextView no_button = aLayout.findViewById(R.id.dialog_no);
        no_button.setClickable(true);
        no_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 不同意隐私政策 退出游戏 ");
                Toast toast = Toast.makeText(_app, "您需要阅读并同意才可以使用本应用", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        //确定 继续游戏
        Button yes_button = aLayout.findViewById(R.id.dialog_yes);
        yes_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                LocalTools.setLocalDataStr("ysxy", "true");
                if (alertd != null) {
                    alertd.dismiss();
                }
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 同意隐私政策继续游戏 ");
            }
        });

        aBuilder.setView(aLayout);
        // show() both creates and displays the dialog. The window only exists after this call,
        // which is why the resize below comes after it.
        alertd = aBuilder.show();

        if (JNIHelper.getScreenOrientation(_app) != Configuration.ORIENTATION_PORTRAIT) {
            alertd.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(_app, 350));
        }
    }

    @Override
    public void doRestart() {
        // Decides whether resuming the game shows an ad. Example: an interval of 60 s, the last ad
        // 90 s ago and isSplash true give 90 >= 60, so an ad follows. JNIHelper.is_splash_market
        // forces one regardless. An interval of 0 or less disables the timed route.
        long lastSplashTime = LocalTools.getLocalDataLong("splash_time");
        boolean isSplash = false;
        try {
            if (JNIHelper.isLocalConfigKey("splash_interval_time")) {
                splash_interval_time = JNIHelper.getLocalConfigInt("splash_interval_time");
            }
            if (JNIHelper.isLocalConfigKey("isSplash")) {
                isSplash = JNIHelper.getLocalConfigBool("isSplash");
            }
        } catch (Exception e) {
            // A config read error falls back to a 60 s interval with the resume ad disabled.
            splash_interval_time = 60;
            e.printStackTrace();
            isSplash = false;
        }
        // Converts milliseconds to whole seconds, so a gap of 59.9 s counts as 59.
        long lastSplashDeltaTime = (System.currentTimeMillis() - lastSplashTime) / 1000;

        LogUtil.debug(JNIHelper.getSdkConfig().adName, "doRestart: #isSplash=" + isSplash +
                " #splash_interval_time=" + splash_interval_time + " #interval=" + lastSplashDeltaTime);

        if ((splash_interval_time > 0 && lastSplashDeltaTime >= splash_interval_time && isSplash) || JNIHelper.is_splash_market) {

            // The time is stamped before the ad runs, so a quick second resume does not show
            // another ad. The market flag is cleared so it forces only one ad.
            LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
            JNIHelper.is_splash_market = false;
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // back_game_ad_type chooses the ad: "splash" (the default) starts
                    // SplashActivity, "interstitial" and "interstitial_video" call the matching
                    // methods, and any other value shows nothing.
                    class insertIntent implements Runnable {

                        @Override
                        public void run() {
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "doRestart: ");
                            String back_game_ad_type = "splash";
                            if (JNIHelper.isLocalConfigKey("back_game_ad_type")) {
                                back_game_ad_type = JNIHelper.getLocalConfigStr("back_game_ad_type");
                            }
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, "back_game_ad_type: " + back_game_ad_type);
                            if (back_game_ad_type.equals("splash")) {
                                _app.startActivity(new Intent(_app, SplashActivity.class));
                            } else if (back_game_ad_type.equals("interstitial")) {
                                showInterstitial();
                            } else if (back_game_ad_type.equals("interstitial_video")) {
                                showFullScreenVideo();
                            }

                        }
                    }
                    // Runs 500 ms later on the UI thread's Looper, because the Handler is created
                    // inside a UI-thread runnable.
                    new Handler().postDelayed(new insertIntent(), 500);
                }
            });

        }
    }


    private void getVerifiedInfo() {
    }

    // 广告数据列表逻辑
    public void showInterstitialAdByConfigIndex(int index) {

        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showInterstitialAdByConfigIndex  #index=" + index);
        // An index at or past the list size ends this attempt. It reports the failure and restarts
        // preloading from index 0, so the list is loaded again for the next request.
        if (interstitialAdEntityList.isEmpty() || index >= interstitialAdEntityList.size()) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "当次插屏广告所有配置请求失败！");
            _iAdListeners.sendEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
            JNIHelper.eventAd(YouZhiAdType.INTERSITITIAL, YouzhiAdStatus.AD_ID_REQUEST_FAIL);
            preLoadIntersitialAdByConfigs(0);
        } else {
            interstitialAdEntityList.get(index).showAd();
        }
    }

    // 广告数据列表逻辑 播放模版广告
    public void showNativeTemplateIntersititial() {
        // The counter is incremented before its parity is checked. The first call (1, odd) walks
        // the list in reverse, the second (2) walks it forward, and so on alternately.
        multiTemplateAdShowCount = multiTemplateAdShowCount + 1;
        if (multiTemplateAdShowCount % 2 == 0) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "正序显示所有模版插屏！");
            for (int i = 0; i < interstitialAdEntityList.size(); i++) {
                interstitialAdEntityList.get(i).showNativeTemplate();
            }
        } else {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "倒序显示所有模版插屏！");
            for (int i = interstitialAdEntityList.size() - 1; i >= 0; i--) {
                interstitialAdEntityList.get(i).showNativeTemplate();
            }
        }
    }

    /**
     * Each interstitial_configs entry {"type","id"} becomes one entity with the ad field for its
     * type filled and its list position passed in. An unknown type is still added, with no ad
     * object. Preloading then starts at index 0. An exception part-way keeps the earlier entries
     * and skips the preload.
     */
    public void initConfigIntersititial() {
        try {
            JSONArray jsonArray = JNIHelper.getLocalConfigJSONArray("interstitial_configs");
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "initConfigIntersititial ");
            if (jsonArray != null) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "intersititial_configs >>>" + jsonArray.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    InterstitialAdEntity adEntity = new InterstitialAdEntity();
                    JSONObject aJsonObject = jsonArray.getJSONObject(i);
                    adEntity.type = aJsonObject.getString("type");
                    switch (adEntity.type) {
                        case "splash":
                            adEntity.splashAd = new InterstitialSplashAd((Activity) _app, aJsonObject.getString("id"), this, i);
                            break;
                        case "default":
                            adEntity.interstitialAd = new InterstitialAd((Activity) _app, aJsonObject.getString("id"), this, i);
                            break;
                        case "native":
                            adEntity.nativeInterstitialAd = new NativeInterstitialAdNew(this, (Activity) _app, aJsonObject.getString("id"), i);
                            break;
                        case "interstitial_video":
                            adEntity.interstitialVideo = new InterstitialVideo((Activity) _app, aJsonObject.getString("id"), this, i);
                            break;
                        case "native_template":
                            adEntity.nativeMBInterstitialAd = new NativeMBInterstitialAdNew(this, (Activity) _app, aJsonObject.getString("id"), i);
                            break;
                        case "reward_video":
                            adEntity.rewardVideo = new IntersititialRewardVideo((Activity) _app, aJsonObject.getString("id"), this, i);
                            break;

                    }
                    interstitialAdEntityList.add(adEntity);
                }
            }
            preLoadIntersitialAdByConfigs(0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void preLoadIntersitialAdByConfigs(int index) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "preLoadIntersitialAdByConfigs #index= " + index + " #index < intersitialAdEntityList.size()=" + (index < interstitialAdEntityList.size()));
        // An empty list or an index past its end reports intersititial_error_all. Otherwise only
        // that one entry is asked to preload.
        if (interstitialAdEntityList.isEmpty() || index >= interstitialAdEntityList.size()) {
            _iAdListeners.sendEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "预加载插屏广告全部失败， #index=" + index);
        } else {
            interstitialAdEntityList.get(index).preLoad();
        }
    }

    // 判断当前广告是否过期，始终视为过期
    public boolean checkAdIsOverdu(AdType.YzAdType adPlatform) {
        return true;
    }

    /**
     * Counts started Activities to tell foreground from background. Example: A starts (1), the
     * user leaves and A stops (0), so the app is in the background. A starts again (1), setting
     * foreground and progress switch to true. A second Activity starting (2) sets the switch back
     * to false.
     */
    private class AppActivityLifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        private boolean mIsForceground = true;
        private boolean mIsProgressSwitch = false;
        /**
         * Started minus stopped Activities, skipping those a BaseActivity excludes.
         */
        private int mCounter = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // A BaseActivity can opt out of counting through needStatistics, which takes true on
            // start and false on stop.
            if (activity instanceof BaseActivity) {
                if (!((BaseActivity) activity).needStatistics(true)) {
                    return;
                }
            }

            int counter = ++mCounter;
            if (!mIsForceground && counter == 1) {
                mIsForceground = true;
                mIsProgressSwitch = true;
            } else {
                mIsProgressSwitch = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity instanceof BaseActivity) {
                if (!((BaseActivity) activity).needStatistics(false)) {
                    return;
                }
            }

            int counter = --mCounter;
            // The app counts as background only when the last counted Activity stops.
            if (mIsForceground && counter == 0) {
                mIsForceground = false;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity,
                                                Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
