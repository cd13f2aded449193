package com.bravalio.school.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One term of a class as the growth server lists it (growth/queryTerm). id is the class-term id
 * that the growth requests send as ctId; tcEdit tells whether the teacher may still write in it.
 * Picker rows are labelled by the term name.
 */
public class TermChoose implements IPickerViewData {

    private String id;
    private String termId;
    private String classId;
    private String termName;
    private String startYear;
    private String endYear;
    private String tcEdit;

    public String getId() {
        return id;
    }

    public String getTermId() {
        return termId;
    }

    public String getClassId() {
        return classId;
    }

    public String getTermName() {
        return termName;
    }

    public String getStartYear() {
        return startYear;
    }

    public String getEndYear() {
        return endYear;
    }

    public String getTcEdit() {
        return tcEdit;
    }

    @Override
    public String getPickerViewText() {
        return termName;
    }
}
