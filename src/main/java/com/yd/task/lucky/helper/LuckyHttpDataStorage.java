package com.yd.task.lucky.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yd.base.http.HDHttpCallbackStringListener;
import com.yd.task.lucky.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.module.dialog.pojo.LuckyTipPoJo;
import com.yd.task.lucky.module.order.pojo.AddressPoJo;
import com.yd.task.lucky.module.order.pojo.LocationPoJo;
import com.yd.task.lucky.pojo.exchange.ProductExchangePoJo;
import com.yd.task.lucky.pojo.main.ProductPoJo;
import com.yd.task.lucky.pojo.profile.order.OrderPoJo;
import com.yd.task.lucky.pojo.exchange.mall.MallPoJo;
import com.yd.task.lucky.pojo.exchange.mall.MallResultPoJo;
import com.yd.task.lucky.pojo.main.MainResultPoJo;
import com.yd.task.lucky.pojo.notice.NoticePoJo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The first lucky draw's requests as its screens make them. A reply's code 1 is a success; reports
 * first fetch the server's time, which signs their token.
 */
public class LuckyHttpDataStorage {
    private static LuckyHttpDataStorage instance;

    public static LuckyHttpDataStorage getInstance() {
        if (instance == null) {
            synchronized (LuckyHttpDataStorage.class) {
                if (instance == null) {
                    instance = new LuckyHttpDataStorage();
                }
            }
        }
        return instance;
    }

    public interface OnHttpDataListener<T> {
        void resort(T t);

        void error(Exception e);
    }

    private static LuckyHttpHelper helper() {
        return LuckyHttpHelper.getInstance();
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

    /** A full page holds at least this many items; a shorter one is the last. */
    public static final int COUNT_MIN = 10;

    public void requestMallList(int page, final ListResponseCall<MallPoJo, MallResultPoJo> call) {
        helper().requestMallList(page, new PageListener(call));
    }

    public void requestRecords(int page, final ListResponseCall<MallPoJo, MallResultPoJo> call) {
        helper().requestRecords(page, new PageListener(call));
    }

    public void requestDetailed(int page, final ListResponseCall<MallPoJo, MallResultPoJo> call) {
        helper().requestDetailed(page, new PageListener(call));
    }

    public void requestMallDetail(String exchangeId, final HtmlResponseCall<MallPoJo> call) {
        helper().requestMallDetail(exchangeId, new HDHttpCallbackStringListener() {
            @Override
            public void onError(Exception e) {
                call.onFailure(0, e.getMessage());
            }

            @Override
            public void onSuccess(String jsonResponse) {
                try {
                    JSONObject reply = new JSONObject(jsonResponse);
                    if (reply.optInt("code") != 1) {
                        call.onFailure(reply.optInt("code"), reply.optString("message"));
                        return;
                    }
                    MallResultPoJo result = new MallResultPoJo().parseData_2(jsonResponse);
                    if (result.mallPoJos == null || result.mallPoJos.isEmpty()) {
                        call.onFailure(-2, reply.optString("message"));
                    } else {
                        call.onSuccess(result.mallPoJos.get(0), reply.optString("message"));
                    }
                } catch (Exception e) {
                    call.onFailure(0, e.getMessage());
                }
            }
        });
    }

    /** A mall page's reply, handed on as the page and its rows. */
    static final class PageListener implements HDHttpCallbackStringListener {
        private final ListResponseCall<MallPoJo, MallResultPoJo> call;

        PageListener(ListResponseCall<MallPoJo, MallResultPoJo> call) {
            this.call = call;
        }

        @Override
        public void onError(Exception e) {
            call.onFailure(0, e.getMessage());
        }

        @Override
        public void onSuccess(String jsonResponse) {
            try {
                JSONObject reply = new JSONObject(jsonResponse);
                if (reply.optInt("code") != 1) {
                    call.onFailure(reply.optInt("code"), reply.optString("message"));
                    return;
                }
                MallResultPoJo result = new MallResultPoJo().parseData_2(jsonResponse);
                call.onSuccess(result, result.mallPoJos == null ? new ArrayList<MallPoJo>() : result.mallPoJos, reply.optString("message"));
            } catch (Exception e) {
                call.onFailure(0, e.getMessage());
            }
        }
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
                    noticePoJo.type = row.optInt("type", 1);
                    notices.add(noticePoJo);
                }
                return notices;
            }
        });
    }

    /**
     * The region data (provinces, cities, counties); its own service answers code 1000.
     */
    public void requestAddress(final OnHttpDataListener<List<AddressPoJo>> listener) {
        helper().requestAddress(new Listener<List<AddressPoJo>>(listener) {
            @Override
            List<AddressPoJo> parse(String jsonResponse) throws Exception {
                JSONObject reply = new JSONObject(jsonResponse);
                if (reply.optInt("code") != 1000) {
                    throw new IllegalStateException(reply.optString("message"));
                }
                JSONArray provinces = reply.optJSONArray("result");
                AddressPoJo addressPoJo = new AddressPoJo();
                addressPoJo.result = new LocationPoJo[provinces == null ? 0 : provinces.length()];
                for (int i = 0; i < addressPoJo.result.length; i++) {
                    JSONObject province = provinces.optJSONObject(i);
                    LocationPoJo provincePoJo = new LocationPoJo();
                    provincePoJo.areaName = province.optString("name");
                    provincePoJo.list = new ArrayList<>();
                    JSONArray cities = province.optJSONArray("citys");
                    for (int c = 0; cities != null && c < cities.length(); c++) {
                        LocationPoJo cityPoJo = new LocationPoJo();
                        cityPoJo.areaName = cities.optJSONObject(c).optString("name");
                        JSONArray counties = cities.optJSONObject(c).optJSONArray("district");
                        cityPoJo.subset = new LocationPoJo[counties == null ? 0 : counties.length()];
                        for (int d = 0; d < cityPoJo.subset.length; d++) {
                            cityPoJo.subset[d] = new LocationPoJo();
                            cityPoJo.subset[d].areaName = counties.optString(d);
                        }
                        provincePoJo.list.add(cityPoJo);
                    }
                    addressPoJo.result[i] = provincePoJo;
                }
                LuckyDataStorage.getInstance().setAddress(new Gson().toJson(addressPoJo));
                List<AddressPoJo> list = new ArrayList<>();
                list.add(addressPoJo);
                return list;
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
     * Sends a won product's delivery address; the nonce is the product's name.
     */
    public void requestOrderSubmit(final String fullName, final String phone, final String address, final String productId,
                                   final String nonceStr, final OnHttpDataListener<String> listener) {
        helper().requestTs(new TimeListener<String>(listener) {
            @Override
            void onTime(long time) {
                helper().requestOrderSubmit(time, fullName, phone, address, productId, nonceStr, new Listener<String>(listener) {
                    @Override
                    String parse(String jsonResponse) throws Exception {
                        return data(jsonResponse).toString();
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
}
