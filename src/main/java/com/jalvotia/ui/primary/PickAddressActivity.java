/*
 * Loads the province, city and district tree from the province_data.xml asset in onCreate and
 * flattens it into name arrays and lookup maps. It presets the first province, city and district,
 * plus that district's zip code, as the selection. createPickerDialog builds a dialog with
 * province and city NumberPickers bound to those arrays, plus confirm and cancel buttons;
 * showPickerDialog then shows it at full display width. Cities share one districtMap and districts
 * share one zipcodeMap across all provinces, so a later entry with the same name replaces an
 * earlier one.
 */
package com.jalvotia.ui.primary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.util.ProvinceXmlHandler;
import com.jalvotia.model.CityEntity;
import com.jalvotia.model.DistrictEntity;
import com.jalvotia.model.ProvinceEntity;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class PickAddressActivity extends FragmentActivity {

    /**
     * 所有省
     */
    protected String[] provinceNames;
    /**
     * key - 省 value - 市
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();

    /**
     * key - 市 values - 区
     */
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();

    /**
     * key - 区 value - 邮编
     */
    protected Map<String, String> zipcodeMap = new HashMap<String, String>();

    /**
     * 当前省的名称
     */
    protected String selectedProvince;

    /**
     * 当前市的名称
     */
    protected String selectedCity;

    /**
     * 当前区的邮编
     */
    protected String selectedZipcode = "";

    /**
     * Used only inside loadAddressData, to look up selectedZipcode.
     */
    private String selectedDistrict;

    /**
     * Province and city joined by one space, set by loadAddressData from the first entries.
     * getSelectedAddress returns it, or an empty string while it is null.
     */
    public String addressText;
    /**
     * Created by createPickerDialog and null until then, so showPickerDialog must be called after
     * it.
     */
    public Dialog pickerDialog;
    NumberPicker provincePicker;
    NumberPicker cityPicker;
    public Button confirmButton;
    public Button cancelButton;

    /**
     * 解析省市区的XML数据
     */
    protected void loadAddressData() {
        // Declared outside the try block and closed right after parse returns.
        InputStream input = null;
        try {
            AssetManager assetManager = getAssets();
            // 根据输入流读入省市区数据
            input = assetManager.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();

            // 创建XML解析处理器
            ProvinceXmlHandler handler = new ProvinceXmlHandler();
            // ProvinceXmlHandler collects the provinces while the parser runs, and getProvinces is
            // read only after parse returns.
            parser.parse(input, handler);
            input.close();

            // 取得解析到的省市区数据
            List<ProvinceEntity> provinceList = handler.getProvinces();

            // 初始化默认选中的省市区
            if (provinceList != null && !provinceList.isEmpty()) {
                // The first pass presets the selection from the first entry at each level. An
                // empty district list makes get(0) throw; the outer catch handles that, leaving
                // the later fields unset.
                selectedProvince = provinceList.get(0).getName();

                List<CityEntity> cityList = provinceList.get(0).getCityList();

                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();

                    List<DistrictEntity> districtList = cityList.get(0)
                            .getDistrictList();

                    selectedDistrict = districtList.get(0).getName();
                    selectedZipcode = districtList.get(0).getZipcode();

                }
            }

            // 跟新本地数据
            if (provinceList != null) {
                // The second pass builds provinceNames in XML order and fills the maps. For
                // example, a province P with cities A and B gives cityMap P to [A, B], plus
                // districtMap entries for A and B.
                provinceNames = new String[provinceList.size()];

                for (int i = 0; i < provinceList.size(); ++i) {
                    // 遍历所有省的数据
                    provinceNames[i] = provinceList.get(i).getName();

                    List<CityEntity> cityList = provinceList.get(i)
                            .getCityList();

                    String[] cityNames = new String[cityList.size()];
                    for (int j = 0; j < cityList.size(); ++j) {
                        // 遍历省下面的所有市的数据
                        cityNames[j] = cityList.get(j).getName();

                        List<DistrictEntity> districtList = cityList.get(j)
                                .getDistrictList();
                        String[] distrinctNameArray = new String[districtList
                                .size()];
                        DistrictEntity[] distrinctArray = new DistrictEntity[districtList
                                .size()];

                        for (int k = 0; k < districtList.size(); ++k) {
                            // 遍历市下面所有区/县的数据
                            DistrictEntity districtModel = new DistrictEntity(
                                    districtList.get(k).getName(), districtList
                                    .get(k).getZipcode());
                            // 区/县对于的邮编，保存到zipcodeMap
                            zipcodeMap.put(districtList.get(k).getName(),
                                    districtList.get(k).getZipcode());
                            distrinctArray[k] = districtModel;
                            distrinctNameArray[k] = districtModel.getName();
                        }
                        // 市-区/县的数据，保存到districtMap
                        districtMap.put(cityNames[j], distrinctNameArray);
                    }

                    // 省-市的数据，保存到cityMap
                    cityMap.put(provinceList.get(i).getName(), cityNames);
                }
            }
            // Recomputes the selection from the maps, overriding the first pass. With provinces
            // [P], cityMap P to [A] and districtMap A to [X], this gives selectedProvince P,
            // selectedCity A, selectedDistrict X and addressText "P A". A null province list
            // throws here and is caught below.
            selectedProvince = provinceNames[0];
            selectedCity = cityMap.get(selectedProvince)[0];
            selectedDistrict = districtMap.get(selectedCity)[0];
            selectedZipcode = zipcodeMap.get(selectedDistrict);
            addressText = selectedProvince + " " + selectedCity;

        } catch (Throwable e) {
            // Any Throwable, such as a missing asset or malformed XML, is printed. provinceNames
            // may then be null, which createPickerDialog checks.
            e.printStackTrace();
        }

    }

    /**
     * Takes the new province index, resets the city picker to the first city of that province and
     * records that city in selectedCity.
     */
    void updateCityPicker(int provinceIndex) {
        selectedProvince = provinceNames[provinceIndex];
        String[] cities = cityMap.get(provinceNames[provinceIndex]);
        // NumberPicker needs at least maxValue plus one displayed values. When the list shrinks,
        // the max is lowered before the shorter array is set; when it grows, the longer array is
        // set before the max is raised. For example, going from 10 cities to 3 sets max 2 first,
        // and going from 3 to 10 sets the array first, then max 9.
        if (this.cityPicker.getMaxValue() > cities.length - 1) {
            this.cityPicker.setMinValue(0);
            this.cityPicker.setMaxValue(cities.length - 1);
            this.cityPicker.setDisplayedValues(cities);
        } else {
            this.cityPicker.setMinValue(0);
            this.cityPicker.setDisplayedValues(cities);
            this.cityPicker.setMaxValue(cities.length - 1);
        }
        // Runs after the range change, so index 0 lies inside the new range.
        this.cityPicker.setValue(0);
        selectedCity = cities[0];


    }

    //隐藏键盘，添加到各个Activity中
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            // Every view that is not an EditText, containers included, gets an
            // AddressPickerTouchListener bound to this activity.
            view.setOnTouchListener(new AddressPickerTouchListener(this));
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recurses depth-first through every child, so nested views are covered.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Same logic as BaseActivity.hideKeyboard: it acts only when the soft input mode is not
     * SOFT_INPUT_STATE_HIDDEN and a view has focus.
     */
    public void hideKeyboard() {
        // hide keyboard
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // keyboard not hidden
            if (getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before any content is added. loadAddressData then parses
        // the asset synchronously on the main thread.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadAddressData();
    }

    public String getSelectedAddress() {
        // Returns an empty string when loading failed before addressText was set.
        return addressText != null ? addressText : "";
    }

    public void showPickerDialog() {
        pickerDialog.show();
        // After the dialog is shown, stretches it to the display width in pixels; the height stays
        // as the style and layout set it.
        Display d = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams attributes = pickerDialog
                .getWindow().getAttributes();
        attributes.width = d.getWidth();
        pickerDialog.getWindow().setAttributes(attributes);
    }

    public void createPickerDialog() {
        // Returns without building a dialog when no provinces were loaded, leaving pickerDialog as
        // it was.
        if (provinceNames == null || provinceNames.length == 0) {
            Toast.makeText(this, "Please wait for the initialization!",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        pickerDialog = new Dialog(this, R.style.dialog_fullscreen);

        View view = View.inflate(getApplicationContext(),
                R.layout.numberpicker_address, null);
        provincePicker = (NumberPicker) view
                .findViewById(R.id.numberpicker_province);
        // The displayed values are set before the range, so the array already covers maxValue when
        // it is raised.
        provincePicker.setDisplayedValues(provinceNames);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinceNames.length - 1);
        cityPicker = (NumberPicker) view.findViewById(R.id.numberpicker_city);
        // The city picker starts on the first province's cities, matching the default selection
        // from loadAddressData.
        cityPicker.setDisplayedValues(cityMap.get(provinceNames[0]));
        cityPicker.setMinValue(0);

        cityPicker.setMaxValue(cityMap.get(provinceNames[0]).length - 1);

        provincePicker.setOnValueChangedListener(new ProvinceValueChangeListener(this));

        cityPicker.setOnValueChangedListener(new CityValueChangeListener(this));
        confirmButton = (Button) view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new ConfirmAddressClickListener(this));
        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new CancelAddressClickListener(this));
        // The view becomes the dialog content only after its listeners are wired; the dialog is
        // not shown here.
        pickerDialog.setContentView(view);
    }

}
