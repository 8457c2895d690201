/*
 * Shows a full-screen dimmed dialog for picking a province, then a city, then a county, from an
 * AddressPoJo passed through the fragment arguments. Call setOnDismiss and showDialog first:
 * showDialog stores the data, and onCreateView then builds the view and runs loadData. loadData
 * fills the province list, restores any items already flagged isSelected, and wires the click
 * handlers. The handlers track the chosen names and positions in fields, rebuild the region text
 * in an EditText and, once a choice is complete, close the dialog and hand that text to the
 * OnDismiss callback.
 */
package com.yd.task.lucky.newyear.module.order.dialog;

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
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.module.order.adapter.CityAdapter;
import com.yd.task.lucky.newyear.module.order.adapter.CountyAdapter;
import com.yd.task.lucky.newyear.module.order.adapter.ProvinceAdapter;
import com.yd.task.lucky.newyear.module.order.pojo.AddressPoJo;
import com.yd.task.lucky.newyear.module.order.widget.OrderRecycleView;

import java.lang.ref.WeakReference;
import java.util.Random;

public class AddressDialogFragment extends DialogFragment {

    /**
     * The three adapters and the fields below are shared by loadData's preselection pass and its
     * click handlers.
     */
    CountyAdapter countyAdapter;
    CityAdapter cityAdapter;
    ProvinceAdapter provinceAdapter;
    /**
     * The current names, joined into the region text. Empty strings mean nothing has been picked
     * at that level.
     */
    String provinceName = "";
    String cityName = "";
    String countyName = "";
    /**
     * These are indexes into addressPoJo.provincePoJos and its cityPoJos, used by later clicks to
     * find the matching city or county list.
     */
    int provincePosition;
    int cityPosition;

    private void loadData(View contentView) {
        Bundle bundle = getArguments();
        // Without arguments or an AddressPoJo there is nothing to show, so the dialog closes at
        // once.
        if (bundle == null) {
            dismiss();
            return;
        }
        // This key must match the one that showDialog writes.
        AddressPoJo addressPoJo = (AddressPoJo) bundle.getSerializable("xzDJ82iMCrP&]H");
        if (addressPoJo == null) {
            dismiss();
            return;
        }
        EditText cityEditText = contentView.findViewById(R.id.city_et);
        OrderRecycleView provinceRecyclerView = contentView.findViewById(R.id.province_rv);
        provinceAdapter = new ProvinceAdapter();
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        provinceRecyclerView.setAdapter(provinceAdapter);

        OrderRecycleView cityRecyclerView = contentView.findViewById(R.id.city_rv);
        cityAdapter = new CityAdapter();
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityRecyclerView.setAdapter(cityAdapter);

        OrderRecycleView countyRecyclerView = contentView.findViewById(R.id.county_rv);
        countyAdapter = new CountyAdapter();
        countyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        countyRecyclerView.setAdapter(countyAdapter);

        provinceAdapter.setData(addressPoJo.provincePoJos);

        // This pass restores a previous choice. Each flagged province loads its cities and scrolls
        // to itself, and each flagged city in it does the same for counties. If several are
        // flagged, later ones overwrite the names.
        for (int provinceIndex = 0; provinceIndex < addressPoJo.provincePoJos.size(); provinceIndex++) {
            if (addressPoJo.provincePoJos.get(provinceIndex).isSelected) {
                provinceName = addressPoJo.provincePoJos.get(provinceIndex).provinceName;
                provincePosition = provinceIndex;
                cityAdapter.setData(addressPoJo.provincePoJos.get(provinceIndex).cityPoJos);
                cityRecyclerView.setVisibility(View.VISIBLE);
                provinceRecyclerView.smoothMoveToPosition(provinceIndex);
                for (int cityIndex = 0; cityIndex < addressPoJo.provincePoJos.get(provinceIndex).cityPoJos.size(); cityIndex++) {
                    if (addressPoJo.provincePoJos.get(provinceIndex).cityPoJos.get(cityIndex).isSelected) {
                        countyAdapter.setData(addressPoJo.provincePoJos.get(provinceIndex).cityPoJos.get(cityIndex).countys);
                        cityName = addressPoJo.provincePoJos.get(provinceIndex).cityPoJos.get(cityIndex).cityName;
                        countyRecyclerView.setVisibility(View.VISIBLE);
                        cityRecyclerView.smoothMoveToPosition(cityIndex);
                        for (int countyIndex = 0; countyIndex < addressPoJo.provincePoJos.get(provinceIndex).cityPoJos.get(cityIndex).countys.size(); countyIndex++) {
                            if (addressPoJo.provincePoJos.get(provinceIndex).cityPoJos.get(cityIndex).countys.get(countyIndex).isSelected) {
                                countyName = addressPoJo.provincePoJos.get(provinceIndex).cityPoJos.get(cityIndex).countys.get(countyIndex).countyName;
                                countyRecyclerView.setVisibility(View.VISIBLE);
                                countyRecyclerView.smoothMoveToPosition(countyIndex);
                            }
                        }
                    }
                }
            }
        }
        // A level is skipped when its name equals the level above. For example, province "A", city
        // "A" and county "C" give "A C". With nothing selected, all three names are "", which
        // gives an empty text.
        String regionText = provinceName;
        if (!provinceName.equals(cityName)) {
            regionText = provinceName + " " + cityName;
        }
        if (!cityName.equals(countyName)) {
            regionText = regionText + " " + countyName;
        }
        cityEditText.setText(regionText);

        // An empty text means no prior choice, so the province list gets its layout animation to
        // draw attention.
        if (TextUtils.isEmpty(cityEditText.getText().toString())) {
            MyLayoutAnimationHelper.getInstance().playLayoutAnimation(provinceRecyclerView, 891302);
        }

        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItem(TextView textView, int position) {
                // Picking a province resets everything below it: the county list is hidden and
                // both lower adapters are cleared before the new province's cities load.
                provinceAdapter.setSelected(position);
                provinceRecyclerView.init();

                countyRecyclerView.setVisibility(View.GONE);
                cityRecyclerView.init();
                countyRecyclerView.init();

                cityAdapter.initData();
                countyAdapter.initData();

                provincePosition = position;

                cityAdapter.setData(addressPoJo.provincePoJos.get(provincePosition).cityPoJos);

                provinceName = textView.getText().toString();
                cityName = "";
                countyName = "";
                // cityName was just set to "", so the text becomes the province name unless that
                // name is empty.
                if (!provinceName.equals(cityName)) {
                    cityEditText.setText(provinceName);
                }

                MyLayoutAnimationHelper.getInstance().playLayoutAnimation(cityRecyclerView, 891302);
            }
        });
        cityAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItem(TextView textView, int position) {
                // The county list is cleared before it is reloaded from the province and city
                // positions stored in the fields.
                countyRecyclerView.setVisibility(View.VISIBLE);
                cityRecyclerView.init();
                countyRecyclerView.init();

                countyAdapter.initData();

                cityPosition = position;
                cityAdapter.setSelected(cityPosition);

                cityName = textView.getText().toString();
                // If the city name equals the province name, only the province is shown.
                if (!provinceName.equals(cityName)) {
                    cityEditText.setText(provinceName + " " + cityName);
                } else {
                    cityEditText.setText(provinceName);
                }

                countyAdapter.setData(addressPoJo.provincePoJos.get(provincePosition)
                        .cityPoJos.get(cityPosition).countys);

                // A city with no counties completes the choice, so the dialog closes right away
                // with the province and city text.
                if (countyAdapter.getItemCount() == 0) {
                    dismiss(cityEditText.getText().toString());
                }
                MyLayoutAnimationHelper.getInstance().playLayoutAnimation(countyRecyclerView, 891302);
            }
        });
        countyAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItem(TextView textView, int position) {
                countyAdapter.setSelected(position);
                countyRecyclerView.init();

                // If the county name equals the city name, the text falls back to the city-level
                // form. Otherwise all three names are joined. Either way, a county click ends the
                // dialog.
                if (!cityName.equals(textView.getText().toString())) {
                    cityEditText.setText(provinceName + " " + cityName + " " + textView.getText().toString());
                } else if (!provinceName.equals(cityName)) {
                    cityEditText.setText(provinceName + " " + cityName);
                } else {
                    cityEditText.setText(provinceName);
                }
                dismiss(cityEditText.getText().toString());
            }
        });

        ((ViewGroup) cityEditText.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(cityEditText.getText().toString());
            }
        });
        contentView.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(cityEditText.getText().toString());
            }
        });
    }

    private OnDismiss onDismiss;

    /**
     * The callback runs before the dialog closes, so it receives the text while the fragment is
     * still attached.
     */
    public void dismiss(String result) {
        if (onDismiss != null) {
            onDismiss.dismiss(result);
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, and its content is filled in before it is
        // returned.
        View view = View.inflate(getContext(),  R.layout.lucky_new_year_dialog_address, null);
        loadData(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs after the dialog exists, because it needs the dialog's window. It stops early
        // if the activity or the window is missing.
        DisplayMetrics dm = new DisplayMetrics();
        WeakReference<FragmentActivity> weakReference = new WeakReference<>(getActivity());
        Window dialogWindow = getDialog().getWindow();
        if (weakReference.get() == null || dialogWindow == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        weakReference.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is stretched to the full display size and given a half-transparent black
        // background, so the content floats over a dimmed screen.
        dialogWindow.setLayout(dm.widthPixels, dm.heightPixels);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    /**
     * Set this before the user can finish a choice. If it is unset, dismiss(String) only closes
     * the dialog.
     */
    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void showDialog(FragmentManager fragmentManager, AddressPoJo addressPoJo) {
        // A non-null dialog means this instance is already showing, so a second call does nothing.
        if (getDialog() != null || fragmentManager == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("xzDJ82iMCrP&]H", addressPoJo);
        setArguments(bundle);
        try {
            // The tag is a random number from 0 to 4999. If show throws, the user gets a short
            // retry toast instead.
            show(fragmentManager, "" + new Random().nextInt(5000));
        } catch (Exception exception) {
            try {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请重试", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the region text built by the dialog, which may be empty.
     */
    public interface OnDismiss {
        public void dismiss(String result);
    }
}
