// Stand-in for the picker library's item interface (com.contrarywind wheel picker), which is not served here:
// the text a wheel shows for one item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
