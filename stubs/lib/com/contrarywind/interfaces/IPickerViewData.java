// Stand-in for com.contrarywind.interfaces.IPickerViewData (Android-PickerView / WheelView):
// an option that supplies the text the picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
