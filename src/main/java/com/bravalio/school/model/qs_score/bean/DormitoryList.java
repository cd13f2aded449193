/*
 * One dorm room as a picker entry, also carrying the ids of its area and school.
 */
package com.bravalio.school.model.qs_score.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class DormitoryList implements IPickerViewData {

    private String id;
    private String name;
    /**
     * areaId and schId tie this room to an area and a school by id; the picker text ignores both.
     */
    private String areaId;
    private String schId;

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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSchId() {
        return schId;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    /**
     * Only the name reaches the wheel, so rooms with the same name in different areas cannot be
     * told apart there.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

}
