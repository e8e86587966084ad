/*
 * Shows a bottom popup with two linked wheels: provinces on the first wheel and the chosen
 * province's cities on the second. It reports the chosen pair as indices. The area list, the
 * starting indices and the listener are read once in onCreate, so callers set them before the
 * popup is built. onCreate then creates the WheelOptions, styles it, fills the name lists through
 * initData, selects the starting pair and applies the theme. The cancel and confirm buttons each
 * call the listener, if one is set, and then dismiss; only confirm passes indices, which follow
 * the order of the area list.
 */
package pw.z.evnoren.view.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import pw.z.evnoren.R;

import pw.z.imchat.bean.AreaListResponse;

/**
 * <pre>
 *     desc   : 城市选择弹置板
 * </pre>
 */
public class TwoLevelCityPickerPopup extends BottomPopupView {
    /**
     * Created in onCreate; the confirm handler reads it, so it is usable only once the popup has
     * been built.
     */
    private WheelOptions wheelOptions;
    private List<AreaListResponse> areaListResponse = new ArrayList<>();
    private CityPickerListener cityPickerListener;
    TextView btnCancel, btnConfirm;
    /**
     * options1Items holds province names, and options2Items at the same position holds that
     * province's city names. The two lists must stay the same length so the second wheel can
     * follow the first.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private int currentProvinceIndex = 0; // 当前省份索引
    private int currentCityIndex = 0; // 当前城市索引
    /**
     * These public styling defaults are copied into the wheels in onCreate. In dark theme the
     * divider colour and the centre text colour are replaced by fixed greys, so dividerColor and
     * textColorCenter only take effect in light theme.
     */
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpace = 2.8f;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;

    public TwoLevelCityPickerPopup(@NonNull Context context) {
        super(context);
    }

    public TwoLevelCityPickerPopup setTwoCityPickerListener(CityPickerListener cityPickerListener) {
        this.cityPickerListener = cityPickerListener;
        return this;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.tow_level_city_picker_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnCancel.setOnClickListener(v -> {
            if (cityPickerListener != null) {
                cityPickerListener.onCancel();
            }
            dismiss();
        });
        // This colour is overwritten at the end of onCreate, when applyDarkTheme or
        // applyLightTheme sets the button colours again.
        btnConfirm.setTextColor(XPopup.getPrimaryColor());
        btnConfirm.setOnClickListener(v -> {
            if (cityPickerListener != null) {
                // getCurrentItems gives one index per wheel; the third entry is not read, because
                // setPicker is given no third level.
                int[] optionsCurrentItem = wheelOptions.getCurrentItems();
                int selectedProvinceIndex = optionsCurrentItem[0];
                int selectedCityIndex = optionsCurrentItem[1];
                cityPickerListener.onCitySelected(selectedProvinceIndex, selectedCityIndex); // 返回所选省份和城市的索引
            }
            dismiss();
        });
        wheelOptions = new WheelOptions<>(findViewById(R.id.citypicker), false);
        // The change listener is attached only when cityPickerListener was set before onCreate
        // ran.
        if (cityPickerListener!=null){
            wheelOptions.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int index1, int index2, int index3) {
                    // 用户选择了一个省份或城市
                    if (index1 < options1Items.size() && index1 < options2Items.size() && index2 < options2Items.get(index1).size()) {
                        String selectedProvince = options1Items.get(index1);
                        String selectedCity = options2Items.get(index1).get(index2);
                    }
                }
            });
        }
        // The wheels show seven rows at 16 with no wrap-around, full-width dividers and the
        // spacing and colours from the public fields.
        wheelOptions.setTextContentSize(16);
        wheelOptions.setItemsVisible(7);
        wheelOptions.setAlphaGradient(true);
        wheelOptions.setCyclic(false);
        wheelOptions.setDividerColor(popupInfo.isDarkTheme ? Color.parseColor("#444444") : dividerColor);
        wheelOptions.setDividerType(WheelView.DividerType.FILL);
        wheelOptions.setLineSpacingMultiplier(lineSpace);
        wheelOptions.setTextColorOut(textColorOut);
        wheelOptions.setTextColorCenter(popupInfo.isDarkTheme ? Color.parseColor("#CCCCCC") : textColorCenter);
        wheelOptions.isCenterLabel(false);

        // 在调用 initData 之前检查数据是否为空
        if (options1Items.isEmpty() || options2Items.isEmpty()) {
            // initData appends to the lists, so it runs only while they are empty. If onCreate
            // runs again with filled lists, the existing names are reused rather than added twice.
            initData();
        } else {
            // 数据已经准备好了，可以设置 wheelOptions
            if (wheelOptions != null) {
                wheelOptions.setPicker(options1Items, options2Items, null);
                wheelOptions.setCurrentItems(currentProvinceIndex, currentCityIndex, 0);
            }
        }

        // This comes last, after the buttons are found and their default colour is set, because
        // both theme methods restyle the buttons and the popup background.
        if (popupInfo.isDarkTheme) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    @Override
    public void applyDarkTheme() {
        super.applyDarkTheme();
        btnCancel.setTextColor(Color.parseColor("#999999"));
        btnConfirm.setTextColor(Color.parseColor("#ffffff"));
        // The popup's border radius rounds the top two corners and the bottom corners stay square,
        // which suits a view anchored to the bottom edge.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(pw.z.evnoren.R.color._xpopup_dark_color),
                popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
    }

    @Override
    public void applyLightTheme() {
        super.applyLightTheme();
        btnCancel.setTextColor(Color.parseColor("#666666"));
        btnConfirm.setTextColor(Color.parseColor("#222222"));
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(pw.z.evnoren.R.color._xpopup_light_color),
                popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
    }

    /**
     * Each area's name becomes a province entry, and its children's names become that province's
     * city list, so index i in both lists refers to areaListResponse.get(i). For example, two
     * areas with 3 and 5 children give a province list of size 2 and city lists of sizes 3 and 5.
     * An empty area list leaves both lists empty.
     */
    private void initData() {
        for (int i = 0; i < areaListResponse.size(); i++) {
            options1Items.add(areaListResponse.get(i).getName());
            ArrayList<String> cities = new ArrayList<>();
            for (int j = 0; j < areaListResponse.get(i).getChildren().size(); j++) {
                cities.add(areaListResponse.get(i).getChildren().get(j).getName());
            }
            options2Items.add(cities);
        }

        // Passing null as the third list gives the picker only two levels.
        wheelOptions.setPicker(options1Items, options2Items, null);
        // 设置当前城市为默认选项
        wheelOptions.setCurrentItems(currentProvinceIndex, currentCityIndex, 0);

    }

    /**
     * 设置当前城市索引
     */
    public void setCurrentCity(int provinceIndex, int cityIndex) {
        // These are read only when onCreate fills the wheels, so setting them after the popup is
        // built does not move the wheels.
        this.currentProvinceIndex = provinceIndex;
        this.currentCityIndex = cityIndex;
    }

    /**
     * 设置地区列表
     */
    public void setAreaListResponse(List<AreaListResponse> areaListResponse) {
        // The list is stored by reference and read only by initData during onCreate; replacing it
        // later does not refresh the wheels.
        this.areaListResponse = areaListResponse;
    }


    /**
     * The listener receives indices, not names; callers map them back through the same list they
     * gave to setAreaListResponse.
     */
    public interface CityPickerListener {
        void onCancel();

        void onCitySelected(int provinceIndex, int cityIndex); // 返回所选省份和城市的索引
    }

}
