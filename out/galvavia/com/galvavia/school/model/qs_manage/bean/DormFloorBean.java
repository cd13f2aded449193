/*
 * Holds one dormitory floor label and the list of rooms on that floor. It hands the floor label to
 * a picker as its display text, so floors can be listed in a picker while each keeps its rooms.
 */
package com.galvavia.school.model.qs_manage.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class DormFloorBean implements IPickerViewData {

    private String floor;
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
        // Returns null if setFloor was never called.
        return floor;
    }

}
