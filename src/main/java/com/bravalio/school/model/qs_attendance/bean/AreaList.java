/*
 * Mutable model of a dorm area: its id, its name and its list of floors, each field with a plain
 * getter and setter.
 */
package com.bravalio.school.model.qs_attendance.bean;

import java.util.List;

/**
 * A dorm area that the life teacher looks after, with its floors (roomList) as sent by
 * queryAreaListByUserId.
 */
public class AreaList {

    private String id;
    private String name;
    private List<RoomListBean> roomList;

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

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * A floor entry holds only its number, kept as a String. Sorting or arithmetic needs a parse
     * first, because string order puts "10" before "9".
     */
    public static class RoomListBean {

        private String floorNum;

        public String getFloorNum() {
            return floorNum;
        }

        public void setFloorNum(String floorNum) {
            this.floorNum = floorNum;
        }
    }
}
