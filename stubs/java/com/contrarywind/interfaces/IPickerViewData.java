/*
 * Stand-in for Android-PickerView 4.1's wheel view (com.contrarywind:wheelview), which no registry
 * serves: an option that names its own text in the picker.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
