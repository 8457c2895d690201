/*
 * Opens an ad's deeplink as a view intent in a new task. The AdTemplate overload takes the URL
 * from the ad's conversion info, delegates to the String overload, and reports success on 1 or
 * failure on -1; a 0 result (missing input or no matching activity) is returned unreported.
 */
package com.kwad.sdk.core.download.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.kwad.sdk.core.log.KsLogger;
import com.kwad.sdk.core.report.AdReporter;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class DeeplinkLauncher {
  /**
   * 通过deeplink打开 app
   *
   * @param context      上下文信息
   * @param adTemplate   广告数据
   * @param clickFrom    点击来源
   * @return 1 已打开，0 未打开，-1 打开异常
   */
  public static int openDeeplink(final Context context,
                                 final AdTemplate adTemplate,
                                 final int clickFrom) {
    if (adTemplate == null || context == null) {
      return 0;
    }
    int result = openDeeplink(context, AdInfoHelper.getAdInfo(adTemplate).adConversionInfo.deeplinkUrl);
    if (result == 1) {
      AdReporter.reportDeeplinkSuccess(adTemplate, clickFrom);
    } else if (result == -1) {
      AdReporter.reportDeeplinkFailed(adTemplate, clickFrom);
    }
    return result;
  }

  public static int openDeeplink(final Context context, final String deeplinkUrl) {
    if (TextUtils.isEmpty(deeplinkUrl) || context == null) {
      return 0;
    }
    int result = 0;
    try {
      // parseUri accepts plain and intent: URIs; forcing ACTION_VIEW and clearing component and
      // selector leaves resolution to the URI's data and installed handlers, not a target named in
      // the URI.
      Intent intent = Intent.parseUri(deeplinkUrl, 0);
      intent.setAction(Intent.ACTION_VIEW);
      intent.setComponent(null);
      intent.setSelector(null);
      // setFlags replaces any flags parsed from the URI; NEW_TASK lets this start from a
      // non-activity context.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      List<ResolveInfo> list = context.getPackageManager()
              .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      // With no matching activity nothing starts and the result stays 0.
      if (list != null && list.size() > 0) {
        context.startActivity(intent);
        result = 1;
      }
    } catch (Exception e) {
      // Any failure, such as a malformed URI or startActivity throwing, yields -1.
      result = -1;
      KsLogger.printStackTrace(e);
    }
    return result;
  }
}
