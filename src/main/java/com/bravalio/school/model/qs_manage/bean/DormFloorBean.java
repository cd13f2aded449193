/*
 * Holds one floor label and its list of room entries. The floor label is the display text for two
 * picker libraries: getPickerViewText serves the IPickerViewData picker and provideText serves the
 * wheel view's TextProvider.
 */
package com.bravalio.school.model.qs_manage.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.List;

public class DormFloorBean implements IPickerViewData, TextProvider {

    private String floor;
    /**
     * Stays null until set, because no default list is created here.
     */
    private List<DormRoomBean> room;

    @Override
    public String toString() {
        return "RoomFloorBean{" +
                "floor='" + floor + '\'' +
                ", room=" + room +
                '}';
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public List<DormRoomBean> getRoom() {
        return room;
    }

    public void setRoom(List<DormRoomBean> room) {
        this.room = room;
    }

    @Override
    public String getPickerViewText() {
        return floor;
    }

    @Override
    public String provideText() {
        return floor;
    }
}
