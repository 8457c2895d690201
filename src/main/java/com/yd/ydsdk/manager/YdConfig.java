/*
 * Runs the one-time startup of the aggregation SDK: a caller gets the shared YdConfig from
 * getInstance and calls one of the init overloads, and every overload ends up in the
 * three-argument version. That version runs initBeforeSdk at most once per process. It sets up
 * OAID on newer Android releases and stores the channel id and debug flag in static fields of
 * other classes. It then initializes ConfigLib, registers ad adapters group by group and finally
 * calls YdConfigImpl.init3Sdk. A group's adapters are registered only when Class.forName can
 * resolve the classes it probes. The static isInit flag keeps later init calls from repeating the
 * work.
 */
package com.yd.ydsdk.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.common.util.CommonUtil;
import com.yd.config.ConfigLib;
import com.yd.config.utils.LogcatUtil;
import com.yd.config.utils.OaidUtils;
import com.yd.gdt.GdtBannerAdapter;
import com.yd.gdt.GdtDrawVideoAdapter;
import com.yd.gdt.GdtInterstitialAdapter;
import com.yd.gdt.GdtNativeAdapter;
import com.yd.gdt.GdtScreenAdapter;
import com.yd.gdt.GdtSpreadAdapter;
import com.yd.gdt.GdtTemplateAdapter;
import com.yd.gdt.GdtVideoAdapter;
import com.yd.hl.HLDrawVideoAdapter;
import com.yd.hl.HLSpreadAdapter;
import com.yd.hl.HLTemplateAdapter;
import com.yd.hl.HLVideoAdapter;
import com.yd.jd.JDNativeAdapter;
import com.yd.jd.JDSpreadAdapter;
import com.yd.ks.KSDrawVideoAdapter;
import com.yd.ks.KSNativeAdapter;
import com.yd.ks.KSSpreadAdapter;
import com.yd.ks.KSVideoAdapter;
import com.yd.ks.KSVideoContentAdpter;
import com.yd.ow.OWVideoAdapter;
import com.yd.s2s.S2SBannerAdapter;
import com.yd.s2s.S2SDrawVideoAdpter;
import com.yd.s2s.S2SIconAdapter;
import com.yd.s2s.S2SInterstitialAdapter;
import com.yd.s2s.S2SNativeAdapter;
import com.yd.s2s.S2SRewardVideoAdapter;
import com.yd.s2s.S2SScreenAdapter;
import com.yd.s2s.S2SSplashAdapter;
import com.yd.s2s.S2STemplateAdapter;
import com.yd.sb.SBSpreadAdapter;
import com.yd.sb.SBVideoAdapter;
import com.yd.ta.TaInterstitialAdapter;
import com.yd.tt.TtBannerAdapter;
import com.yd.tt.TtDrawVideoAdapter;
import com.yd.tt.TtFullVideoAdapter;
import com.yd.tt.TtInterstitialAdapter;
import com.yd.tt.TtNativeAdapter;
import com.yd.tt.TtSpreadAdapter;
import com.yd.tt.TtTemplateAdapter;
import com.yd.tt.TtVideoAdapter;
import com.yd.tt.config.TTAdManagerHolder;
import com.yd.txsh.js.SHJSTemplateAdapter;

/**
 * 聚合SDK配置类
 * 该类中所包含的方法是SDK初始化的方法；
 */
public class YdConfig {

    /**
     * Holds the lazily created shared object; it is volatile so that, with the double-checked
     * locking in getInstance, a thread that reads a non-null value also sees a fully constructed
     * object.
     */
    private static volatile YdConfig instance;
    /**
     * Static, so it guards startup for every YdConfig object, including ones built with the public
     * constructor. It turns true only after initBeforeSdk returns without throwing, and nothing in
     * this class sets it back to false.
     */
    private static boolean isInit = false;

    /**
     * Public, so getInstance is not the only way to get an object; because the startup guard and
     * the values it sets are static, an extra object still shares the one isInit flag.
     */
    public YdConfig() {
    }

    /**
     * 获取类的实例
     *
     * @return 单例
     */
    public static YdConfig getInstance() {
        // The first check runs without a lock, so once the instance exists, callers return it
        // without synchronizing.
        if (instance == null) {
            synchronized (YdConfig.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an object; only the first thread to enter creates it, and the other
                // reuses it.
                if (instance == null) {
                    instance = new YdConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化，不设置渠道名称和是否debug模式
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Delegates with an empty channel and debug off, so after this call CommonUtil.channelId
        // holds an empty string and LogcatUtil.isDebug is false.
        init(context, "", false);
    }

    /**
     * 设置渠道，不设置是否debug模式
     *
     * @param context 上下文
     * @param channel 渠道名称
     */
    public void init(Context context, String channel) {
        // A null channel is accepted here as well, because initBeforeSdk replaces a null or empty
        // channel with an empty string before storing it.
        init(context, channel, false);
    }

    /**
     * 设置渠道，是否debug模式
     *
     * @param context 上下文
     * @param channel 渠道名称
     * @param isDebug 是否debug模式
     */
    public void init(Context context, String channel, boolean isDebug) {
        // Once startup has succeeded, later calls return here at once, so their arguments are
        // ignored. For example, init(ctx, "a", true) followed by init(ctx, "b", false) leaves the
        // channel as "a" and the debug flag true.
        if (isInit) {
            return;
        }
        try {
            // Any Exception thrown during startup is swallowed here, and isInit stays false. The
            // next init call then runs the whole sequence again from the start, including steps
            // that had already finished. registerAdapters catches its own Exceptions block by
            // block, so failures that reach this catch come from the other steps. Errors, as
            // opposed to Exceptions, are not caught and reach the caller.
            initBeforeSdk(context, channel, isDebug);
            isInit = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns a null or empty channel into an empty string before storing it in
     * CommonUtil.channelId. The channel, ConfigLib and the debug flag are all set before
     * registerAdapters runs, so registration code sees them. YdConfigImpl.init3Sdk runs last,
     * after every adapter group has been tried.
     */
    private void initBeforeSdk(Context context, String channel, boolean isDebug) {
        //初始化OAID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // OaidUtils.init runs only on API level 21 (LOLLIPOP) and above; on older devices the
            // OAID step is skipped and startup goes on without it.
            OaidUtils.init(context);
        }
        //设置渠道号
        CommonUtil.channelId = TextUtils.isEmpty(channel) ? "" : channel;
        //初始化配置
        ConfigLib.getInstance().initConfig(context);
        //设置log调试模式
        LogcatUtil.isDebug = isDebug;
        //注册适配器
        registerAdapters(AdViewAdRegistry.getInstance(), context);
        // Runs after registerAdapters has finished every group, whether or not any group
        // registered. An Exception thrown here propagates to init and leaves isInit false.
        YdConfigImpl.getInstance().init3Sdk(context);
    }

    /**
     * 注册适配器
     *
     * @param registry 注册类
     * @param context  上下文
     */
    private void registerAdapters(AdViewAdRegistry registry, Context context) {
        //OW---------------------------------------------------------------------------------------
        try {
            // Each block in registerAdapters probes a class by name. If the class is absent,
            // Class.forName throws ClassNotFoundException, the block's catch takes it and that
            // group is skipped, so startup continues without it. The OW group has a single adapter
            // inside one try, so a missing SDK class and a failing adapter load end in the same
            // catch and log line.
            Class<?> owClazz = Class.forName("mobi.oneway.export.Ad.OnewaySdk");
            if (owClazz != null) {
                Class<?> owVideoAdapterClass = Class.forName("com.yd.ow.OWVideoAdapter");
                if (owVideoAdapterClass != null) {
                    OWVideoAdapter.load(registry);
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("YdSDK-YdConfig", "OW Not Found com.yd.ow.OWVideoAdapter: " + e.getMessage());
        }
        //KS---------------------------------------------------------------------------------------
        try {
            // The KS group is gated on this class. Each of its five adapters then has its own try,
            // so one adapter that fails to load does not stop the others from being registered.
            Class<?> ksSdkKlass = Class.forName("com.kwad.sdk.api.KsAdSDK");
            if (ksSdkKlass != null) {
                try {
                    Class<?> ksVideoAdapterClass = Class.forName("com.yd.ks.KSVideoAdapter");
                    if (ksVideoAdapterClass != null) {
                        KSVideoAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "KS Not Found com.yd.ks.KSVideoAdapter: " + e.getMessage());
                }
                try {
                    Class<?> ksNativeAdapterClass = Class.forName("com.yd.ks.KSNativeAdapter");
                    if (ksNativeAdapterClass != null) {
                        KSNativeAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "KS Not Found com.yd.ks.KSNativeAdapter: " + e.getMessage());
                }
                try {
                    Class<?> ksSpreadAdapterClass = Class.forName("com.yd.ks.KSSpreadAdapter");
                    if (ksSpreadAdapterClass != null) {
                        KSSpreadAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "KS Not Found com.yd.ks.KSNativeAdapter: " + e.getMessage());
                }
                try {
                    Class<?> ksDrawVideoAdapterClass = Class.forName("com.yd.ks.KSDrawVideoAdapter");
                    if (ksDrawVideoAdapterClass != null) {
                        KSDrawVideoAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "KS Not Found com.yd.ks.KSDrawVideoAdapter: " + e.getMessage());
                }
                try {
                    Class<?> ksVideoContentAdapterClass = Class.forName("com.yd.ks.KSVideoContentAdpter");
                    if (ksVideoContentAdapterClass != null) {
                        KSVideoContentAdpter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "KS Not Found com.yd.ks.KSVideoContentAdpter: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            // Reached only when the gating class itself does not resolve, because every adapter
            // load above is wrapped in its own try.
            LogcatUtil.e("YdSDK-YdConfig", "KS Not Found com.kwad.sdk.api.KsAdSDK: " + e.getMessage());
        }
        //TA---------------------------------------------------------------------------------------
        try {
            // TA has one adapter, but it still sits in its own nested try, so the two catches
            // write different log lines for a missing gating class and for a failing adapter.
            Class<?> taSdkKlass = Class.forName("com.mediamain.android.nativead.Ad");
            if (taSdkKlass != null) {
                try {
                    Class<?> taInterstitialAdapterClass = Class.forName("com.yd.ta.TaInterstitialAdapter");
                    if (taInterstitialAdapterClass != null) {
                        TaInterstitialAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TA Not Found com.yd.ta.TaInterstitialAdapter: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("YdSDK-YdConfig", "TA Not Found com.mediamain.android.nativead.Ad: " + e.getMessage());
        }

        //GDT--------------------------------------------------------------------------------------
        try {
            // GDT uses the same gate-then-per-adapter pattern for eight adapters, but every catch
            // in this group is empty, so nothing is logged when the gating class or an adapter is
            // missing.
            Class<?> gdtClazz = Class.forName("com.qq.e.ads.splash.SplashAD");
            if (gdtClazz != null) {
                try {
                    // Probing the adapter's own class by name first means a build that has the
                    // gating class but leaves out this adapter only skips this one registration.
                    Class<?> gdtSpreadAdapterClass = Class.forName("com.yd.gdt.GdtSpreadAdapter");
                    if (gdtSpreadAdapterClass != null) {
                        GdtSpreadAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> gdtScreenAdapterClass = Class.forName("com.yd.gdt.GdtScreenAdapter");
                    if (gdtScreenAdapterClass != null) {
                        GdtScreenAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> gdtBannerAdapterClass = Class.forName("com.yd.gdt.GdtBannerAdapter");
                    if (gdtBannerAdapterClass != null) {
                        GdtBannerAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> gdtNativeAdapterClass = Class.forName("com.yd.gdt.GdtNativeAdapter");
                    if (gdtNativeAdapterClass != null) {
                        GdtNativeAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> gdtInterstitialAdapterClass = Class.forName("com.yd.gdt.GdtInterstitialAdapter");
                    if (gdtInterstitialAdapterClass != null) {
                        GdtInterstitialAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> gdtTemplateAdapterClass = Class.forName("com.yd.gdt.GdtTemplateAdapter");
                    if (gdtTemplateAdapterClass != null) {
                        GdtTemplateAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> gdtVideoAdapterClass = Class.forName("com.yd.gdt.GdtVideoAdapter");
                    if (gdtVideoAdapterClass != null) {
                        GdtVideoAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> gdtDrawVideoAdapterClass = Class.forName("com.yd.gdt.GdtDrawVideoAdapter");
                    if (gdtDrawVideoAdapterClass != null) {
                        GdtDrawVideoAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }

        //TT---------------------------------------------------------------------------------------
        try {
            // TT is the only group in this method that runs a setup call before loading its
            // adapters. TTAdManagerHolder is initialized with the context first, and then eight
            // adapters are loaded, each in its own try with its own log lines.
            Class<?> ttClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdNative");
            if (ttClass != null) {
                try {
                    Class<?> clsInit = Class.forName("com.yd.tt.config.TTAdManagerHolder");
                    if (clsInit != null) {
                        // This call sits in its own try, so if it throws, the failure is logged
                        // and the TT adapters below are still loaded.
                        TTAdManagerHolder.newInstance().init(context, "");
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TTAdManagerHolder is null");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TTAdManager init fail");
                }
                try {
                    Class<?> ttSpreadAdapterClass = Class.forName("com.yd.tt.TtSpreadAdapter");
                    if (ttSpreadAdapterClass != null) {
                        // The spread, banner, native and template adapters receive the context.
                        // The interstitial, video, draw video and full video adapters take only
                        // the registry.
                        TtSpreadAdapter.load(registry, context);
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TtSpreadAdapter is null ");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TtSpreadAdapter is Exception: " + e.getMessage());
                }
                try {
                    Class<?> ttBannerAdapterClass = Class.forName("com.yd.tt.TtBannerAdapter");
                    if (ttBannerAdapterClass != null) {
                        TtBannerAdapter.load(registry, context);
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TtBannerAdapter is null ");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TtBannerAdapter is Exception: " + e.getMessage());
                }
                try {
                    Class<?> ttNativeAdapterClass = Class.forName("com.yd.tt.TtNativeAdapter");
                    if (ttNativeAdapterClass != null) {
                        TtNativeAdapter.load(registry, context);
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TtNativeAdapter is null ");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TtNativeAdapter is Exception: " + e.getMessage());
                }
                try {
                    Class<?> ttTemplateAdapterClass = Class.forName("com.yd.tt.TtTemplateAdapter");
                    if (ttTemplateAdapterClass != null) {
                        TtTemplateAdapter.load(registry, context);
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TtTemplateAdapter is null ");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TtTemplateAdapter is Exception: " + e.getMessage());
                }
                try {
                    Class<?> ttInterstitialAdapterClass = Class.forName("com.yd.tt.TtInterstitialAdapter");
                    if (ttInterstitialAdapterClass != null) {
                        TtInterstitialAdapter.load(registry);
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TtInterstitialAdapter is null ");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TtInterstitialAdapter is Exception: " + e.getMessage());
                }
                try {
                    Class<?> ttVideoAdapterClass = Class.forName("com.yd.tt.TtVideoAdapter");
                    if (ttVideoAdapterClass != null) {
                        TtVideoAdapter.load(registry);
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TtVideoAdapter is null ");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TtVideoAdapter is Exception: " + e.getMessage());
                }
                try {
                    Class<?> ttDrawVideoAdapterClass = Class.forName("com.yd.tt.TtDrawVideoAdapter");
                    if (ttDrawVideoAdapterClass != null) {
                        TtDrawVideoAdapter.load(registry);
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TtDrawVideoAdapter is null ");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TtDrawVideoAdapter is Exception: " + e.getMessage());
                }
                try {
                    Class<?> ttFullVideoAdapterClass = Class.forName("com.yd.tt.TtFullVideoAdapter");
                    if (ttFullVideoAdapterClass != null) {
                        TtFullVideoAdapter.load(registry);
                    } else {
                        LogcatUtil.e("YdSDK-YdConfig", "TtFullVideoAdapter is null ");
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "TtFullVideoAdapter is Exception: " + e.getMessage());
                }
            } else {
                LogcatUtil.e("YdSDK-YdConfig", "TTAdNative is null ");
            }
        } catch (Exception e) {
            // Catches a missing gating class for the TT group; failures in the setup call and in
            // the adapter loads are already handled by the inner catches.
            LogcatUtil.e("YdSDK-YdConfig", "TTAdNative is Exception: " + e.getMessage());
        }


        //JAD---------------------------------------------------------------------------------------
        try {
            // The JAD group is gated on the class named here. If it resolves, the spread and
            // native adapters are each loaded in their own try and logged separately on failure.
            Class<?> jadClazz = Class.forName("com.jd.ad.sdk.a");
            if (jadClazz != null) {
                try {
                    Class<?> jdSpreadAdapterClass = Class.forName("com.yd.jd.JDSpreadAdapter");
                    if (jdSpreadAdapterClass != null) {
                        JDSpreadAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "JDSpreadAdapter is Exception: " + e.getMessage());
                }
                try {
                    Class<?> jdNativeAdapterClass = Class.forName("com.yd.jd.JDNativeAdapter");
                    if (jdNativeAdapterClass != null) {
                        JDNativeAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "JDNativeAdapter is Exception: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("YdSDK-YdConfig", "JadYunSdk is Exception: " + e.getMessage());
        }

        //HL---------------------------------------------------------------------------------------
        try {
            // HL gates four adapters on this class, and all of its catches are empty, so every
            // failure in this group passes without a log line.
            Class<?> hlClazz = Class.forName("com.mintegral.msdk.MIntegralSDK");
            if (hlClazz != null) {
                try {
                    Class<?> hlSpreadAdapterClass = Class.forName("com.yd.hl.HLSpreadAdapter");
                    if (hlSpreadAdapterClass != null) {
                        // The spread and template adapters here are given an empty Context array
                        // instead of the context parameter, so this call passes no context to
                        // them.
                        HLSpreadAdapter.load(registry, new Context[0]);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> hlTemplateAdapterClass = Class.forName("com.yd.hl.HLTemplateAdapter");
                    if (hlTemplateAdapterClass != null) {
                        HLTemplateAdapter.load(registry, new Context[0]);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> hlVideoAdapterClass = Class.forName("com.yd.hl.HLVideoAdapter");
                    if (hlVideoAdapterClass != null) {
                        HLVideoAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
                try {
                    Class<?> hlDrawVideoAdapterClass = Class.forName("com.yd.hl.HLDrawVideoAdapter");
                    if (hlDrawVideoAdapterClass != null) {
                        HLDrawVideoAdapter.load(registry);
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }

        //SB---------------------------------------------------------------------------------------
        try {
            // SB gates two adapters, video and spread, on this class and logs each adapter's
            // failure separately from a missing gating class.
            Class<?> sbClazz = Class.forName("com.sigmob.windad.WindAds");
            if (sbClazz != null) {
                try {
                    Class<?> sbVideoAdapterClass = Class.forName("com.yd.sb.SBVideoAdapter");
                    if (sbVideoAdapterClass != null) {
                        SBVideoAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "SB Not Found com.yd.sb.SBVideoAdapter: " + e.getMessage());
                }
                try {
                    Class<?> sbSpreadAdapterClass = Class.forName("com.yd.sb.SBSpreadAdapter");
                    if (sbSpreadAdapterClass != null) {
                        SBSpreadAdapter.load(registry);
                    }
                } catch (Exception e) {
                    LogcatUtil.e("YdSDK-YdConfig", "SB Not Found com.yd.sb.SBSpreadAdapter: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            LogcatUtil.e("YdSDK-YdConfig", "SB Not Found com.sigmob.windad.WindAds: " + e.getMessage());
        }

        //SHJS-------------------------------------------------------------------------------------
        try {

            // SHJS is not gated on any other class, so only whether this adapter class resolves
            // decides if it is registered.
            Class shjsAdapterClass = Class.forName("com.yd.txsh.js.SHJSTemplateAdapter");
            if (shjsAdapterClass != null) {
                SHJSTemplateAdapter.load(registry);
            }

        } catch (Exception e) {
            // The logging call has its own try; if that call throws, the inner catch logs a
            // second, shorter message.
            try {
                LogcatUtil.e("YdSDK-YdConfig", "SHJS Not Found com.yd.txsh.js.SHJSBannerAdapter: " + e.getMessage());
            } catch (Exception e2) {
                LogcatUtil.e("YdSDK-YdConfig", "SHJS not init: " + e2.getMessage());
            }
        }

        //S2S---------------------------------------------------------------------------------------
        try {

            // The S2S adapters are not gated on any other library. Each one is probed alone and
            // registered if its class resolves, and every catch is empty, so a missing S2S adapter
            // is skipped without a log line.
            Class s2sSplashAdapterClass = Class.forName("com.yd.s2s.S2SSplashAdapter");
            if (s2sSplashAdapterClass != null) {
                S2SSplashAdapter.load(registry);
            }

        } catch (Exception ignored) {
        }
        try {

            Class s2sScreenAdapterClass = Class.forName("com.yd.s2s.S2SScreenAdapter");
            if (s2sScreenAdapterClass != null) {
                S2SScreenAdapter.load(registry);
            }

        } catch (Exception ignored) {
        }
        try {

            Class s2sBannerAdapterClass = Class.forName("com.yd.s2s.S2SBannerAdapter");
            if (s2sBannerAdapterClass != null) {
                S2SBannerAdapter.load(registry);
            }

        } catch (Exception ignored) {
        }

        try {

            Class s2sIconAdapterClass = Class.forName("com.yd.s2s.S2SIconAdapter");
            if (s2sIconAdapterClass != null) {
                S2SIconAdapter.load(registry);
            }

        } catch (Exception ignored) {
        }

        try {

            Class s2sNativeAdapterClass = Class.forName("com.yd.s2s.S2SNativeAdapter");
            if (s2sNativeAdapterClass != null) {
                S2SNativeAdapter.load(registry);
            }

        } catch (Exception ignored) {
        }

        try {

            Class s2sInterstitialAdapterClass = Class.forName("com.yd.s2s.S2SInterstitialAdapter");
            if (s2sInterstitialAdapterClass != null) {
                S2SInterstitialAdapter.load(registry);
            }

        } catch (Exception ignored) {
        }

        try {

            Class s2sRewardVideoAdapterClass = Class.forName("com.yd.s2s.S2SRewardVideoAdapter");
            if (s2sRewardVideoAdapterClass != null) {
                S2SRewardVideoAdapter.load(registry);
            }

        } catch (Exception ignored) {

        }

        try {
            Class s2sTemplateAdapterClass = Class.forName("com.yd.s2s.S2STemplateAdapter");
            if (s2sTemplateAdapterClass != null) {
                S2STemplateAdapter.load(registry);
            }
        } catch (Exception ignored) {
        }

        try {
            // Unlike the other S2S adapters, this one is loaded without a Class.forName probe. The
            // surrounding try still keeps an Exception from leaving registerAdapters, so init3Sdk
            // runs afterwards either way.
            S2SDrawVideoAdpter.load(registry);
        } catch (Exception ignored) {
        }
    }
}
