/*
 * One selectable area for picker wheels; it implements the text interfaces of two picker
 * libraries, so the same object can fill either kind of wheel.
 */
package com.bravalio.school.model.qs_manage.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class AreaBean implements IPickerViewData, TextProvider {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both interface methods return the name, so the id never shows in a wheel and a null name
     * gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String provideText() {
        return name;
    }

}
