package com.yd.base.helper;

import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.base.pojo.other.AliPayPoJo;
import com.yd.base.pojo.other.ExchangeVoucherPoJo;

import org.json.JSONObject;

/**
 * The task centre's requests that need a server time token first (the token signs the request).
 */
public class HDHttpDataStorage extends HDHttpManager {
    private static HDHttpDataStorage instance;

    public static synchronized HDHttpDataStorage getInstance() {
        if (instance == null) {
            instance = new HDHttpDataStorage();
        }
        return instance;
    }

    /** Claims the idiom quiz's stage reward. */
    public void requestSubmitRewardIdiom(final int position, final String stage, final HttpManagerListener listener) {
        HDHttpHelper.getInstance().requestTs(new IdiomReward(this, listener, position, stage));
    }

    /** A request's answer read into its pojo (null when the server gave none), or its failure. */
    public interface OnHttpDataListener {
        void resort(Object obj);

        void error(Exception e);
    }

    /** Exchanges the coin balance for vouchers. */
    public void requestExchangeVoucher(final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestExchangeVoucher(new VoucherReply(listener));
    }

    /** Reports a watched video (or an opened app) of a task; the answer's data goes to the listener. */
    public void requestVideoReport(final int position, final String taskId, final String videoInfo, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTs(new VideoReport(this, position, taskId, videoInfo, listener));
    }

    static final class VideoReport extends TsThen {
        private final int position;
        private final String taskId;
        private final String videoInfo;
        private final OnHttpDataListener dataListener;

        VideoReport(HDHttpManager manager, int position, String taskId, String videoInfo, OnHttpDataListener dataListener) {
            super(manager, null);
            this.position = position;
            this.taskId = taskId;
            this.videoInfo = videoInfo;
            this.dataListener = dataListener;
        }

        @Override
        void send(long ts) {
            HDHttpHelper.getInstance().requestVideoReport(ts, position, taskId, videoInfo, new DataReply(dataListener));
        }

        @Override
        public void onError(Exception e) {
            if (dataListener != null) dataListener.error(e);
        }
    }

    /** The "open the app" tasks: the data array goes to the listener (null when none). */
    public void requestDeepApps(final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestDeepLink(new DataReply(listener));
    }

    /** A page of the withdrawals (type 0 the first withdraw kind, 1 the second). */
    public void requestDealHistory(int type, int page, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestDealHistory(type, page, new DataReply(listener));
    }

    /** A page of the vouchers the user holds. */
    public void requestUserVoucherDetail(int page, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestUserVoucherDetail(page, new DataReply(listener));
    }

    /** A page of the TopN ranking. */
    public void requestTopNPage(int page, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTopNPage(page, new DataReply(listener));
    }

    /** Reports a click on a task of the task lists (its position, id and third-party code). */
    public void requestTaskClick(int position, String taskId, String sdkCode, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTaskClick(position, taskId, sdkCode, new DataReply(listener));
    }

    /** One task's fresh state. */
    public void requestTaskById(String taskId, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTaskById(taskId, new DataReply(listener));
    }

    /** The user's coin balance. */
    public void requestUserBalance(final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestUserBalance(new DataReply(listener));
    }

    /** Tells the server the user set the calendar reminder of the sign-in. */
    public void requestReportRemind(final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestReportRemind(new DataReply(listener));
    }

    /** Reports a watched sign-in video at the url the sign-in gave, signed with the time token. */
    public void requestSignVideoReport(final String url, final String type, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTs(new TsData(listener) {
            @Override
            void send(long ts) {
                HDHttpHelper.getInstance().requestSignVideoReport(ts, url, type, new DataReply(listener));
            }
        });
    }

    /** Signs in for today, signed with the time token. */
    public void requestSubmitSignIn(final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTs(new TsData(listener) {
            @Override
            void send(long ts) {
                HDHttpHelper.getInstance().requestSubmitSignIn(ts, new DataReply(listener));
            }
        });
    }

    /** Claims a sign-in task of the task list; the answer's data (the reward) goes to the listener. */
    public void requestSubmitTaskSignIn(String taskId, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestSubmitTaskSignIn(taskId, new DataReply(listener));
    }

    /** Reports an app of the download-to-earn list as downloaded. */
    public void requestReportDownload(String orderId, String packageName, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestReportDownload(orderId, packageName, new DataReply(listener));
    }

    /** Reports an app of the download-to-earn list as installed. */
    public void requestReportInstall(String orderId, String packageName, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestReportInstall(orderId, packageName, new DataReply(listener));
    }

    /** The withdraw options (type 0 the first withdraw kind, 1 the second). */
    public void requestDrawMoney(int taskType, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestDrawMoney(taskType, new DataReply(listener));
    }

    /** Withdraws the chosen option to the Alipay profile, signed with the time token; the whole answer (code, message) goes to the listener. */
    public void requestSubmitPay(final int taskType, final String withdrawId, final AliPayPoJo bean, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTs(new TsData(listener) {
            @Override
            void send(long ts) {
                HDHttpHelper.getInstance().requestSubmitPay(taskType, 2, "", withdrawId, bean, ts, new AnswerReply(listener));
            }
        });
    }

    /** A page of the coin balance's changes (the growth record). */
    public void requestUserBalanceDetail(int page, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestUserBalanceDetail(page, new DataReply(listener));
    }

    /** The luck draw's turntable: its prizes and the user's chances left. */
    public void requestLuckDraw(final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestLuckDraw(new DataReply(listener));
    }

    /** Turns the luck draw once, signed with the time token; the answer names the prize. */
    public void requestLuckDrawTurntable(final int position, final int type, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTs(new TsData(listener) {
            @Override
            void send(long ts) {
                HDHttpHelper.getInstance().requestLuckDrawTurntable(ts, position, type, new DataReply(listener));
            }
        });
    }

    /** The task centre's home: the answer's data (its sections) goes to the listener. */
    public void requestHomePageData(final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestHomePageData(new DataReply(listener));
    }

    /** Opens a timed red packet, signed with the time token; the answer's data (the assets, code 0 when paid) goes to the listener. */
    public void requestNewDrawRedPackage(final String openId, final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTs(new TsData(listener) {
            @Override
            void send(long ts) {
                HDHttpHelper.getInstance().requestNewDrawRedPackage(ts, openId, new DataReply(listener));
            }
        });
    }

    /** The timed red packets' state: the packets to open, or the time until the next ones. */
    public void requestTimeRewardStatus(final OnHttpDataListener listener) {
        HDHttpHelper.getInstance().requestTimeRewardStatus(new DataReply(listener));
    }

    /** Reads the time token, then sends the signed request; a failure goes to the data listener. */
    abstract static class TsData implements HDHttpCallbackStringListener {
        final OnHttpDataListener listener;

        TsData(OnHttpDataListener listener) {
            this.listener = listener;
        }

        abstract void send(long ts);

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.error(e);
        }

        @Override
        public void onSuccess(String jsonResponse) {
            long ts = 0;
            try {
                ts = new JSONObject(jsonResponse).optLong("time");
            } catch (Exception ignored) {
            }
            if (ts == 0) {
                onError(new Exception("no time token"));
                return;
            }
            send(ts);
        }
    }

    /** The server's whole answer as a JSONObject (null when it was no JSON). */
    static final class AnswerReply implements HDHttpCallbackStringListener {
        private final OnHttpDataListener listener;

        AnswerReply(OnHttpDataListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.error(e);
        }

        @Override
        public void onSuccess(String jsonResponse) {
            JSONObject reply = null;
            try {
                reply = new JSONObject(jsonResponse);
            } catch (Exception ignored) {
            }
            if (listener != null) listener.resort(reply);
        }
    }

    /** A {"code","data"} answer: its data (object or array) on code "1", else null. */
    static final class DataReply implements HDHttpCallbackStringListener {
        private final OnHttpDataListener listener;

        DataReply(OnHttpDataListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.error(e);
        }

        @Override
        public void onSuccess(String jsonResponse) {
            Object data = null;
            try {
                JSONObject reply = new JSONObject(jsonResponse);
                data = "1".equals(reply.optString("code")) ? reply.opt("data") : null;
            } catch (Exception ignored) {
            }
            if (listener != null) listener.resort(data);
        }
    }

    static final class VoucherReply implements HDHttpCallbackStringListener {
        private final OnHttpDataListener listener;

        VoucherReply(OnHttpDataListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.error(e);
        }

        @Override
        public void onSuccess(String jsonResponse) {
            ExchangeVoucherPoJo poJo = null;
            try {
                JSONObject reply = new JSONObject(jsonResponse);
                poJo = new ExchangeVoucherPoJo();
                poJo.code = reply.optInt("code");
                poJo.data = reply.has("data") ? reply.optString("data") : null;
                poJo.reward = reply.optInt("reward");
                poJo.balance = reply.optInt("balance");
                poJo.voucherName = reply.optString("voucherName");
                poJo.buttonDesc = reply.optString("buttonDesc");
            } catch (Exception ignored) {
            }
            if (listener != null) listener.resort(poJo);
        }
    }

    static final class IdiomReward extends TsThen {
        private final int position;
        private final String stage;

        IdiomReward(HDHttpManager manager, HttpManagerListener listener, int position, String stage) {
            super(manager, listener);
            this.position = position;
            this.stage = stage;
        }

        @Override
        void send(long ts) {
            HDHttpHelper.getInstance().requestSubmitRewardIdiom(ts, position, stage, new Finish(manager, listener));
        }
    }

    /** Reads the time token, then sends the signed request. */
    abstract static class TsThen implements HDHttpCallbackStringListener {
        final HDHttpManager manager;
        final HttpManagerListener listener;

        TsThen(HDHttpManager manager, HttpManagerListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        abstract void send(long ts);

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.didRequestHttpFinishCallBack(manager, false, -1, e.getMessage());
        }

        @Override
        public void onSuccess(String jsonResponse) {
            long ts = 0;
            try {
                ts = new JSONObject(jsonResponse).optLong("time");
            } catch (Exception ignored) {
            }
            if (ts == 0) {
                onError(new Exception("no time token"));
                return;
            }
            send(ts);
        }
    }

    /** The server's {"code","message"} answer. */
    static final class Finish implements HDHttpCallbackStringListener {
        private final HDHttpManager manager;
        private final HttpManagerListener listener;

        Finish(HDHttpManager manager, HttpManagerListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onError(Exception e) {
            if (listener != null) listener.didRequestHttpFinishCallBack(manager, false, -1, e.getMessage());
        }

        @Override
        public void onSuccess(String jsonResponse) {
            // Error code 0 for the server's code "1"; any other code is an error (at least 1).
            int errorCode = 1;
            String message = "";
            try {
                JSONObject reply = new JSONObject(jsonResponse);
                errorCode = "1".equals(reply.optString("code")) ? 0 : Math.max(1, reply.optInt("code", 1));
                message = reply.optString("message");
            } catch (Exception ignored) {
            }
            if (listener != null) listener.didRequestHttpFinishCallBack(manager, true, errorCode, message);
        }
    }
}
