/*
 * Builds two equal-width PickerView wheels in a horizontal row and keeps the right wheel filled
 * with the children of whatever the left wheel has selected. setDivisions loads the left wheel and
 * refreshes the right one. Every later change of the left selection refreshes the right wheel
 * again and moves it back to its first item.
 */
package com.alveren.pick_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.List;

/**
 * Two wheels side by side: provinces on the left, the cities of the selected province on the right.
 */
public class DivisionPickerView extends LinearLayout {

    private final PickerView mProvincePicker;
    private final PickerView mCityPicker;

    public DivisionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mProvincePicker = addPicker();
        mCityPicker = addPicker();
        mProvincePicker.setOnSelectedItemChangedListener((pickerView, previous, selected) -> showCities());
    }

    private PickerView addPicker() {
        PickerView picker = new PickerView(getContext());
        // Width 0 with weight 1 splits the row's width evenly between the two wheels.
        addView(picker, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    public void setDivisions(List<? extends Division> provinces) {
        mProvincePicker.setItems(provinces);
        showCities();
    }

    private void showCities() {
        // The cast holds because only setDivisions fills this wheel, and it passes Division items.
        Division province = (Division) mProvincePicker.getSelectedItem();
        mCityPicker.setItems(province == null ? Collections.<Division>emptyList() : province.getChildren());
        // Resets to the first city, since the index kept from the previous province has no meaning
        // in the new list.
        mCityPicker.setSelectedItemPosition(0);
    }

    /** The selected city, or the province when it has no cities. */
    public Division getSelectedDivision() {
        PickerView.PickerItem city = mCityPicker.getSelectedItem();
        return (Division) (city != null ? city : mProvincePicker.getSelectedItem());
    }
}
