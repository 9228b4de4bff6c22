/*
 * Reads a map of provinces to cities from the area.json asset with Gson, turns it into a two-level
 * tree of Area nodes, and loads it into a DivisionPickerView inside a bottom dialog. On done, the
 * selected node is turned into text. A city is joined to its province's name with a space, while a
 * province that has no cities is returned alone because its parent is null.
 */
package com.alveren.pick_view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alveren.lib_framework.R;
import com.alveren.lib_framework.databinding.DialogDivisionPickerBinding;
import com.alveren.pick_view.BottomFullWidthDialog;
import com.alveren.pick_view.Division;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a province and one of its cities from assets/area.json ({"省": ["市", …], …});
 * answers "省 市".
 */
public class DivisionPickerDialog {

    public interface OnDivisionChooseCallback {
        void onConfirm(String division);
    }

    public void show(Activity activity, OnDivisionChooseCallback callback) {
        BottomFullWidthDialog dialog = new BottomFullWidthDialog(activity, 0f);
        dialog.setContentView(R.layout.dialog_division_picker);
        DialogDivisionPickerBinding binding = DialogDivisionPickerBinding.bind(
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // The asset is read and parsed again on each show, on the calling thread.
        binding.divisionPicker.setDivisions(loadAreas(activity));
        binding.cancel.setOnClickListener(v -> dialog.dismiss());
        binding.done.setOnClickListener(v -> {
            Division division = binding.divisionPicker.getSelectedDivision();
            Division parent = division.getParent();
            dialog.dismiss();
            callback.onConfirm(parent == null ? division.getName() : parent.getName() + " " + division.getName());
        });
        dialog.show();
    }

    private static List<Area> loadAreas(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("area.json"), StandardCharsets.UTF_8)) {
            // Parsed into a LinkedHashMap so that the provinces keep the file's order on the
            // wheel.
            Map<String, List<String>> map = new Gson().fromJson(reader,
                    new TypeToken<LinkedHashMap<String, List<String>>>() {}.getType());
            List<Area> provinces = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                Area province = new Area(entry.getKey(), null);
                // Each city links back to its province, which is how the done handler finds the
                // province name.
                for (String city : entry.getValue()) province.children.add(new Area(city, province));
                provinces.add(province);
            }
            return provinces;
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception thrown from show; the
            // reader is closed either way.
            throw new IllegalStateException("assets/area.json", e);
        }
    }

    /**
     * Two-level tree node: getText returns the name so that PickerView displays it.
     */
    private static final class Area implements Division {
        private final String name;
        private final Area parent;
        private final List<Division> children = new ArrayList<>();

        Area(String name, Area parent) {
            this.name = name;
            this.parent = parent;
        }

        @Nullable
        @Override
        public Division getParent() {
            return parent;
        }

        @NonNull
        @Override
        public List<Division> getChildren() {
            return children;
        }

        @NonNull
        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getText() {
            return name;
        }
    }
}
