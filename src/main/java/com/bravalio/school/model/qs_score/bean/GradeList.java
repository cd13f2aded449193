/*
 * One grade as a picker entry; it implements Serializable so it can be passed on whole through
 * Java serialization.
 */
package com.bravalio.school.model.qs_score.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

public class GradeList implements IPickerViewData, Serializable {

    private String gradeId;
    private String gradeName;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * The wheel shows gradeName; gradeId is what identifies the chosen grade afterwards.
     */
    @Override
    public String getPickerViewText() {
        return gradeName;
    }

}
