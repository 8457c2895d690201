/*
 * A full-screen dialog for picking a province, then a city, then a county from three linked lists,
 * fed by an AddressPoJo. showDialog puts the data into the argument bundle and shows the fragment.
 * onCreateView inflates the layout, and loadData restores any entries already flagged as selected
 * and wires up the click handlers. The handlers share the selection name and position fields, and
 * the order matters: a city click indexes into the province chosen before it. When the choice is
 * finished, the composed address text shown in the edit field goes to the OnDismiss callback, and
 * then the dialog closes.
 */
package com.yd.task.lucky.module.order.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yd.base.util.MyLayoutAnimationHelper;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.order.adapter.CityAdapter;
import com.yd.task.lucky.module.order.adapter.CountyAdapter;
import com.yd.task.lucky.module.order.adapter.ProvinceAdapter;
import com.yd.task.lucky.module.order.pojo.AddressPoJo;
import com.yd.task.lucky.module.order.widget.OrderRecycleView;

import java.lang.ref.WeakReference;
import java.util.Random;

public class AddressDialogFragment extends DialogFragment {


    /**
     * Receives the address text from the edit field at the moment the dialog closes through
     * dismiss(String); that text may be empty.
     */
    public interface OnDismiss {
        public void dismiss(String addressName);
    }

    /**
     * Set through setOnDismiss. While it is null, dismiss(String) only closes the dialog.
     */
    private OnDismiss onDismiss;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.lucky_dialog_address, null);
        loadData(view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> mActivity = new WeakReference<>(getActivity());
        // getDialog() is read here, after super.onStart(), so the dialog has already been created
        // for this fragment.
        Window window = getDialog().getWindow();
        if (mActivity.get() != null && window != null) {
            // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            mActivity.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sizes the dialog window to the full width and height of the activity's default
            // display.
            window.setLayout(dm.widthPixels, dm.heightPixels);
            // ARGB 0x80 alpha over black gives a half-transparent dark backdrop behind the lists.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
        }

    }

    /**
     * Reads the AddressPoJo from the arguments. If the arguments or the AddressPoJo are missing,
     * it closes the dialog and returns before any adapter or listener is set up.
     */
    private void loadData(View view) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        // This key must match the one written in showDialog.
        AddressPoJo addressPoJo = (AddressPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        if (addressPoJo == null) {
            dismiss();
            return;
        }
        EditText cityTextView = view.findViewById(R.id.city_et);
        OrderRecycleView provinceRecyclerView = view.findViewById(R.id.province_rv);
        provinceAdapter = new ProvinceAdapter();
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        provinceRecyclerView.setAdapter(provinceAdapter);

        OrderRecycleView cityRecyclerView = view.findViewById(R.id.city_rv);
        cityAdapter = new CityAdapter();
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityRecyclerView.setAdapter(cityAdapter);

        OrderRecycleView countyRecyclerView = view.findViewById(R.id.county_rv);
        countyAdapter = new CountyAdapter();
        countyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        countyRecyclerView.setAdapter(countyAdapter);

        ////初始化地址选择
        ///所选择的省数据
        provinceAdapter.setData(addressPoJo.provincePoJos);
        // Each level is scanned for entries flagged isSelected. For each flagged entry, the code
        // records its name (and, for provinces, its position), loads the next level's data and
        // scrolls to it. If several entries in one level are flagged, the last one sets the
        // fields.
        for (int i = 0; i < addressPoJo.provincePoJos.size(); i++) {
            if (!addressPoJo.provincePoJos.get(i).isSelected) {
                continue;
            }
            provincePosition = i;
            provinceName = addressPoJo.provincePoJos.get(i).provinceName;
            cityAdapter.setData(addressPoJo.provincePoJos.get(i).cityPoJos);
            cityRecyclerView.setVisibility(View.VISIBLE);
            provinceRecyclerView.smoothMoveToPosition(i);

            ////当前城市选择数据
            for (int j = 0; j < addressPoJo.provincePoJos.get(i).cityPoJos.size(); j++) {
                if (!addressPoJo.provincePoJos.get(i).cityPoJos.get(j).isSelected) {
                    continue;
                }
                countyAdapter.setData(addressPoJo.provincePoJos.get(i).cityPoJos.get(j).countys);
                cityName = addressPoJo.provincePoJos.get(i).cityPoJos.get(j).cityName;
                countyRecyclerView.setVisibility(View.VISIBLE);
                cityRecyclerView.smoothMoveToPosition(j);

                ///当前城区选择数据
                for (int k = 0; k < addressPoJo.provincePoJos.get(i).cityPoJos.get(j).countys.size(); k++) {
                    if (!addressPoJo.provincePoJos.get(i).cityPoJos.get(j).countys.get(k).isSelected) {
                        continue;
                    }
                    countyName = addressPoJo.provincePoJos.get(i).cityPoJos.get(j).countys.get(k).countyName;
                    countyRecyclerView.setVisibility(View.VISIBLE);
                    countyRecyclerView.smoothMoveToPosition(k);
                }
            }
        }
        // Example: province "P", city "C", county "C" gives "P C". Province "A", city "A", county
        // "B" gives "A A B", because the second check overwrites the whole string. When nothing is
        // flagged, all three names are empty and the text becomes "".
        String choiceData = provinceName;
        if (!provinceName.equals(cityName)) {
            choiceData += " " + cityName;
        }
        if (!cityName.equals(countyName)) {
            choiceData = provinceName + " " + cityName + " " + countyName;
        }
        cityTextView.setText(choiceData);


        /// 如果没有，默认可能是新地址
        if (TextUtils.isEmpty(cityTextView.getText().toString())) {
            MyLayoutAnimationHelper.getInstance().playLayoutAnimation(provinceRecyclerView, 891302);
        }

        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItem(TextView view, int position) {
                // A new province clears the lower levels: the county list hides, both lower lists
                // reset and the county data empties. The stored city and county names are blanked
                // as well.
                countyRecyclerView.setVisibility(View.GONE);
                cityRecyclerView.setVisibility(View.VISIBLE);
                cityRecyclerView.init();
                countyRecyclerView.init();
                countyAdapter.initData();
                provincePosition = position;
                provinceAdapter.setSelected(position);
                provinceName = view.getText().toString();
                cityName = "";
                countyName = "";
                // The city list is refilled from the clicked position, which indexes the same
                // provincePoJos list that the province adapter was given.
                cityAdapter.setData(addressPoJo.provincePoJos.get(position).cityPoJos);

                cityTextView.setText(provinceName);

                MyLayoutAnimationHelper.getInstance().playLayoutAnimation(cityRecyclerView, 891302);


            }
        });

        // The city list reuses the province adapter's listener type.
        cityAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItem(TextView view, int position) {
                countyRecyclerView.setVisibility(View.VISIBLE);
                cityRecyclerView.init();
                countyRecyclerView.init();
                countyAdapter.initData();
                cityPosition = position;
                cityAdapter.setSelected(position);
                cityName = view.getText().toString();
                countyName = "";
                // If the city name equals the province name, only the province is shown, so "P"
                // and "P" appear as "P" and not "P P".
                if (!provinceName.equals(cityName)) {
                    cityTextView.setText(provinceName + " " + cityName);
                } else {
                    cityTextView.setText(provinceName);
                }
                // Looks up counties through provincePosition, which the province click or the
                // preselect loop in loadData must have set first.
                countyAdapter.setData(addressPoJo.provincePoJos.get(provincePosition).cityPoJos.get(cityPosition).countys);
                // When a city has no counties, the choice is complete, so the dialog closes at
                // once with the current text.
                if (countyAdapter.getItemCount() == 0) {
                    dismiss(cityTextView.getText().toString());
                }
                MyLayoutAnimationHelper.getInstance().playLayoutAnimation(countyRecyclerView, 891302);

            }
        });

        countyAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItem(TextView view, int position) {
                countyAdapter.setSelected(position);
                countyRecyclerView.init();
                // This local variable shadows the field countyName, so the field keeps its old
                // value after a county click.
                String countyName = view.getText().toString();
                // If the county equals the city, it is dropped and the two-part or one-part text
                // is shown instead, following the same rule as a city click.
                if (!cityName.equals(countyName)) {
                    cityTextView.setText(provinceName + " " + cityName + " " + view.getText());
                } else if (!provinceName.equals(cityName)) {
                    cityTextView.setText(provinceName + " " + cityName);
                } else {
                    cityTextView.setText(provinceName);
                }
                dismiss(cityTextView.getText().toString());
            }
        });
        ((ViewGroup) (cityTextView.getParent())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ///清除地址
                cityTextView.setText("");
                ///初始化选择
                provinceName = "";
                cityName = "";
                countyName = "";
                provinceAdapter.setSelected(-1);
                cityAdapter.setSelected(-1);
                countyAdapter.setSelected(-1);
            }
        });

        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms with whatever text is shown, which may be empty or partial.
                dismiss(cityTextView.getText().toString());
            }
        });

    }

    /**
     * Must be called before the dialog closes for the chosen text to reach the caller.
     */
    public void setOnDismiss(AddressDialogFragment.OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment.
     */
    public AddressDialogFragment() {

    }

    CityAdapter cityAdapter;
    ProvinceAdapter provinceAdapter;
    CountyAdapter countyAdapter;

    /// 默认的，
    String provinceName = "", cityName = "", countyName = "";

     /**
      * Index into addressPoJo.provincePoJos. The city click handler uses it to find that
      * province's counties.
      */
     int provincePosition;

     /**
      * Index into the current province's city list, used together with provincePosition to load
      * counties.
      */
     int cityPosition;


    public void showDialog(FragmentManager fragmentManager, AddressPoJo addressPoJo) {
        // Does nothing if this instance already has a dialog or no manager was given, so one
        // instance is not shown twice.
        if (getDialog() != null || fragmentManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("xzDJ82iMCrP&]H", addressPoJo);
        setArguments(bundle);
        try {
            // The tag is a random number from 0 to 4999. If show throws, the exception is caught
            // and the user sees a short retry toast.
            show(fragmentManager, new Random().nextInt(5000) + "");
        } catch (Exception e) {
            try {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e2) {
            }

        }

    }

    /**
     * Sends the text to the callback first, then closes the dialog.
     */
    public void dismiss(String addressName) {
        if (onDismiss != null) {
            onDismiss.dismiss(addressName);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
