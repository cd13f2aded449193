package com.bravalio.school.model.growth_record.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One class of the teacher (growth/getMyClassList). Picker rows are labelled by its name.
 */
public class MyClassList implements IPickerViewData {
    private String classId;
    private String name;

    public String getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
