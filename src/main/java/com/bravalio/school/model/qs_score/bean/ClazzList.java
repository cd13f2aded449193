/*
 * Serializable bean pairing a class name with its id, so that a picker can list these objects by
 * name while the selected object still carries its id.
 */
package com.bravalio.school.model.qs_score.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ClazzList implements IPickerViewData, Serializable {

    private String ClazzName;
    private String ClazzId;

    public String getClazzName() {
        return ClazzName;
    }

    public void setClazzName(String clazzName) {
        ClazzName = clazzName;
    }

    public String getClazzId() {
        return ClazzId;
    }

    public void setClazzId(String clazzId) {
        ClazzId = clazzId;
    }

    /**
     * The picker row text is the name only; the id is never shown.
     */
    @Override
    public String getPickerViewText() {
        return ClazzName;
    }

}
