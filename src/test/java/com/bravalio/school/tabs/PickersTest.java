package com.bravalio.school.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.model.behavior.BehaviorHomeAct;
import com.bravalio.school.model.growth_record.GrowthRecordTest;
import com.bravalio.school.model.growth_record.ui.ActionGrowthActivity;
import com.bravalio.school.office.OfficeTest;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Part A's pickers and shared empty views, reached from the app's start and tapped by touch. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class PickersTest extends AppTestBase {

    @Test
    public void batchMessagePupilsArePickedAndUnpickedByTouch() {
        // Two pupils, s1 and s2; the second already has a message.
        server.answer("growth/message/tea/getStuListByTeaMessage", "[{\"stuId\":\"s1\",\"stuName\":\"张小明\",\"message\":\"\"},"
                + "{\"stuId\":\"s2\",\"stuName\":\"李小红\",\"message\":\"很好\"}]");
        server.answer("growth/message/tea/batWriteMessage", 0, "", "null");
        ActionGrowthActivity growth = GrowthRecordTest.openGrowthTile();
        touch(growth.findViewById(R.id.tv_edit));
        Activity fill = follow(growth);
        touch(fill.findViewById(R.id.rl_teacher_message));
        Activity batch = follow(fill);
        RecyclerView rv = batch.findViewById(R.id.data_list_view);
        View first = OfficeTest.shownRow(batch, rv, "张小明");
        touch(first);
        // Trace: 张小明 is touched once and 李小红 twice, so only s1 stays picked and the sent
        // messageList must hold one entry, s1.
        touch(OfficeTest.shownRow(batch, rv, "李小红"));
        touch(OfficeTest.shownRow(batch, rv, "李小红"));   // a second touch unpicks
        ImageView mark = OfficeTest.shownRow(batch, rv, "张小明").findViewById(R.id.choose_btn);
        // A mark that is hidden, 0 px high or has no image fails here, so the picked state must be
        // visible on screen, not only stored.
        assertTrue("the picked cell shows its mark", mark.isShown() && mark.getHeight() > 0 && mark.getDrawable() != null);
        ((EditText) batch.findViewById(R.id.content_et)).setText("继续努力");
        touch(batch.findViewById(R.id.header_right_btn));
        waitUntil(() -> server.count("growth/message/tea/batWriteMessage") > 0);
        JsonArray list = server.last("growth/message/tea/batWriteMessage").json().getAsJsonArray("messageList");
        assertEquals(list.toString(), 1, list.size());
        assertEquals("s1", list.get(0).getAsJsonObject().get("stuId").getAsString());
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        server.answer("informate/hongTuController/queryByStudentList", "[]");
        BehaviorHomeAct act = (BehaviorHomeAct) OfficeTest.touchTile("", "行为记录");
        EditText search = act.findViewById(R.id.et_search);
        search.setText("王");
        // Fires the keyboard's search action on the field directly, as the search key would, after
        // the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> server.count("informate/hongTuController/queryByStudentList") > 0);
        // With the answer "[]", the list must show a row reading "暂无数据".
        OfficeTest.shownRow(act, act.findViewById(R.id.rv), "暂无数据");
    }
}
