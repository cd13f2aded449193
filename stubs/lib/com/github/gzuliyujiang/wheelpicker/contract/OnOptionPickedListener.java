// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener (AndroidPicker).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
