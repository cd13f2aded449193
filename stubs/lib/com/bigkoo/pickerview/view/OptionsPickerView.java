// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView): up to three
// linked option wheels; submit hands the selected indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1, option2, option3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, Style style, OnOptionsSelectListener listener, int[] select) {
        super(context, style);
        this.listener = listener;
        setSelectOptions(select[0], select[1], select[2]);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    @Override
    protected void buildWheels() {
        wheel1 = addWheel(texts(options1Items), option1);
        option1 = wheel1.getValue();
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> {
            option1 = newVal;
            option2 = 0;
            option3 = 0;
            refreshLinked();
        });
        if (options2Items != null) {
            wheel2 = addWheel(texts(child(options2Items, option1)), option2);
            option2 = wheel2.getValue();
            wheel2.setOnValueChangedListener((p, oldVal, newVal) -> {
                option2 = newVal;
                option3 = 0;
                refreshLinked();
            });
        }
        if (options3Items != null) {
            wheel3 = addWheel(texts(child(child(options3Items, option1), option2)), option3);
            option3 = wheel3.getValue();
            wheel3.setOnValueChangedListener((p, oldVal, newVal) -> option3 = newVal);
        }
    }

    private void refreshLinked() {
        if (wheel2 != null) {
            setTexts(wheel2, texts(child(options2Items, option1)), option2);
            option2 = wheel2.getValue();
        }
        if (wheel3 != null) {
            setTexts(wheel3, texts(child(child(options3Items, option1), option2)), option3);
            option3 = wheel3.getValue();
        }
    }

    @Override
    protected void returnData() {
        if (listener != null) listener.onOptionsSelect(option1, option2, option3, submitView);
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = textOf(items.get(i));
        return texts;
    }
}
