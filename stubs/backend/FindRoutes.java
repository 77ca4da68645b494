// Part of the backend stand-in (see BackendServer): the home screen's discover tab (FindFragment)
// with its modules and article feed; an article with its comments, replies and likes
// (FindInfoFragment, GetCommentAdapter, FindBomAdapter); the videos (LiveShowFragment,
// VideoDetailFragment and their adapters) and the boss's live broadcast (LiveShowFragment,
// SystemMsgListFragment, VideoLiveDetailFragment), for the logged-in staff.
//
// The platform's articles, videos and lives come from seed.json (key "find") and are copied into
// these tables, where their counts change:
//   "article"   articleid, title, author, image, time "yyyy-MM-dd HH:mm:ss", content (HTML; served
//               as a page whose address article_detail answers), readnum
//   "video"     video_id, title, teacher, image, video_type ("2" for certified stores only),
//               recommend ("1" in the recommended list), video_url, upload_time, brief, playnum
//   "live"      live_id, live_title, live_image, live_url, live_type ("2" for certified stores
//               only), status ("0" not begun, "1" on air, "2" over), start_time
// What the staff do:
//   "article_praise" articleid, staff_id        "comment_praise" c_id, staff_id
//   "article_comment" c_id, articleid, user_id, username, avatar, content, createdate (epoch
//               seconds), and for a reply fid (the comment replied to), to_user_id, to_username,
//               original (the replied comment's text)
//   "video_praise" video_id, staff_id           "video_watch" video_id, staff_id, minutes, history
//   "live_join" live_id, room_id, staff_id, time "live_share" live_id, staff_id, time
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.BackendServer.empty;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.pages;
import static backend.BackendServer.number;
import static backend.BackendServer.signedIn;

final class FindRoutes {

    private FindRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        Map<String, Object> find = (Map<String, Object>) s.seed.get("find");
        for (String table : new String[]{"article", "video", "live"}) {
            for (Map<String, Object> item : (List<Map<String, Object>>) find.get(table + "s")) {
                Map<String, Object> copy = new LinkedHashMap<>(item);
                if (!table.equals("live")) copy.put("article".equals(table) ? "readnum" : "playnum", 0);
                s.table(table).add(copy);
            }
        }
        Map<String, Object> share = (Map<String, Object>) find.get("share");

        // FindFragment's top (FindTopBean): the store's modules in use, in the order
        // FindUpdateFragment saved them (the seed's modules until then).
        s.route("/discover/list", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> module : modules(s, staff)) {
                if (!"1".equals(module.get("is_use"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"func_code", "func_name", "func_image"}) item.put(key, module.get(key));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));

        // FindFragment's feed (FindBomBean): the articles, newest first, a page at a time.
        s.route("/article/article_list", signedIn((p, staff) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> article : s.table("article")) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"articleid", "title", "image"}) item.put(key, article.get(key));
                item.put("time", String.valueOf(article.get("time")).substring(0, 10));
                item.put("readnum", String.valueOf(article.get("readnum")));
                item.put("praisenum", String.valueOf(praises(s, article.get("articleid"))));
                item.put("is_praise", praised(s, article.get("articleid"), staff) ? "1" : "0");
                items.add(0, item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", String.valueOf(pages(items.size(), number(p.get("pagesize"), 10))));
            data.put("list", page(items, p));
            return ok(data);
        }));

        // FindInfoFragment (FindInfoBean): an article, read once more; content is the address of
        // its page, times are epoch seconds.
        s.route("/article/article_detail", signedIn((p, staff) -> {
            Map<String, Object> article = s.first("article", r -> r.get("articleid").equals(p.get("articleid")));
            if (article == null) return fail("文章不存在");
            article.put("readnum", ((Number) article.get("readnum")).intValue() + 1);
            if (article.get("content_url") == null) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body>" + article.get("content") + "</body></html>";
                article.put("content_url", s.keepFile(html.getBytes(StandardCharsets.UTF_8)));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("content", article.get("content_url"));
            info.put("title", article.get("title"));
            info.put("author", article.get("author"));
            info.put("time", String.valueOf(seconds(String.valueOf(article.get("time")))));
            info.put("now_time", String.valueOf(System.currentTimeMillis() / 1000));
            info.put("readnum", String.valueOf(article.get("readnum")));
            info.put("praisenum", String.valueOf(praises(s, article.get("articleid"))));
            info.put("is_praise", praised(s, article.get("articleid"), staff) ? "1" : "0");
            info.put("commentnum", String.valueOf(comments(s, article.get("articleid")).size()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return ok(data);
        }));

        // FindInfoFragment (GetCommentBean): an article's comments and replies, newest first, with
        // their likes; all_page is a number.
        s.route("/article/comment_list", signedIn((p, staff) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> comment : comments(s, p.get("articleid"))) {
                Map<String, Object> item = new LinkedHashMap<>(comment);
                int likes = 0;
                boolean mine = false;
                for (Map<String, Object> like : s.table("comment_praise")) {
                    if (!like.get("c_id").equals(comment.get("c_id"))) continue;
                    likes++;
                    mine |= like.get("staff_id").equals(staff.get("staff_id"));
                }
                item.put("praise", String.valueOf(likes));
                item.put("is_praise", mine ? "1" : "0");
                items.add(0, item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", pages(items.size(), number(p.get("pagesize"), 10)));
            data.put("list", page(items, p));
            return ok(data);
        }));

        // Liking: an article (articleid: FindInfoFragment, FindBomAdapter), once; a comment (c_id:
        // GetCommentAdapter), which a second tap takes back.
        s.route("/article/praise_article", signedIn((p, staff) -> {
            if (!empty(p.get("c_id"))) {
                if (s.first("article_comment", r -> r.get("c_id").equals(p.get("c_id"))) == null) return fail("评论不存在");
                Map<String, Object> like = s.first("comment_praise", r -> r.get("c_id").equals(p.get("c_id"))
                        && r.get("staff_id").equals(staff.get("staff_id")));
                if (like != null) {
                    s.table("comment_praise").remove(like);
                } else {
                    s.table("comment_praise").add(record("c_id", p.get("c_id"), "staff_id", staff.get("staff_id")));
                }
                return ok(null);
            }
            if (s.first("article", r -> r.get("articleid").equals(p.get("articleid"))) == null) return fail("文章不存在");
            if (praised(s, p.get("articleid"), staff)) return fail("您已经点过赞了");
            s.table("article_praise").add(record("articleid", p.get("articleid"), "staff_id", staff.get("staff_id")));
            return ok(null);
        }));

        // FindInfoFragment: a comment on the article.
        s.route("/article/comment_article", signedIn((p, staff) -> {
            if (s.first("article", r -> r.get("articleid").equals(p.get("articleid"))) == null) return fail("文章不存在");
            if (empty(p.get("content"))) return fail("评论不能为空");
            s.table("article_comment").add(comment(s, staff, p.get("articleid"), p.get("content"), null));
            return ok(null);
        }));

        // FindInfoFragment, GetCommentAdapter: a reply to a comment (c_id) of the article.
        s.route("/article/reply_comment", signedIn((p, staff) -> {
            Map<String, Object> to = s.first("article_comment", r -> r.get("c_id").equals(p.get("c_id")));
            if (to == null) return fail("评论不存在");
            if (empty(p.get("content"))) return fail("评论不能为空");
            s.table("article_comment").add(comment(s, staff, String.valueOf(to.get("articleid")), p.get("content"), to));
            return ok(null);
        }));

        // LiveShowFragment (LiveShowBean): whether the store is certified, the live broadcast on
        // air or to come (type "1" on air), and the videos, newest first, a page at a time.
        s.route("/video/video_list", signedIn((p, staff) -> {
            Map<String, Object> live = null;
            for (Map<String, Object> l : s.table("live")) {
                if (!"2".equals(l.get("status"))) live = l;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_auth", certified(s, staff) ? "1" : "0");
            data.put("is_show", live != null ? "1" : "0");
            data.put("type", live != null && "1".equals(live.get("status")) ? "1" : "0");
            for (String key : new String[]{"live_id", "live_title", "live_url", "live_image", "live_type"}) {
                data.put(key, live == null ? "" : live.get(key));
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> video : s.table("video")) {
                Map<String, Object> item = video(s, video, staff);
                item.put("video_type", video.get("video_type"));
                item.put("video_url", video.get("video_url"));
                items.add(0, item);
            }
            data.put("all_page", pages(items.size(), number(p.get("pagesize"), 10)));
            data.put("list", page(items, p));
            return ok(data);
        }));

        // VideoDetailFragment (VideoDetailBean): a video; with minutes and history it also keeps
        // how far the staff watched it.
        s.route("/video/video_detail", signedIn((p, staff) -> {
            Map<String, Object> video = s.first("video", r -> r.get("video_id").equals(p.get("video_id")));
            if (video == null) return fail("视频不存在");
            if (p.containsKey("minutes") || p.containsKey("history")) {
                s.table("video_watch").removeIf(r -> r.get("video_id").equals(p.get("video_id"))
                        && r.get("staff_id").equals(staff.get("staff_id")));
                s.table("video_watch").add(record("video_id", p.get("video_id"), "staff_id", staff.get("staff_id"),
                        "minutes", p.get("minutes"), "history", p.get("history")));
            }
            Map<String, Object> data = video(s, video, staff);
            for (String key : new String[]{"video_url", "brief", "upload_time"}) data.put(key, video.get(key));
            return ok(data);
        }));

        // VideoDetailFragment: one more play of a video.
        s.route("/video/add_play_num", signedIn((p, staff) -> {
            Map<String, Object> video = s.first("video", r -> r.get("video_id").equals(p.get("video_id")));
            if (video == null) return fail("视频不存在");
            video.put("playnum", ((Number) video.get("playnum")).intValue() + 1);
            return ok(null);
        }));

        // VideoDetailFragment (RecommendListBean): the recommended videos.
        s.route("/video/recommend_list", signedIn((p, staff) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> video : s.table("video")) {
                if (!"1".equals(video.get("recommend"))) continue;
                Map<String, Object> item = video(s, video, staff);
                item.put("teacher", video.get("teacher"));
                items.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", items);
            return ok(data);
        }));

        // LiveShowAdapter, VideoDetailFragment, VideoDetailAdapter: status "1" likes a video, "0"
        // takes the like back.
        s.route("/video/praise_video", signedIn((p, staff) -> {
            if (s.first("video", r -> r.get("video_id").equals(p.get("video_id"))) == null) return fail("视频不存在");
            s.table("video_praise").removeIf(r -> r.get("video_id").equals(p.get("video_id"))
                    && r.get("staff_id").equals(staff.get("staff_id")));
            if ("1".equals(p.get("status"))) {
                s.table("video_praise").add(record("video_id", p.get("video_id"), "staff_id", staff.get("staff_id")));
            }
            return ok(null);
        }));

        // VideoDetailFragment (a video's id) and VideoLiveDetailFragment (a live's id) share as a
        // WeChat mini program (ShareLiveBean); the share is kept.
        s.route("/video/live_share", signedIn((p, staff) -> {
            String id = p.get("live_id");
            Map<String, Object> live = s.first("live", r -> r.get("live_id").equals(id));
            Map<String, Object> video = s.first("video", r -> r.get("video_id").equals(id));
            if (live == null && video == null) return fail("分享内容不存在");
            s.table("live_share").add(record("live_id", id, "staff_id", staff.get("staff_id"), "time", BackendServer.now()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", live != null ? live.get("live_title") : video.get("title"));
            data.put("share_img", shareImage(s));
            data.put("webpageUrl", s.url() + "/share/" + id);
            data.put("app_id", share.get("app_id"));
            data.put("path", share.get("path") + id);
            return ok(data);
        }));

        // LiveShowFragment, SystemMsgListFragment (videobean.UserBean): the IM token of the staff
        // (the IM stand-in takes the user id before the '@'), with the name and portrait the chat
        // room shows (ChatroomStatus).
        s.route("/video/live_token", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", staff.get("staff_id") + "@live");
            data.put("name", staff.get("real_name"));
            data.put("portrait", staff.get("avatar"));
            return ok(data);
        }));

        // LiveShowFragment, SystemMsgListFragment (RoomIdBean): joining a live: its chat room, its
        // status, the seconds until it begins (last) and left of a ban (time, none here).
        s.route("/video/join_live", signedIn((p, staff) -> {
            Map<String, Object> live = s.first("live", r -> r.get("live_id").equals(p.get("live_id")));
            if (live == null) return fail("直播不存在");
            if ("2".equals(live.get("live_type")) && !certified(s, staff)) return fail("您的门店尚未认证，认证成功享受全部权益");
            String room = "live_" + live.get("live_id");
            s.table("live_join").add(record("live_id", live.get("live_id"), "room_id", room,
                    "staff_id", staff.get("staff_id"), "time", BackendServer.now()));
            long last = "0".equals(live.get("status"))
                    ? Math.max(0, seconds(String.valueOf(live.get("start_time"))) - System.currentTimeMillis() / 1000) : 0;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", live.get("live_url"));
            data.put("title", live.get("live_title"));
            data.put("time", "0");
            data.put("room_id", room);
            data.put("status", live.get("status"));
            data.put("last", String.valueOf(last));
            return ok(data);
        }));

        // VideoLiveDetailFragment (LiveStatusBean): a live's status, by its id or its chat room's
        // (join_id).
        s.route("/video/live_status", signedIn((p, staff) -> {
            Map<String, Object> live = s.first("live", r -> r.get("live_id").equals(p.get("live_id"))
                    || ("live_" + r.get("live_id")).equals(p.get("join_id")));
            if (live == null) return fail("直播不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", live.get("status"));
            return ok(data);
        }));
    }

    /** The store's modules, as FindUpdateFragment saved them (HomeRoutes), else the seed's. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> modules(BackendServer s, Map<String, Object> staff) {
        Map<String, Object> saved = s.first("discover_setting", r -> r.get("store_id").equals(staff.get("store_id")));
        return (List<Map<String, Object>>) (saved != null ? saved.get("list") : s.seed.get("discover"));
    }

    private static boolean certified(BackendServer s, Map<String, Object> staff) {
        Object status = s.storeOf(staff).get("examine_status");
        return status instanceof Number && ((Number) status).intValue() == 2;
    }

    private static int praises(BackendServer s, Object articleId) {
        int n = 0;
        for (Map<String, Object> r : s.table("article_praise")) {
            if (r.get("articleid").equals(articleId)) n++;
        }
        return n;
    }

    private static boolean praised(BackendServer s, Object articleId, Map<String, Object> staff) {
        return s.first("article_praise", r -> r.get("articleid").equals(articleId)
                && r.get("staff_id").equals(staff.get("staff_id"))) != null;
    }

    /** An article's comments and replies, oldest first. */
    private static List<Map<String, Object>> comments(BackendServer s, Object articleId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : s.table("article_comment")) {
            if (r.get("articleid").equals(articleId)) list.add(r);
        }
        return list;
    }

    /** A new comment of the staff, replying to another when "to" is given. */
    private static Map<String, Object> comment(BackendServer s, Map<String, Object> staff, String articleId,
                                               String content, Map<String, Object> to) {
        Map<String, Object> c = record("c_id", s.newId(), "articleid", articleId, "user_id", staff.get("staff_id"),
                "username", staff.get("real_name"), "avatar", staff.get("avatar"), "content", content,
                "createdate", String.valueOf(System.currentTimeMillis() / 1000));
        c.put("fid", to == null ? "" : to.get("c_id"));
        c.put("to_user_id", to == null ? "" : to.get("user_id"));
        c.put("to_username", to == null ? "" : to.get("username"));
        c.put("original", to == null ? "" : to.get("content"));
        return c;
    }

    /** A video's fields the lists and the detail share, with its likes for the staff. */
    private static Map<String, Object> video(BackendServer s, Map<String, Object> video, Map<String, Object> staff) {
        int likes = 0;
        boolean mine = false;
        for (Map<String, Object> like : s.table("video_praise")) {
            if (!like.get("video_id").equals(video.get("video_id"))) continue;
            likes++;
            mine |= like.get("staff_id").equals(staff.get("staff_id"));
        }
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[]{"video_id", "title", "image"}) item.put(key, video.get(key));
        item.put("playnum", String.valueOf(video.get("playnum")));
        item.put("praisenum", String.valueOf(likes));
        item.put("is_praise", mine ? "1" : "0");
        return item;
    }

    /** The address of the share's thumbnail, a plain PNG kept once. */
    private static String shareImage(BackendServer s) {
        Map<String, Object> kept = s.first("share_image", r -> true);
        if (kept == null) {
            BufferedImage image = new BufferedImage(120, 96, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 120; x++) {
                for (int y = 0; y < 96; y++) image.setRGB(x, y, 0x4158B0);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            kept = record("url", s.keepFile(png.toByteArray()));
            s.table("share_image").add(kept);
        }
        return String.valueOf(kept.get("url"));
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static Map<String, Object> record(Object... keysAndValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) r.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return r;
    }
}
