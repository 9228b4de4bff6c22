/*
 * Tree of named divisions for a picker, each linked to its parent and children.
 */
package com.alveren.pick_view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface Division extends PickerView.PickerItem {

    @Nullable
    Division getParent();

    @NonNull
    List<Division> getChildren();

    @NonNull
    String getName();

    class Helper {

        /**
         * Builds the name by prepending each ancestor's text with no separator: C under B under A
         * gives ABC.
         */
        @NonNull
        public static String getCanonicalName(@NonNull Division division) {
            StringBuilder sb = new StringBuilder(division.getText());
            Division parent = division;
            while ((parent = parent.getParent()) != null)
                sb.insert(0, parent.getText());
            return sb.toString();
        }

    }

}
