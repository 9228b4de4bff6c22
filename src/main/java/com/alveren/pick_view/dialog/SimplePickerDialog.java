/*
 * Shows a bottom dialog with one wheel of forty year counts built by DatePickerDialog.range. After
 * dismissing, it passes the selected Item to the callback.
 */
package com.alveren.pick_view.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.alveren.lib_framework.R;
import com.alveren.lib_framework.databinding.DialogSimplePickerBinding;
import com.alveren.pick_view.BottomFullWidthDialog;
import com.alveren.pick_view.data.Item;

/**
 * Picks a number of years (1年 … 40年), e.g. the years of contributions paid.
 */
public class SimplePickerDialog {

    public interface OnItemChooseCallback {
        void onConfirm(Item item);
    }

    public void show(Activity activity, OnItemChooseCallback callback) {
        BottomFullWidthDialog dialog = new BottomFullWidthDialog(activity, 0f);
        dialog.setContentView(R.layout.dialog_simple_picker);
        DialogSimplePickerBinding binding = DialogSimplePickerBinding.bind(
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        binding.pickerView.setItems(DatePickerDialog.range(1, 40, "年"));
        binding.cancel.setOnClickListener(v -> dialog.dismiss());
        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
            // The wheel always holds forty items, so the selection is never null here, and the
            // cast holds because only Item objects are loaded.
            callback.onConfirm((Item) binding.pickerView.getSelectedItem());
        });
        dialog.show();
    }
}
