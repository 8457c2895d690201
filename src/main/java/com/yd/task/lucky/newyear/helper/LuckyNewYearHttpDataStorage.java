package com.yd.task.lucky.newyear.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.newyear.module.dialog.pojo.LuckyTipPoJo;
import com.yd.task.lucky.newyear.module.mall.presenter.BaseCallback;
import com.yd.task.lucky.newyear.module.order.pojo.AddressPoJo;
import com.yd.task.lucky.newyear.pojo.exchange.ProductExchangePoJo;
import com.yd.task.lucky.newyear.pojo.main.ProductPoJo;
import com.yd.task.lucky.newyear.pojo.profile.order.OrderPoJo;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallPoJo;
import com.yd.task.lucky.newyear.pojo.exchange.mall.MallResultPoJo;
import com.yd.task.lucky.newyear.pojo.main.MainResultPoJo;
import com.yd.task.lucky.newyear.pojo.notice.NoticePoJo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-year draw's requests as its screens make them. A reply's code 1 is a success; reports
 * first fetch the server's time, which signs their token.
 */
public class LuckyNewYearHttpDataStorage {
    private static LuckyNewYearHttpDataStorage instance;

    public static LuckyNewYearHttpDataStorage getInstance() {
        if (instance == null) {
            synchronized (LuckyNewYearHttpDataStorage.class) {
                if (instance == null) {
                    instance = new LuckyNewYearHttpDataStorage();
                }
            }
        }
        return instance;
    }

    public interface OnHttpDataListener<T> {
        void resort(T t);

        void error(Exception e);
    }

    private static LuckyNewYearHttpHelper helper() {
        return LuckyNewYearHttpHelper.getInstance();
    }

    /** The reply's "data" object; a refused request throws with the server's message. */
    static JSONObject data(String jsonResponse) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonResponse);
        if (jsonObject.optInt("code") != 1) {
            String message = jsonObject.optString("message");
            throw new IllegalStateException(TextUtils.isEmpty(message) ? "请求失败" : message);
        }
        JSONObject data = jsonObject.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    public void requestRule(int type, final OnHttpDataListener<String> listener) {
        helper().requestGetRule(type, new Listener<String>(listener) {
            @Override
            String parse(String jsonResponse) throws Exception {
                return data(jsonResponse).optString("rule");
            }
        });
    }

    /**
     * A page of the mall: its items are the reply's data, its code the reply's code.
     */
    public void requestMallList(int page, final BaseCallback<MallResultPoJo<List<MallPoJo>>> callback) {
        helper().requestMallList(page, new CallbackListener<MallResultPoJo<List<MallPoJo>>>(callback) {
            @Override
            MallResultPoJo<List<MallPoJo>> parse(String jsonResponse) throws Exception {
                data(jsonResponse);
                MallResultPoJo<List<MallPoJo>> result = new MallResultPoJo<List<MallPoJo>>().parseData_2(jsonResponse);
                result.code = new JSONObject(jsonResponse).optInt("code");
                result.data = result.mallPoJos;
                return result;
            }
        });
    }

    /**
     * An item as the server has it now: the reply's data, its code the reply's code.
     */
    public void requestMallDetail(String exchangeId, final BaseCallback<MallResultPoJo<MallPoJo>> callback) {
        helper().requestMallDetail(exchangeId, new CallbackListener<MallResultPoJo<MallPoJo>>(callback) {
            @Override
            MallResultPoJo<MallPoJo> parse(String jsonResponse) throws Exception {
                data(jsonResponse);
                MallResultPoJo<MallPoJo> result = new MallResultPoJo<MallPoJo>().parseData_2(jsonResponse);
                if (result.mallPoJos == null || result.mallPoJos.isEmpty()) {
                    return null;
                }
                result.code = new JSONObject(jsonResponse).optInt("code");
                result.data = result.mallPoJos.get(0);
                return result;
            }
        });
    }

    public void requestRecords(int page, final BaseCallback<MallResultPoJo> callback) {
        helper().requestRecords(page, new CallbackListener<MallResultPoJo>(callback) {
            @Override
            MallResultPoJo parse(String jsonResponse) throws Exception {
                data(jsonResponse);
                return new MallResultPoJo().parseData_2(jsonResponse);
            }
        });
    }

    public void requestDetailed(int page, final BaseCallback<MallResultPoJo> callback) {
        helper().requestDetailed(page, new CallbackListener<MallResultPoJo>(callback) {
            @Override
            MallResultPoJo parse(String jsonResponse) throws Exception {
                data(jsonResponse);
                return new MallResultPoJo().parseData_2(jsonResponse);
            }
        });
    }

    /**
     * A draw: the prize as the result dialog shows it.
     */
    public void requestRotate(final OnHttpDataListener<LuckyDialogPoJo> listener) {
        helper().requestTs(new TimeListener<LuckyDialogPoJo>(listener) {
            @Override
            void onTime(long time) {
                helper().requestRotate(time, new Listener<LuckyDialogPoJo>(listener) {
                    @Override
                    LuckyDialogPoJo parse(String jsonResponse) throws Exception {
                        return new Gson().fromJson(data(jsonResponse).toString(), LuckyDialogPoJo.class);
                    }
                });
            }
        });
    }

    /**
     * The day's check-in: the tip of what it paid.
     */
    public void requestCheckIn(final OnHttpDataListener<String> listener) {
        helper().requestTs(new TimeListener<String>(listener) {
            @Override
            void onTime(long time) {
                helper().requestCheckIn(time, new Listener<String>(listener) {
                    @Override
                    String parse(String jsonResponse) throws Exception {
                        return data(jsonResponse).optString("tip");
                    }
                });
            }
        });
    }

    /**
     * Claims the draw's multiple after its video.
     */
    public void requestMultiple(final String uuid, final OnHttpDataListener<String> listener) {
        helper().requestTs(new TimeListener<String>(listener) {
            @Override
            void onTime(long time) {
                helper().requestMultiple(time, uuid, new Listener<String>(listener) {
                    @Override
                    String parse(String jsonResponse) throws Exception {
                        return data(jsonResponse).toString();
                    }
                });
            }
        });
    }

    /**
     * The user's points.
     */
    public void requestUserInfo(final OnHttpDataListener<Integer> listener) {
        helper().requestGetUserInfo(new Listener<Integer>(listener) {
            @Override
            Integer parse(String jsonResponse) throws Exception {
                return data(jsonResponse).optInt("integral");
            }
        });
    }

    /**
     * The draw's home: the first-run guide's pictures (none once seen) and the prizes on show.
     */
    public void requestHomePage(final OnHttpDataListener<MainResultPoJo> listener) {
        helper().requestGetHomePageData(new Listener<MainResultPoJo>(listener) {
            @Override
            MainResultPoJo parse(String jsonResponse) throws Exception {
                JSONArray guides = data(jsonResponse).optJSONArray("guides");
                MainResultPoJo mainResultPoJo = new MainResultPoJo();
                mainResultPoJo.guides = new ArrayList<>();
                for (int i = 0; guides != null && i < guides.length(); i++) {
                    mainResultPoJo.guides.add(guides.optString(i));
                }
                JSONArray products = data(jsonResponse).optJSONArray("products");
                mainResultPoJo.productPoJos = new ArrayList<>();
                for (int i = 0; products != null && i < products.length(); i++) {
                    mainResultPoJo.productPoJos.add(new Gson().fromJson(products.optString(i), ProductPoJo.class));
                }
                return mainResultPoJo;
            }
        });
    }

    /**
     * The channel's recent prizes, as notices.
     */
    public void requestNotices(int page, final OnHttpDataListener<List<NoticePoJo>> listener) {
        helper().requestGetChannelRewardDetail(page, new Listener<List<NoticePoJo>>(listener) {
            @Override
            List<NoticePoJo> parse(String jsonResponse) throws Exception {
                JSONArray rows = data(jsonResponse).optJSONArray("notices");
                List<NoticePoJo> notices = new ArrayList<>();
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    NoticePoJo noticePoJo = new NoticePoJo();
                    noticePoJo.createTime = row.optString("create_time");
                    noticePoJo.desc = row.optString("desc");
                    noticePoJo.backgroundColor = row.optString("background_color");
                    noticePoJo.textColor = row.optString("text_color");
                    notices.add(noticePoJo);
                }
                return notices;
            }
        });
    }

    /**
     * The region data (provinces, cities, counties); its own service answers code 1000.
     */
    public void requestAddress(final OnHttpDataListener<AddressPoJo> listener) {
        helper().requestAddress(new Listener<AddressPoJo>(listener) {
            @Override
            AddressPoJo parse(String jsonResponse) throws Exception {
                return new Gson().fromJson(jsonResponse, AddressPoJo.class);
            }
        });
    }

    /**
     * A won product as the order screen heads it.
     */
    public void requestQueryInfo(String productId, final OnHttpDataListener<ProductExchangePoJo> listener) {
        helper().requestQueryInfo(productId, new Listener<ProductExchangePoJo>(listener) {
            @Override
            ProductExchangePoJo parse(String jsonResponse) throws Exception {
                JSONObject data = data(jsonResponse);
                ProductExchangePoJo productExchangePoJo = new ProductExchangePoJo();
                productExchangePoJo.icon = data.optString("icon");
                productExchangePoJo.tip = data.optString("tip");
                return productExchangePoJo;
            }
        });
    }

    /**
     * Sends a won product's delivery address; the nonce is the product's ad kind.
     */
    public void requestOrderSubmit(final String fullName, final String phone, final String address, final String productId,
                                   final String nonceStr, final OnHttpDataListener listener) {
        helper().requestTs(new TimeListener<Object>(listener) {
            @Override
            void onTime(long time) {
                helper().requestOrderSubmit(time, fullName, phone, address, productId, nonceStr, new Listener<Object>(listener) {
                    @Override
                    Object parse(String jsonResponse) throws Exception {
                        return data(jsonResponse);
                    }
                });
            }
        });
    }

    /**
     * Exchanges a record's collected debris (its product at that stage).
     */
    public void requestExchange(final String productId, final int stage, final OnHttpDataListener<String> listener) {
        helper().requestTs(new TimeListener<String>(listener) {
            @Override
            void onTime(long time) {
                helper().requestExchange(productId, stage, time, new Listener<String>(listener) {
                    @Override
                    String parse(String jsonResponse) throws Exception {
                        JSONObject data = data(jsonResponse);
                        return data.has("tip") ? data.optString("tip") : new JSONObject(jsonResponse).optString("message");
                    }
                });
            }
        });
    }

    /**
     * A page of the user's draw records of one kind (1 prizes, 2 points).
     */
    public void requestResultInfo(int type, int page, final OnHttpDataListener<List<OrderPoJo>> listener) {
        helper().requestGetResultInfo(type, page, new Listener<List<OrderPoJo>>(listener) {
            @Override
            List<OrderPoJo> parse(String jsonResponse) throws Exception {
                JSONArray rows = data(jsonResponse).optJSONArray("records");
                List<OrderPoJo> records = new ArrayList<>();
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject row = rows.optJSONObject(i);
                    OrderPoJo orderPoJo = new OrderPoJo();
                    orderPoJo.status = row.optInt("status");
                    orderPoJo.type = row.optInt("type");
                    orderPoJo.orderId = row.optString("order_id");
                    orderPoJo.express = row.optString("express");
                    orderPoJo.productId = row.optString("product_id");
                    orderPoJo.icon = row.optString("icon");
                    orderPoJo.name = row.optString("name");
                    orderPoJo.num = row.optInt("num");
                    orderPoJo.createTime = row.optString("create_time");
                    JSONObject product = row.optJSONObject("product");
                    if (product != null) {
                        orderPoJo.productPoJo = new Gson().fromJson(product.toString(), ProductPoJo.class);
                    }
                    records.add(orderPoJo);
                }
                return records;
            }
        });
    }

    abstract static class TimeListener<T> implements HDHttpCallbackStringListener {
        private final OnHttpDataListener<T> listener;

        TimeListener(OnHttpDataListener<T> listener) {
            this.listener = listener;
        }

        abstract void onTime(long time);

        @Override
        public void onError(Exception e) {
            listener.error(e);
        }

        @Override
        public void onSuccess(String jsonResponse) {
            try {
                onTime(new JSONObject(jsonResponse).optLong("time"));
            } catch (Exception e) {
                listener.error(e);
            }
        }
    }

    public void reportExchange(final String exchangeId, final OnHttpDataListener<LuckyTipPoJo> listener) {
        helper().requestTs(new HDHttpCallbackStringListener() {
            @Override
            public void onError(Exception e) {
                listener.error(e);
            }

            @Override
            public void onSuccess(String jsonResponse) {
                long time;
                try {
                    time = new JSONObject(jsonResponse).optLong("time");
                } catch (Exception e) {
                    listener.error(e);
                    return;
                }
                helper().reportExchange(exchangeId, time, new Listener<LuckyTipPoJo>(listener) {
                    @Override
                    LuckyTipPoJo parse(String jsonResponse) throws Exception {
                        JSONObject reply = new JSONObject(jsonResponse);
                        JSONObject data = reply.optJSONObject("data");
                        LuckyTipPoJo tipPoJo = new LuckyTipPoJo();
                        tipPoJo.code = reply.optInt("code") == 1 ? 200 : reply.optInt("code");
                        tipPoJo.tip = reply.optString("message");
                        if (data != null) {
                            tipPoJo.exchangeCode = data.optString("exchange_code");
                            tipPoJo.isBrowser = data.optBoolean("is_browser");
                            tipPoJo.url = data.optString("url");
                            if (data.has("tip")) {
                                tipPoJo.tip = data.optString("tip");
                            }
                        }
                        return tipPoJo;
                    }
                });
            }
        });
    }

    abstract static class Listener<T> implements HDHttpCallbackStringListener {
        private final OnHttpDataListener<T> listener;

        Listener(OnHttpDataListener<T> listener) {
            this.listener = listener;
        }

        abstract T parse(String jsonResponse) throws Exception;

        @Override
        public void onError(Exception e) {
            listener.error(e);
        }

        @Override
        public void onSuccess(String jsonResponse) {
            T t;
            try {
                t = parse(jsonResponse);
            } catch (Exception e) {
                listener.error(e);
                return;
            }
            listener.resort(t);
        }
    }

    abstract static class CallbackListener<T> implements HDHttpCallbackStringListener {
        private final BaseCallback<T> callback;

        CallbackListener(BaseCallback<T> callback) {
            this.callback = callback;
        }

        abstract T parse(String jsonResponse) throws Exception;

        @Override
        public void onError(Exception e) {
            callback.onFinish();
        }

        @Override
        public void onSuccess(String jsonResponse) {
            try {
                T t = parse(jsonResponse);
                if (t != null) {
                    callback.onSuccess(t);
                }
            } catch (Exception ignored) {
            }
            callback.onFinish();
        }
    }
}
