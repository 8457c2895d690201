package com.cynenix.equchong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.BaseFragment;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.DeviceBean;
import com.cynenix.equchong.model.eventbus.LocationSuc;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map tab: the charging devices near the located point, nearest first. The map SDK is not part of
 * the program, so the tab lists them (name, address, distance, free ports) under the located city.
 */
public class MapDeviceFragment extends BaseFragment {
    TextView tvLocation;
    TextView tvEmpty;
    ListView lvDevices;
    final List<String> rows = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_device, container, false);
        tvLocation = view.findViewById(R.id.tv_location);
        tvEmpty = view.findViewById(R.id.tv_empty);
        lvDevices = view.findViewById(R.id.lv_devices);
        adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, rows);
        lvDevices.setAdapter(adapter);
        lvDevices.setEmptyView(tvEmpty);
        EventBusUtil.register(this);
        if (!AppConfig.cityName.isEmpty()) {
            loadDevices();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationSuc(LocationSuc msg) {
        loadDevices();
    }

    /** Asks for the devices near the located point. */
    void loadDevices() {
        tvLocation.setText(AppConfig.cityName);
        Map<String, Object> data = new HashMap<>();
        data.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        data.put("arg1", AppConfig.longitude);
        data.put("arg2", AppConfig.latitude);
        d_2 params = AppUtils.buildSignedParams(data, "/api/device/nearby");
        c_2.f(Check.getURL() + "/api/device/nearby")
                .a((Object) "MapDevice")
                .a(params)
                .a(new NearbyDevicesCallback(this, getHostActivity(), ""));
    }

    /** The devices of the reply, nearest first. */
    void showDevices(List<DeviceBean> devices) {
        rows.clear();
        for (DeviceBean d : devices) {
            rows.add(d.getName() + " · " + d.getAddress() + " · " + d.getDistance() + "m · 空闲" + d.getFree());
        }
        adapter.notifyDataSetChanged();
    }
}
