/*
 * Section entry for AttendHomeAdapter: either a header holding the period key, an icon resource
 * and a student count, or a content entry wrapping one QsAttendHome.
 */
package com.bravalio.school.model.qs_attendance.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AttendanceSection extends SectionEntity<QsAttendHome> {

    private int img;
    private String studentNum;

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * header must be one of the period keys AttendHomeAdapter switches on; img is passed to
     * setImageResource as a resource id.
     */
    public AttendanceSection(boolean isHeader, String header,int img,String studentNum) {
        super(isHeader, header);
        this.img = img;
        this.studentNum = studentNum;
    }

    /**
     * Content entries leave img at 0 and studentNum null; only headers read them.
     */
    public AttendanceSection(QsAttendHome home) {
        super(home);
    }
}
