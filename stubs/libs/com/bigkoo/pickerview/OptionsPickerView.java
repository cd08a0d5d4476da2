// Stand-in for com.bigkoo.pickerview 2.x OptionsPickerView: a dialog with one or two (linked) wheels that reports the picked indexes.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private ArrayList<T> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2Items;
    private boolean linkage, cyclic, cancelable;
    private int option1, option2;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /**
     * Only two levels exist here; pickerview 2.x also has a setPicker overload taking a third list
     * for a third wheel.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /**
     * Shows an AlertDialog with Cancel and OK buttons, where pickerview shows its own popup view
     * with its own confirm and cancel buttons.
     */
    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker first = new NumberPicker(context);
        fill(first, options1Items, option1);
        wheels.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        NumberPicker second = null;
        if (options2Items != null && !options2Items.isEmpty()) {
            second = new NumberPicker(context);
            fill(second, secondItems(first.getValue()), option2);
            wheels.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (linkage) {
                final NumberPicker linked = second;
                first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        fill(linked, secondItems(newVal), 0);
                    }
                });
            }
        }
        final NumberPicker secondWheel = second;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (optionsSelectListener != null && !options1Items.isEmpty()) {
                            // The third index is always 0 because no third wheel exists, and
                            // nothing is reported when the first list is empty.
                            optionsSelectListener.onOptionsSelect(first.getValue(), secondWheel == null ? 0 : secondWheel.getValue(), 0);
                        }
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    private List<T> secondItems(int first) {
        return first < options2Items.size() ? options2Items.get(first) : new ArrayList<T>();
    }

    private void fill(NumberPicker picker, List<T> items, int selected) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }
}
