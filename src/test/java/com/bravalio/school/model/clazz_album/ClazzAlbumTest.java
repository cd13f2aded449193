/*
 * Opens the class album from the growth record screen and checks listing, opening, deleting and
 * creating albums, uploading photos, changing a cover and the redirect for a term with no id. Each
 * test first sets answers for growth/queryTerm and growth/photoList, which the album screen asks
 * for as it opens, then drives the screens reached by follow and checks the JSON of the last
 * request to each path. popup reads the newest PopupWindow after draining the main looper, and
 * ninePhotos with sentImages checks that a nine-file batch upload sends nine distinct images.
 */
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
import com.bravalio.school.office.OfficeTest;

import com.google.gson.JsonObject;
import com.bravalio.school.model.clazz_album.ui.AddAlbumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The class album, from the growth records' album row. */
@Config(qualifiers = "w411dp-h891dp-mdpi")
public class ClazzAlbumTest extends AppTestBase {
    /**
     * Two terms of the same school year; the album screen settles on the last, ct2, as the
     * photoList request and the heading "下学期 | (2029-2030)学年" show.
     */
    static final String TERMS = "[{\"id\":\"ct1\",\"termName\":\"上学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"},"
            + "{\"id\":\"ct2\",\"termName\":\"下学期\",\"startYear\":\"2029\",\"endYear\":\"2030\"}]";

    /**
     * Reaches the album through the growth record tile and its album row; the cast makes the test
     * fail at once if another screen opened.
     */
    static ActionClazzAlbumActivity openAlbum() {
        ActionGrowthActivity growth = GrowthRecordTest.openGrowthTile();
        touch(growth.findViewById(R.id.rl_go_hand_book_home));
        return (ActionClazzAlbumActivity) follow(growth);
    }

    /** The popup window shown last, laid out. */
    static View popup() {
        // Draining the main looper first lets a popup shown by a posted call exist before the
        // latest one is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Nine photos, the most the picker takes at once: their names are made one after another, within a few milliseconds. */
    static java.io.File[] ninePhotos(android.content.Context context) throws java.io.IOException {
        java.io.File[] photos = new java.io.File[9];
        // Each file takes its index as its name, 0.png through 8.png, so the nine names differ on
        // disk even though they are made moments apart.
        for (int i = 0; i < 9; i++) photos[i] = photo(context, i + ".png");
        return photos;
    }

    /** How many different images the last photos request sent (growth/batchSavePhoto's picList), of how many. */
    static String sentImages() {
        // A set counts distinct img values: nine uploads with nine different names give "9 of 9",
        // while nine sharing one name would give "1 of 9".
        java.util.Set<String> images = new java.util.HashSet<>();
        com.google.gson.JsonArray pics = server.last("growth/batchSavePhoto").json().getAsJsonArray("picList");
        for (com.google.gson.JsonElement p : pics) images.add(p.getAsJsonObject().get("img").getAsString());
        return images.size() + " of " + pics.size();
    }

    @Test
    public void teacherOpensAnAlbumAndDeletesTheChosenPhoto() {
        server.answer("growth/queryTerm", TERMS);
        // Section sec1 holds album a1 and a single picture p9, and sec2 has an empty picList; all
        // are listed in order.
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":["
                + "{\"id\":\"a1\",\"name\":\"公园\",\"img\":\"\",\"type\":\"album\"},"
                + "{\"id\":\"p9\",\"name\":\"合影\",\"img\":\"\",\"type\":\"pic\"}]},"
                + "{\"id\":\"sec2\",\"name\":\"运动会\",\"icon\":\"\",\"picList\":[]}]");
        // Two photos in the album, matched by the child count below.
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
        touch(OfficeTest.shownRow(album, grid, "公园"));
        Activity info = follow(album);
        RecyclerView photos = info.findViewById(R.id.rv);
        waitUntil(() -> photos.getChildCount() == 2);
        // Opening the album asks for its photos by the album's id a1.
        assertEquals("a1", server.last("growth/getPhotoListByPid").json().get("id").getAsString());

        touch(info.findViewById(R.id.tv_batch_manage));
        Activity batch = follow(info);
        touch(batch.findViewById(R.id.tv_del));                 // nothing chosen yet
        assertEquals("您还未选择要删除的图片!", ShadowToast.getTextOfLatestToast());
        // Deleting with nothing ticked sends no request at all.
        assertEquals(0, server.count("growth/deletePhoto"));
        RecyclerView chosen = batch.findViewById(R.id.rv);
        waitUntil(() -> chosen.getChildCount() == 2);
        touch(chosen.getChildAt(1).findViewById(R.id.rb));      // ticks the second photo
        touch(batch.findViewById(R.id.tv_del));
        waitUntil(() -> server.count("growth/deletePhoto") > 0);
        // The ticked photo's id goes out with a trailing comma.
        assertEquals("p2,", server.last("growth/deletePhoto").json().get("id").getAsString());
    }

    @Test
    public void anAlbumWhosePhotosFailToLoadOffersARetry() {
        server.answer("growth/queryTerm", TERMS);
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":["
                + "{\"id\":\"a1\",\"name\":\"公园\",\"img\":\"\",\"type\":\"album\"}]}]");
        // A non-JSON body makes the photo load fail, which brings up the retry button.
        server.answerRaw("growth/getPhotoListByPid", "<html>502 Bad Gateway</html>");
        ActionClazzAlbumActivity album = openAlbum();
        touch(OfficeTest.shownRow(album, album.findViewById(R.id.rv), "公园"));
        Activity info = follow(album);
        android.widget.Button tip = info.findViewById(R.id.refresh_btn);
        waitUntil(() -> tip.isShown() && "加载失败，点击重试".contentEquals(tip.getText()));

        server.answer("growth/getPhotoListByPid", "[{\"id\":\"p1\",\"img\":\"\",\"name\":\"\"}]");
        touch(tip);
        RecyclerView photos = info.findViewById(R.id.rv);
        // After a retry with a valid answer, the list must be shown again and hold the one
        // answered photo.
        waitUntil(() -> photos.isShown() && photos.getChildCount() == 1);
    }

    @Test
    public void teacherNamesANewAlbumAndSavesItWithAPickedPhoto() throws Exception {
        server.answer("growth/queryTerm", TERMS);
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":[]}]");
        // Code 1 on addAlbum is met by the creation failure toast below.
        server.answer("growth/addAlbum", 1, "", "null");
        ActionClazzAlbumActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.rv);
        // The empty section's placeholder is touched only once it is laid out with a height, so
        // the touch lands on it.
        waitUntil(() -> grid.getChildCount() > 1 && grid.getChildAt(1).getHeight() > 0);
        touch(grid.getChildAt(1));                              // the empty section's placeholder
        touch(popup().findViewById(R.id.tx_3));                 // 取消
        // The section's add icon opens a popup whose first entry leads to the album form.
        touch(OfficeTest.shownRow(album, grid, "春游").findViewById(R.id.iv_add));
        touch(popup().findViewById(R.id.tx_1));                 // 新建相册
        Activity add = follow(album);
        assertTrue(add instanceof AddAlbumActivity);
        touch(add.findViewById(R.id.activity_add_album_btn_save));
        // An unnamed album is refused by toast; once named, the save touch is paired with a picked
        // photo.
        assertEquals("相册名称不能为空!", ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) add.findViewById(R.id.activity_add_album_ed_album_name)).setText("秋游");
        ((android.widget.EditText) add.findViewById(R.id.activity_add_album_ed_album_description)).setText("十月");
        touchAndPick(add.findViewById(R.id.activity_add_album_btn_save), photo(add, "a.png"));
        waitUntil(() -> "创建相册失败,请重新创建!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.last("growth/addAlbum").json();
        assertEquals("秋游", sent.get("name").getAsString());
        assertEquals("十月", sent.get("description").getAsString());
        // The request carries the section id sec1 as id and the current term ct2 as ctId.
        assertEquals("sec1", sent.get("id").getAsString());
        assertEquals("ct2", sent.get("ctId").getAsString());
    }

    @Test
    public void aNewAlbumTheServerFailsIsToldThenItsPhotosGoUpUnderTheirOwnNames() throws Exception {
        server.answer("growth/queryTerm", TERMS);
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":[]}]");
        // A 500 on the first create is told by toast and the form stays open, so the same nine
        // files are picked again for the second try.
        server.answerStatus("growth/addAlbum", 500);
        ActionClazzAlbumActivity album = openAlbum();
        touch(OfficeTest.shownRow(album, album.findViewById(R.id.rv), "春游").findViewById(R.id.iv_add));
        touch(popup().findViewById(R.id.tx_1));                 // 新建相册
        Activity add = follow(album);
        ((android.widget.EditText) add.findViewById(R.id.activity_add_album_ed_album_name)).setText("秋游");
        java.io.File[] photos = ninePhotos(add);
        touchAndPick(add.findViewById(R.id.activity_add_album_btn_save), photos);
        waitUntil(() -> "创建相册失败,请重新创建!".equals(ShadowToast.getTextOfLatestToast()));

        // The second create returns album id a9, which the batch upload must use, and the form
        // closes once the upload is answered.
        server.answer("growth/addAlbum", 0, "", "{\"id\":\"a9\"}");
        server.answer("growth/batchSavePhoto", 0, "", "[]");
        touchAndPick(add.findViewById(R.id.activity_add_album_btn_save), photos);
        waitUntil(add::isFinishing);
        assertEquals("a9", server.last("growth/batchSavePhoto").json().get("id").getAsString());
        assertEquals("9 of 9", sentImages());
    }

    @Test
    public void photosAddedOnTheAlbumsAndInAnAlbumGoUpUnderTheirOwnNamesAndAFailedSaveIsTold() throws Exception {
        server.answer("growth/queryTerm", TERMS);
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":["
                + "{\"id\":\"a1\",\"name\":\"公园\",\"img\":\"\",\"type\":\"album\"}]}]");
        server.answer("growth/getPhotoListByPid", "[]");
        server.answerStatus("growth/batchSavePhoto", 500);
        // The save count taken before the uploads lets each wait below tell its own request from
        // earlier ones.
        int saves = server.count("growth/batchSavePhoto");
        ActionClazzAlbumActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.rv);
        touch(OfficeTest.shownRow(album, grid, "春游").findViewById(R.id.iv_add));
        java.io.File[] photos = ninePhotos(album);
        // Uploading from the section popup sends all nine photos in one failing batch.
        touchAndPick(popup().findViewById(R.id.tx_2), photos);  // 上传照片
        waitUntil(() -> server.count("growth/batchSavePhoto") == saves + 1 && "图片上传失败,请重新上传!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9 of 9", sentImages());

        // Clearing toasts keeps the second wait from passing on the first upload's toast.
        ShadowToast.reset();
        touch(OfficeTest.shownRow(album, grid, "公园"));
        Activity info = follow(album);
        touchAndPick(info.findViewById(R.id.iv_camera), photos);
        waitUntil(() -> server.count("growth/batchSavePhoto") == saves + 2 && "图片上传失败,请重新上传!".equals(ShadowToast.getTextOfLatestToast()));
        // Uploading from inside the album sends the album's id a1.
        assertEquals("a1", server.last("growth/batchSavePhoto").json().get("id").getAsString());
        assertEquals("9 of 9", sentImages());
    }

    @Test
    public void photosAddedShowThoughTheShareAddressFails() throws Exception {
        server.answer("growth/queryTerm", TERMS);
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":["
                + "{\"id\":\"a1\",\"name\":\"公园\",\"img\":\"\",\"type\":\"album\"}]}]");
        server.answer("growth/getPhotoListByPid", "[]");
        // Uploads succeed with a new photo id, while the share answer leads to the failure toast
        // checked at the end.
        server.answer("growth/batchSavePhoto", 0, "", "[\"p5\"]");
        server.answer("growth/addPhotoShare", 0, "", "\"\"");
        ActionClazzAlbumActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.rv);
        touch(OfficeTest.shownRow(album, grid, "春游").findViewById(R.id.iv_add));
        int lists = server.count("growth/photoList");
        touchAndPick(popup().findViewById(R.id.tx_2), photo(album, "a.png"));   // 上传照片
        // A successful upload from the section popup makes the album screen ask for its list
        // again.
        waitUntil(() -> server.count("growth/photoList") == lists + 1);         // the albums are asked again

        int opened = server.count("growth/getPhotoListByPid");
        touch(OfficeTest.shownRow(album, grid, "公园"));
        Activity info = follow(album);
        // Waiting for the album's first photo load keeps it apart from the reload after the
        // upload.
        waitUntil(() -> server.count("growth/getPhotoListByPid") == opened + 1);
        touchAndPick(info.findViewById(R.id.iv_camera), photo(info, "b.png"));
        waitUntil(() -> server.count("growth/getPhotoListByPid") == opened + 2);  // the album's photos are asked again
        assertEquals("获取分享地址失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherGivesAnAlbumANewCover() throws Exception {
        server.answer("growth/queryTerm", TERMS);
        server.answer("growth/photoList", "[{\"id\":\"sec1\",\"name\":\"春游\",\"icon\":\"\",\"picList\":["
                + "{\"id\":\"a1\",\"name\":\"公园\",\"img\":\"\",\"type\":\"album\"}]}]");
        server.answer("growth/getPhotoListByPid", "[]");
        server.answer("growth/updateAlbum", 0, "", "null");
        ActionClazzAlbumActivity album = openAlbum();
        touch(OfficeTest.shownRow(album, album.findViewById(R.id.rv), "公园"));
        Activity info = follow(album);
        touch(info.findViewById(R.id.tv_edit_album));
        Activity edit = follow(info);
        View row = edit.findViewById(R.id.rl_cover);
        // The cover row holds only its label and the cover image, which must be its direct child
        // and laid out.
        assertEquals("the cover row says what it is and shows the cover", "相册封面 |", texts(row));
        assertTrue(edit.findViewById(R.id.iv_cover).getParent() == row && edit.findViewById(R.id.iv_cover).getHeight() > 0);
        java.io.File cover = photo(edit, "cover.png");
        // Touching the cover row picks the new cover image before the name is changed.
        touchAndPick(edit.findViewById(R.id.rl_cover), cover);
        ((android.widget.EditText) edit.findViewById(R.id.ed_album_name)).setText("公园一日");
        touch(edit.findViewById(R.id.tv_save));
        waitUntil(() -> server.count("growth/updateAlbum") > 0);
        JsonObject sent = server.last("growth/updateAlbum").json();
        assertEquals("a1|公园一日", sent.get("id").getAsString() + "|" + sent.get("name").getAsString());
        String image = sent.get("img").getAsString();
        // The sent img is checked to contain this marker rather than compared whole.
        assertTrue(image, image.contains("CZJL_Android_sch1001"));
        waitUntil(edit::isFinishing);
    }

    @Test
    public void aTermWithoutIdSendsTheTeacherToChooseOne() {
        // The only term has no id value, so the album screen sends the teacher to
        // ChooseTermActivity and finishes itself.
        server.answer("growth/queryTerm", "[{\"id\":\"\",\"termName\":\"上学期\",\"classId\":\"c301\",\"termId\":\"t1\"}]");
        ActionClazzAlbumActivity album = openAlbum();
        // peek waits without taking the intent, which getNextStartedActivity then reads.
        waitUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        assertEquals(ChooseTermActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertTrue(album.isFinishing());
    }
}
