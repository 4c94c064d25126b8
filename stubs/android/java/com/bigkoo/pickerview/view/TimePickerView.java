// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Picks a date and time in one column per field the type enables (year, month, day, hours,
 * minutes, seconds). Every change is kept inside the range given by setRangDate, and each column
 * offers only the values the range leaves.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** Shown value minus Calendar value: months are shown from 1. */
    private static final int[] SHOWN_OFFSET = {0, 1, 0, 0, 0, 0};

    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContentView() {
        current = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            columns[i] = null;
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker column = new NumberPicker(options.context);
            column.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            column.setOnValueChangedListener((picker, oldVal, newVal) -> {
                readColumns();
                refreshColumns();
            });
            columns[i] = column;
            row.addView(column);
            if (i < options.labels.length && options.labels[i] != null && !options.labels[i].isEmpty()) {
                TextView label = new TextView(options.context);
                label.setText(options.labels[i]);
                row.addView(label);
            }
        }
        refreshColumns();
        return row;
    }

    /** Takes the shown values into current; a day past the month's end becomes its last day. */
    private void readColumns() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = columns[i] != null ? columns[i].getValue() - SHOWN_OFFSET[i] : current.get(FIELDS[i]);
        }
        Calendar picked = (Calendar) current.clone();
        picked.clear();
        picked.set(values[0], values[1], 1, values[3], values[4], values[5]);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(values[2], picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current = clamp(picked);
    }

    /** Gives each column the values the range leaves under the fields above it, and shows current. */
    private void refreshColumns() {
        boolean atStart = options.startDate != null;
        boolean atEnd = options.endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, options.startDate.get(field));
            }
            if (atEnd) {
                max = Math.min(max, options.endDate.get(field));
            }
            if (i == 0) {
                min = atStart ? min : current.get(field) - 100;
                max = atEnd ? max : current.get(field) + 100;
            }
            NumberPicker column = columns[i];
            if (column != null) {
                int offset = SHOWN_OFFSET[i];
                column.setMinValue(Math.min(column.getMinValue(), min + offset));
                column.setMaxValue(max + offset);
                column.setMinValue(min + offset);
                column.setValue(current.get(field) + offset);
                column.setWrapSelectorWheel(options.cyclic);
            }
            atStart = atStart && current.get(field) == options.startDate.get(field);
            atEnd = atEnd && current.get(field) == options.endDate.get(field);
        }
    }

    private Calendar clamp(Calendar calendar) {
        if (options.startDate != null && calendar.before(options.startDate)) {
            return (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && calendar.after(options.endDate)) {
            return (Calendar) options.endDate.clone();
        }
        return calendar;
    }

    @Override
    protected void returnData(View submitView) {
        readColumns();
        options.date = (Calendar) current.clone();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), submitView);
        }
    }
}
