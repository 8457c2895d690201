/*
 * Click callback that turns reported play time into the activity's progress wave. onTouch adds
 * positive times to the activity's currentTime and shows the sum as a percentage of oneTask; the
 * other three callbacks do nothing.
 */
package evvitra.cn.game.game;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.game.game.inter.EvvitraClickCallback;

    /**
     * game click progress callback
     */
    class ProgressTouchCallback implements EvvitraClickCallback {
        final EvvitraGameActivity activity;

        ProgressTouchCallback(EvvitraGameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTouch(int time) {
            AppUtil.log("EvvitraGameActivity", "onTouch:currentTime=" + activity.currentTime + "++startTime=" + time + "oneTask=" + activity.oneTask + "++twoTask=" + activity.twoTask + "++threeTask=" + activity.threeTask);
            // Zero or negative times are ignored. Integer division gives whole percents:
            // currentTime 30 with oneTask 120 sets 25, and 119 of 120 sets 99, so 100 appears only
            // once the total is reached.
            if (time > 0) {
                activity.currentTime += time;
                if (activity.currentTime < activity.oneTask) {
                    activity.progressView.setWava(activity.currentTime * 100 / activity.oneTask);
                }
                if (activity.currentTime >= activity.oneTask) {
                    activity.progressView.setWava(100);
                    // Clamped at oneTask, so every later touch calls setWava(100) again without
                    // going past the total.
                    activity.currentTime = activity.oneTask;
                }
            }
        }

        @Override
        public void onGameStart() {
        }

        @Override
        public void onViewClick() {
        }

        @Override
        public void onGameClosed() {
        }
    }
