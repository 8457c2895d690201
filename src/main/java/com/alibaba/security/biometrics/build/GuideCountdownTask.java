/*
 * Counts down once per second on the guide widget's handler, relabels its verify button with the
 * seconds left, and clicks that button automatically when the count reaches zero.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;

import pnf.this_.object.does.not.AccessGuard2;
import pnf.this_.object.does.not.Exist;

public class GuideCountdownTask
  implements Runnable
{
  public final GuideWidget widget;
  
  public GuideCountdownTask(GuideWidget widget)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    this.widget = widget;
  }
  
  @Override
  public void run()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    GuideWidget.decrementCountdown(this.widget);
    // With a countdown of 1 the decrement gives 0, the label shows (0) and the branch below clicks
    // instead of reposting; a negative count skips the label and clicks.
    if (GuideWidget.getCountdown(this.widget) >= 0) {
      GuideWidget.getVerifyButton(this.widget).setText("点击验证 (" + GuideWidget.getCountdown(this.widget) + ")");
    }
    if (GuideWidget.getCountdown(this.widget) <= 0) {
      GuideWidget.getVerifyButton(this.widget).performClick();
    } else {
      GuideWidget.getCountdownHandler(this.widget).postDelayed(this, 1000L);
    }
  }
}
