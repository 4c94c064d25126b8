// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Picks one item of a list in a single column. The list is read again on every show(), so a list
 * the caller refills in place shows its current items.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private NumberPicker column;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        this.options1Items = options1Items;
    }

    @Override
    protected View createContentView() {
        column = new NumberPicker(options.context);
        column.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int count = options1Items == null ? 0 : options1Items.size();
        if (count > 0) {
            String[] names = new String[count];
            for (int i = 0; i < count; i++) {
                names[i] = String.valueOf(options1Items.get(i));
            }
            column.setMinValue(0);
            column.setMaxValue(count - 1);
            column.setDisplayedValues(names);
            column.setValue(Math.max(0, Math.min(options.option1, count - 1)));
        }
        column.setWrapSelectorWheel(options.cyclic1);
        return column;
    }

    /** With no items there is nothing to pick, so the listener is not called. */
    @Override
    protected void returnData(View submitView) {
        if (options1Items == null || options1Items.isEmpty() || options.optionsSelectListener == null) {
            return;
        }
        options.option1 = column.getValue();
        options.optionsSelectListener.onOptionsSelect(column.getValue(), 0, 0, submitView);
    }
}
