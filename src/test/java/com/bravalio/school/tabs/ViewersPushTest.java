package com.bravalio.school.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bravalio.school.AppTestBase;
import com.bravalio.school.R;
import com.bravalio.school.activity.CommonWebActivity;
import com.bravalio.school.base.SinglePhotoViewActivity;
import com.bravalio.school.getui.GeTuiIntentService;
import com.bravalio.school.model.clazz_album.bean.UpImageInfo;
import com.bravalio.school.model.clazz_album.ui.PhotoViewActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Shared viewers and Getui push. */
public class ViewersPushTest extends AppTestBase {

    /**
     * Messages logged under "intentSer" since the last ShadowLog.clear(), in log order.
     */
    static List<String> pushLogs() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("intentSer")) out.add(i.msg);
        return out;
    }

    @Test
    public void pushPayloadIsLoggedAndOnlyTypedIdsGetFeedback() {
        GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
        GTTransmitMessage msg = new GTTransmitMessage();
        msg.setTaskId("t1");
        // This id has a prefix and the second message's id "42" has none; a feedback attempt is
        // expected only for this one.
        msg.setMessageId("wake_42");
        msg.setPayload("{\"id\":7}".getBytes(UTF_8));
        service.onReceiveMessageData(service, msg);
        assertTrue(pushLogs().contains("receiver payload = {\"id\":7}"));
        // The stand-in has no push connection: the 60002 feedback is refused.
        assertTrue(pushLogs().contains("call sendFeedbackMessage = failed"));

        // Clears the first message's logs so the checks below see only the second message.
        ShadowLog.clear();
        msg.setMessageId("42");
        // A null payload is still logged, as the text "null".
        msg.setPayload(null);
        service.onReceiveMessageData(service, msg);
        assertTrue(pushLogs().contains("receiver payload = null"));
        assertFalse(pushLogs().stream().anyMatch(l -> l.startsWith("call sendFeedbackMessage")));
    }

    /**
     * EventBus subscriber that records every String posted while it is registered; AppTestBase
     * drops the default bus after each test.
     */
    public static class Posts {
        final List<String> got = new ArrayList<>();
        @Subscribe public void on(String s) { got.add(s); }
    }

    @Test
    public void photoPagerCountsAndDeletesTheShownPhoto() {
        ArrayList<UpImageInfo> photos = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            UpImageInfo p = new UpImageInfo();
            p.setId("p" + i);
            photos.add(p);
        }
        // photoPosition is zero-based: 1 opens the second of three photos, shown as "2/3".
        PhotoViewActivity view = open(PhotoViewActivity.class,
                new Intent().putExtra("photoList", photos).putExtra("photoPosition", 1).putExtra("photoType", "list"));
        TextView index = view.findViewById(R.id.tv_index);
        assertEquals("2/3", index.getText().toString());
        // The index must change as soon as the pager moves, with no frames run in between.
        view.bindingView.pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());

        server.answer("growth/deletePhoto", 0, "删除成功", "null");
        Posts posts = new Posts();
        EventBus.getDefault().register(posts);
        // tv_edit opens a popup whose tx_2 item sends the delete; this test uses plain clicks,
        // while the next one touches both.
        view.findViewById(R.id.tv_edit).performClick();
        shadowOf(view.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tx_2).performClick();
        waitUntil(view::isFinishing);
        // The id sent is p3, the photo on screen, not the one the screen opened on.
        assertEquals("p3", server.last("growth/deletePhoto").param("id"));
        assertTrue(posts.got.contains("refreshAlbumInfoActivity"));
    }

    @Test
    public void aPhotoTheServerFailsToDeleteStaysWithTheServersWord() {
        ArrayList<UpImageInfo> photos = new ArrayList<>();
        UpImageInfo p = new UpImageInfo();
        p.setId("p9");
        photos.add(p);
        // With a 500 answer, the toast must read "Server Error" and the screen must stay open.
        server.answerStatus("growth/deletePhoto", 500);
        PhotoViewActivity view = open(PhotoViewActivity.class,
                new Intent().putExtra("photoList", photos).putExtra("photoPosition", 0).putExtra("photoType", "single"));
        touch(view.findViewById(R.id.tv_edit));
        touch(shadowOf(view.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tx_2));
        waitUntil(() -> "Server Error".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("p9", server.last("growth/deletePhoto").param("id"));
        assertFalse(view.isFinishing());
    }

    @Test
    public void singlePhotoAndWebPageOpenWhatTheirExtrasName() {
        SinglePhotoViewActivity photo = open(SinglePhotoViewActivity.class, new Intent().putExtra("imageUrl", server.url() + "img/a.jpg"));
        waitUntil(() -> server.count("img/a.jpg") > 0);
        photo.findViewById(R.id.tv_back).performClick();
        assertTrue(photo.isFinishing());

        CommonWebActivity web = open(CommonWebActivity.class, new Intent().putExtra("title", "帮助").putExtra("webUrl", server.url() + "help.html"));
        // The web view must load webUrl exactly as given, and the top bar must show the title
        // extra.
        assertEquals(server.url() + "help.html", shadowOf(web.bindingView.contentWeb).getLastLoadedUrl());
        assertEquals("帮助", ((com.qmuiteam.qmui.widget.QMUITopBar) web.findViewById(R.id.top_bar)).getTitle().toString());
    }
}
