package com.bravalio.school.model.clazz_album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.model.clazz_album.ui.ActionClazzAlbumActivity;
import com.bravalio.school.model.clazz_album.ui.ChooseTermActivity;
import com.bravalio.school.model.growth_record.GrowthRecordTest;
import com.bravalio.school.model.growth_record.ui.ActionGrowthActivity;

import com.google.gson.JsonObject;
import com.bravalio.school.model.clazz_album.ui.AddAlbumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J19: the class album, from the growth records' album row. */
public class ClazzAlbumTest extends AppTestBase {
    static final String TERMS = "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"},"
            + "{\"id\":\"ct2\",\"termName\":\"下学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"}]";

    static ActionClazzAlbumActivity openAlbum() {
        ActionGrowthActivity growth = GrowthRecordTest.openGrowthTile();
        growth.findViewById(R.id.rl_go_hand_book_home).performClick();
        return (ActionClazzAlbumActivity) follow(growth);
    }

    @Test
    public void teacherOpensAnAlbumAndDeletesTheChosenPhoto() {
        server.answer("growth/queryTerm", TERMS);
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":["
                + "{\"id\":\"a1\",\"name\":\"公园\",\"img\":\"\",\"type\":\"album\"},"
                + "{\"id\":\"p9\",\"name\":\"合影\",\"img\":\"\",\"type\":\"pic\"}]},"
                + "{\"id\":\"sec2\",\"name\":\"运动会\",\"icon\":\"\",\"picList\":[]}]");
        server.answer("growth/getPhotoListByPid", "[{\"id\":\"p1\",\"img\":\"\",\"name\":\"\"},{\"id\":\"p2\",\"img\":\"\",\"name\":\"\"}]");
        server.answer("growth/deletePhoto", 0, "", "null");
        ActionClazzAlbumActivity album = openAlbum();
        View root = album.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("运动会"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("三年级1班") && shown.contains("下学期 | (2029-2030)学年")
                && shown.contains("春游 | 公园 | 合影 | 运动会"));
        assertEquals("ct2", server.last("growth/photoList").json().get("id").getAsString());

        RecyclerView grid = album.findViewById(R.id.rv);
        grid.getChildAt(1).performClick();                     // the album "公园"
        Activity info = follow(album);
        RecyclerView photos = info.findViewById(R.id.rv);
        waitUntil(() -> photos.getChildCount() == 2);
        assertEquals("a1", server.last("growth/getPhotoListByPid").json().get("id").getAsString());

        info.findViewById(R.id.tv_batch_manage).performClick();
        Activity batch = follow(info);
        batch.findViewById(R.id.tv_del).performClick();         // nothing chosen yet
        assertEquals("您还未选择要删除的图片!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("growth/deletePhoto"));
        RecyclerView chosen = batch.findViewById(R.id.rv);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        chosen.getChildAt(1).findViewById(R.id.rb).performClick();   // ticks the second photo
        batch.findViewById(R.id.tv_del).performClick();
        waitUntil(() -> server.count("growth/deletePhoto") > 0);
        assertEquals("p2,", server.last("growth/deletePhoto").json().get("id").getAsString());
    }

    @Test
    public void teacherNamesANewAlbumAndSavesItWithAPickedPhoto() throws Exception {
        server.answer("growth/queryTerm", TERMS);
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":[]}]");
        server.answer("growth/addAlbum", 1, "", "null");
        ActionClazzAlbumActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.rv);
        waitUntil(() -> grid.getChildCount() > 0 && texts(grid).contains("春游"));
        waitUntil(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();                      // the empty section's placeholder
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tx_1).performClick();
        Activity add = follow(album);
        assertTrue(add instanceof AddAlbumActivity);
        add.findViewById(R.id.activity_add_album_btn_save).performClick();
        assertEquals("相册名称不能为空!", ShadowToast.getTextOfLatestToast());

        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA);
        ((android.widget.EditText) add.findViewById(R.id.activity_add_album_ed_album_name)).setText("秋游");
        ((android.widget.EditText) add.findViewById(R.id.activity_add_album_ed_album_description)).setText("十月");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the picker ignores early taps
        add.findViewById(R.id.activity_add_album_btn_save).performClick();
        java.io.File photo = new java.io.File(add.getCacheDir(), "a.png");
        photo.createNewFile();
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        waitUntil(() -> "创建相册失败,请重新创建!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.last("growth/addAlbum").json();
        assertEquals("秋游", sent.get("name").getAsString());
        assertEquals("十月", sent.get("description").getAsString());
        assertEquals("sec1", sent.get("id").getAsString());
        assertEquals("ct2", sent.get("ctId").getAsString());
    }

    @Test
    public void aTermWithoutIdSendsTheTeacherToChooseOne() {
        server.answer("growth/queryTerm", "[{\"id\":\"\",\"termName\":\"上学期\",\"classId\":\"c301\",\"termId\":\"t1\"}]");
        ActionClazzAlbumActivity album = openAlbum();
        waitUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        assertEquals(ChooseTermActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertTrue(album.isFinishing());
    }
}
