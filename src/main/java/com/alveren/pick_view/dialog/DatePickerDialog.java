/*
 * Shows a bottom dialog built from the hh:mm layout and inserts year, month and day wheels before
 * its existing hour and minute wheels. Each wheel's value is its index plus an offset: years start
 * at FIRST_YEAR, months and days at 1, hours and minutes at 0. Changing the year or month rebuilds
 * the day wheel with that month's length. On done, the selected indexes are turned back into
 * values and passed to the listener, with hour and minute reported as 0 in date-only mode.
 */
package com.alveren.pick_view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alveren.lib_framework.R;
import com.alveren.lib_framework.databinding.DialogSimplePickerHhmmBinding;
import com.alveren.pick_view.BottomFullWidthDialog;
import com.alveren.pick_view.PickerView;
import com.alveren.pick_view.data.Item;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Picks year / month / day and, unless dateOnly, hour / minute (the hh:mm wheels of the layout).
 * Starts on the current time; month is 1-based.
 */
public class DatePickerDialog {

    private static final int FIRST_YEAR = 1900;

    public interface OnTimeSelectListener {
        void onTimeSelected(int year, int month, int day, int hour, int minute);
    }

    /**
     * Lets a caller implement only onConfirm; the default onTimeSelected forwards all five values
     * to it unchanged.
     */
    public interface OnDateChooseCallback extends OnTimeSelectListener {
        void onConfirm(int year, int month, int day, int hour, int minute);

        @Override
        default void onTimeSelected(int year, int month, int day, int hour, int minute) {
            onConfirm(year, month, day, hour, minute);
        }
    }

    public void show(Activity activity, boolean dateOnly, OnTimeSelectListener listener) {
        BottomFullWidthDialog dialog = new BottomFullWidthDialog(activity, 0f);
        dialog.setContentView(R.layout.dialog_simple_picker_hhmm);
        DialogSimplePickerHhmmBinding binding = DialogSimplePickerHhmmBinding.bind(
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        Calendar now = Calendar.getInstance();
        ViewGroup row = (ViewGroup) binding.pickerView1.getParent();
        // Inserted at indexes 0 to 2 of the row that holds the hour wheel, so they sit to the left
        // of hour and minute.
        PickerView yearPicker = addPicker(row, 0, range(FIRST_YEAR, now.get(Calendar.YEAR), "年"));
        PickerView monthPicker = addPicker(row, 1, range(1, 12, "月"));
        PickerView dayPicker = addPicker(row, 2, range(1, 31, "日"));
        // GregorianCalendar takes a 0-based month, which matches the month wheel's index. For
        // example, year index 124 with month index 1 is February 2024, which has 29 days. setItems
        // then clamps a selected day past the new end, such as 31, down to 29.
        PickerView.OnSelectedItemChangedListener fitDays = (pickerView, previous, selected) ->
                dayPicker.setItems(range(1, new GregorianCalendar(FIRST_YEAR + yearPicker.getSelectedItemPosition(),
                        monthPicker.getSelectedItemPosition(), 1).getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
        yearPicker.setOnSelectedItemChangedListener(fitDays);
        monthPicker.setOnSelectedItemChangedListener(fitDays);
        // The listener is attached before these calls, so moving year and month here already
        // resizes the day wheel to the current month.
        yearPicker.setSelectedItemPosition(now.get(Calendar.YEAR) - FIRST_YEAR);
        monthPicker.setSelectedItemPosition(now.get(Calendar.MONTH));
        // Set last, after the day wheel already has the current month's length, so today's day
        // cannot be clamped.
        dayPicker.setSelectedItemPosition(now.get(Calendar.DAY_OF_MONTH) - 1);
        binding.pickerView1.setItems(range(0, 23, "时"));
        binding.pickerView2.setItems(range(0, 59, "分"));
        binding.pickerView1.setSelectedItemPosition(now.get(Calendar.HOUR_OF_DAY));
        binding.pickerView2.setSelectedItemPosition(now.get(Calendar.MINUTE));
        // The time wheels are only hidden; their selections are ignored when the result is
        // reported.
        if (dateOnly) {
            binding.pickerView1.setVisibility(View.GONE);
            binding.pickerView2.setVisibility(View.GONE);
        }
        binding.cancel.setOnClickListener(v -> dialog.dismiss());
        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
            // Indexes become values: year index 124 gives 2024, and month index 0 and day index 0
            // each give 1.
            listener.onTimeSelected(FIRST_YEAR + yearPicker.getSelectedItemPosition(),
                    monthPicker.getSelectedItemPosition() + 1, dayPicker.getSelectedItemPosition() + 1,
                    dateOnly ? 0 : binding.pickerView1.getSelectedItemPosition(),
                    dateOnly ? 0 : binding.pickerView2.getSelectedItemPosition());
        });
        dialog.show();
    }

    private static PickerView addPicker(ViewGroup row, int index, List<Item> items) {
        PickerView picker = new PickerView(row.getContext());
        picker.setItems(items);
        row.addView(picker, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return picker;
    }

    /**
     * Inclusive at both ends, so range(1, 12, "月") gives twelve items, 1月 to 12月.
     */
    static List<Item> range(int from, int to, String unit) {
        List<Item> items = new ArrayList<>();
        for (int i = from; i <= to; i++) items.add(new Item(i + unit));
        return items;
    }
}
