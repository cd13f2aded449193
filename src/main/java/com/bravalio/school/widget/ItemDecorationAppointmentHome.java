package com.bravalio.school.widget;

/**
 * Spacing (px) of the appointment home grid's items: left, top, right, bottom.
 */
public class ItemDecorationAppointmentHome extends SpaceItemDecoration {

    public ItemDecorationAppointmentHome(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
