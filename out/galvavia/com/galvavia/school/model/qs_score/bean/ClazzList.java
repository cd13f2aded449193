/*
 * A class entry with a name and an id, used as picker data; the picker displays the class name.
 */
package com.galvavia.school.model.qs_score.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 新建弹出框中班级的实体
 */

public class ClazzList implements IPickerViewData, Serializable {

    private String ClazzName;
    private String ClazzId;

    public String getClazzName() {
        return ClazzName;
    }

    public void setClazzName(String ClazzName) {
        this.ClazzName = ClazzName;
    }

    public String getClazzId() {
        return ClazzId;
    }

    public void setClazzId(String ClazzId) {
        this.ClazzId = ClazzId;
    }

    @Override
    public String getPickerViewText() {

        // The id is never displayed; callers read getClazzId from the selected entry.
        return ClazzName;

    }

}
