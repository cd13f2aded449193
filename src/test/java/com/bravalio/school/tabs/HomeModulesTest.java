package com.bravalio.school.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.CustomerHome2Act;
import com.bravalio.school.activity.DocumentListActivity;
import com.bravalio.school.activity.UpdatePasswordActivity;
import com.bravalio.school.base.HomeActivity;
import com.bravalio.school.db.DbCustomerHome;
import com.bravalio.school.stub.SchoolServer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J02: home's drawer shows the server's modules in their order, a tile opens its screen, 'more' re-orders them. */
public class HomeModulesTest extends AppTestBase {

    // Out of order; 工资条 is off ("0": stored, not shown), 通知公告 hidden ("3": dropped).
    static final String MODULES = "{\"moduleList\":[{\"name\":\"成长档案\",\"code\":\"module10\",\"enabled\":\"1\"},"
            + "{\"name\":\"发布公告\",\"code\":\"module4\",\"enabled\":\"1\"},{\"name\":\"工资条\",\"code\":\"module5\",\"enabled\":\"0\"},"
            + "{\"name\":\"通知公告\",\"code\":\"module3\",\"enabled\":\"3\"},{\"name\":\"公文流转\",\"code\":\"module2\",\"enabled\":\"1\"}]}";

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object m : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((DbCustomerHome) m).getName());
        return out;
    }

    static void tap(RecyclerView rv, int pos) {
        waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            System.out.println("DBG " + rv.getWidth() + "x" + rv.getHeight() + " vis=" + rv.isShown() + " n=" + rv.getChildCount() + " lay=" + rv.getLayoutManager());
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void initialPasswordIsNaggedAndDrawerTilesOpenTheirScreens() {
        server.answer(SchoolServer.MODULES_PATH, MODULES);
        HomeActivity home = loginAs("13800000003", "123123");
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith(UpdatePasswordActivity.class.getName()));

        RecyclerView drawer = home.findViewById(R.id.drawer_middle_rv);
        waitUntil(() -> names(drawer).size() == 3);
        assertEquals(List.of("公文流转", "发布公告", "成长档案"), names(drawer));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.top_recycler)).getAdapter().getItemCount());

        home.findViewById(R.id.iv_menu).performClick(); // home page's menu opens the drawer
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(drawer, 1); // 发布公告 needs a permission that user/permission didn't give
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(drawer, 0);
        assertTrue(follow(home) instanceof DocumentListActivity);
    }

    @Test
    public void moreReordersTheModulesAndHomeFollows() {
        server.answer(SchoolServer.MODULES_PATH, MODULES);
        HomeActivity home = loginAs("13800000001", "123456");
        RecyclerView drawer = home.findViewById(R.id.drawer_middle_rv);
        waitUntil(() -> names(drawer).size() == 3);
        home.findViewById(R.id.drawer_more).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerHome2Act.class.getName(), next.getComponent().getClassName());

        ActivityController<CustomerHome2Act> more = Robolectric.buildActivity(CustomerHome2Act.class, next).setup();
        RecyclerView grid = more.get().findViewById(R.id.rv);
        waitUntil(() -> names(grid).size() == 4 && grid.findViewHolderForAdapterPosition(3) != null);
        assertEquals(List.of("公文流转", "发布公告", "工资条", "成长档案"), names(grid));
        // Drag 公文流转 to the end, as ItemTouchHelper does.
        com.chad.library.adapter.base.BaseItemDraggableAdapter<?, ?> a = (com.chad.library.adapter.base.BaseItemDraggableAdapter<?, ?>) grid.getAdapter();
        a.onItemDragStart(grid.findViewHolderForAdapterPosition(0));
        a.onItemDragMoving(grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(3));
        a.onItemDragEnd(grid.findViewHolderForAdapterPosition(3));
        more.pause().stop();

        assertEquals(List.of("发布公告", "成长档案", "公文流转"), names(drawer));
    }
}
