/*
 * Wheel entry that shows a fixed string, used for the number ranges built by
 * DatePickerDialog.range.
 */
package com.alveren.pick_view.data;

import com.alveren.pick_view.PickerView;

public class Item implements PickerView.PickerItem {

    private final String text;

    public Item(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
