// Stand-in for the app's backend server: its home and study endpoints, test support only.
package com.lordenor.teachparent.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.lordenor.teachparent.stub.BackendStub.list;
import static com.lordenor.teachparent.stub.BackendStub.newestFirst;
import static com.lordenor.teachparent.stub.BackendStub.page;
import static com.lordenor.teachparent.stub.BackendStub.text;
import static com.lordenor.teachparent.stub.Store.filter;
import static com.lordenor.teachparent.stub.Store.ints;
import static com.lordenor.teachparent.stub.Store.str;

/**
 * Backend stand-in (test support, not the app's real server): the endpoints of BackendStub for
 * the home and study screens (paths of the app's constant/Api.java), with the views that shape
 * each record the way the app's entity classes read it.
 */
final class HomeRoutes {

    /** What saveVisitLog and the visit records hold, by visit type (0 to 4). */
    static final String[] VISIT_TABLES = {"studyLives", "lives", "courses", "publications", "articles"};

    private final BackendStub s;
    private final Store db;

    HomeRoutes(BackendStub s) {
        this.s = s;
        this.db = s.store();
        content();
        studies();
    }

    // ---- home content: banners, tags, lives, bulletins, articles and their comments, press ----

    private void content() {
        s.on("GET", "/miniapp/rotation/getRotationInfoList", r -> {
            List<JsonObject> rows = db.table("rotations");
            Integer number = r.opt("number");
            return number == null || number < 1 ? rows : Store.slice(rows, 1, number);
        });
        s.on("GET", "/miniapp/tag/showTags", r -> db.table("tags"));
        s.on("GET", "/miniapp/live/liveIndex", r -> {
            List<JsonObject> rows = lives("lives", 1);
            JsonObject out = new JsonObject();
            out.add("records", list(Store.slice(rows, 1, 10), this::live));
            out.addProperty("total", rows.size());
            return out;
        });
        s.on("GET", "/miniapp/live/getLiveByType", r -> page(lives("lives", r.num("type")), r, this::live, "records", "total"));
        s.on("GET", "/miniapp/live/getStudyLiveByType", r -> {
            s.user(r);
            return page(lives("studyLives", r.num("type")), r, this::live, "records", "total");
        });

        s.on("GET", "/miniapp/bulletin/getBulletinLatest", r -> {
            List<JsonObject> rows = bulletins();
            return rows.isEmpty() ? null : rows.get(0);
        });
        s.on("GET", "/miniapp/bulletin/getBulletinById", r -> s.need("bulletins", r.num("bulletinId"), "公告"));
        s.on("GET", "/miniapp/bulletin/getBulletinPage", r -> page(bulletins(), r, b -> b, "records", "total"));

        s.on("GET", "/miniapp/article/getArticleInfoList", r -> {
            int tagId = r.num("tagId");
            Store.User viewer = s.viewer(r);
            List<JsonObject> rows = filter(db.table("articles"), a -> ints(a, "tagIds").contains(tagId));
            return page(rows, r, a -> article(a, viewer), "records", "total");
        });
        s.on("GET", "/miniapp/article/getArticleById", r -> {
            Store.User viewer = s.viewer(r);
            JsonObject a = s.need("articles", r.num("articleId"), "文章");
            a.addProperty("readCount", Store.num(a, "readCount") + 1);
            return article(a, viewer);
        });
        s.on("POST", "/miniapp/articleOperating/getArticleCommentPage", r -> {
            s.viewer(r);
            int articleId = r.num("articleId");
            int parentId = r.num("parentId");
            List<JsonObject> rows = filter(db.table("comments"),
                    c -> c.get("articleId").getAsInt() == articleId && c.get("parentId").getAsInt() == parentId);
            return page(newestFirst(rows), r, this::comment, "records", "total");
        });
        s.on("POST", "/miniapp/articleOperating/addArticleComment", r -> {
            Store.User user = s.user(r);
            JsonObject body = r.body();
            int articleId = Store.num(body, "articleId");
            s.need("articles", articleId, "文章");
            int parentId = Store.num(body, "parentId");
            if (parentId != 0 && s.need("comments", parentId, "评论").get("articleId").getAsInt() != articleId) {
                throw BackendStub.refuse("评论不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("articleId", articleId);
            comment.addProperty("parentId", parentId);
            comment.addProperty("parentUserId", Store.num(body, "parentUserId"));
            comment.addProperty("userId", user.id);
            comment.addProperty("content", text(body, "content", "请输入评论内容"));
            return db.insert("comments", comment).get("id");
        });
        s.on("POST", "/miniapp/articleOperating/deleteArticleComment", r -> {
            Store.User user = s.user(r);
            JsonObject comment = s.need("comments", r.num("commentId"), "评论");
            if (comment.get("userId").getAsInt() != user.id) {
                throw BackendStub.refuse("只能删除自己的评论");
            }
            int id = comment.get("id").getAsInt();
            db.table("comments").removeIf(c -> c.get("id").getAsInt() == id || c.get("parentId").getAsInt() == id);
            return null;
        });
        s.on("GET", "/miniapp/articleOperating/articleCollection", r -> toggle(r, s.user(r).collections));
        s.on("GET", "/miniapp/articleOperating/articleLike", r -> toggle(r, s.user(r).likes));
        s.on("GET", "/miniapp/record/saveVisitLog", r -> {
            Store.User user = s.user(r);
            int type = r.num("type");
            int id = r.num("id");
            if (type < 0 || type >= VISIT_TABLES.length) {
                throw BackendStub.refuse("记录类型不正确");
            }
            s.need(VISIT_TABLES[type], id, "内容");
            LinkedHashSet<Integer> visits = user.visits.computeIfAbsent(type, k -> new LinkedHashSet<>());
            visits.remove(id);
            visits.add(id);
            return null;
        });

        s.on("GET", "/miniapp/publication/getPublicationList", r -> page(db.table("publications"), r, p -> p, "records", "total"));
        s.on("GET", "/miniapp/publication/getPublicationById", r -> {
            s.viewer(r);
            return s.need("publications", r.num("publicationId"), "刊物");
        });
    }

    /** Lives of a list tab: type 2 the ended ones (status 2), any other type the rest. */
    private List<JsonObject> lives(String table, int type) {
        return filter(db.table(table), l -> (l.get("status").getAsInt() == 2) == (type == 2));
    }

    JsonObject live(JsonObject l) {
        return Store.copy(l, "id");
    }

    private List<JsonObject> bulletins() {
        List<JsonObject> rows = new ArrayList<>(db.table("bulletins"));
        rows.sort(Comparator.comparing((JsonObject b) -> str(b, "updateTime")).reversed());
        return rows;
    }

    JsonObject article(JsonObject a, Store.User viewer) {
        int id = a.get("id").getAsInt();
        JsonObject out = Store.copy(a, "tagIds");
        out.addProperty("articleTagNames", db.names("tags", ints(a, "tagIds")));
        out.addProperty("likeCount", db.users.values().stream().filter(u -> u.likes.contains(id)).count());
        out.addProperty("collectionCount", db.users.values().stream().filter(u -> u.collections.contains(id)).count());
        out.addProperty("userLike", viewer != null && viewer.likes.contains(id) ? 1 : 0);
        out.addProperty("collection", viewer != null && viewer.collections.contains(id) ? 1 : 0);
        out.addProperty("commentCount", filter(db.table("comments"), c -> c.get("articleId").getAsInt() == id).size());
        return out;
    }

    private JsonObject comment(JsonObject c) {
        int id = c.get("id").getAsInt();
        int userId = c.get("userId").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("userId", userId);
        out.addProperty("userName", db.displayName(userId));
        out.addProperty("userPhoto", db.photo(userId));
        out.add("content", c.get("content"));
        out.add("createTime", c.get("createTime"));
        List<JsonObject> replies = filter(db.table("comments"), child -> child.get("parentId").getAsInt() == id);
        out.addProperty("childCount", replies.size());
        if (!replies.isEmpty()) {
            out.add("child", comment(replies.get(replies.size() - 1)));
        }
        return out;
    }

    /** Like or collect (type 1) and undo it (type 2) for an article. */
    private Object toggle(BackendStub.Req r, Set<Integer> marks) {
        int articleId = r.num("articleId");
        s.need("articles", articleId, "文章");
        int type = r.num("type");
        if (type == 1) {
            marks.add(articleId);
        } else if (type == 2) {
            marks.remove(articleId);
        } else {
            throw BackendStub.refuse("操作类型不正确");
        }
        return null;
    }

    // ---- study: courses and chapters, activities, evaluations ----

    private void studies() {
        s.on("GET", "/miniapp/course/getCourseByPageAndTagId", r -> {
            Store.User viewer = s.viewer(r);
            int tagId = r.num("tagId");
            List<JsonObject> rows = filter(db.table("courses"), c -> ints(c, "tagIds").contains(tagId));
            return page(rows, r, c -> course(c, viewer), "records", "total");
        });
        s.on("GET", "/miniapp/course/getCourseById", r -> course(s.need("courses", r.num("courseId"), "课程"), s.viewer(r)));
        s.on("GET", "/miniapp/guardian/joinCourse", r -> {
            Store.User user = s.user(r);
            user.courses.add(s.need("courses", r.num("courseId"), "课程").get("id").getAsInt());
            return null;
        });
        s.on("POST", "/miniapp/guardian/addLearnedChapter", r -> {
            Store.User user = s.user(r);
            JsonObject body = r.body();
            JsonObject course = s.need("courses", Store.num(body, "courseId"), "课程");
            String chapter = str(body, "chapterName");
            if (filter(chapters(course), c -> str(c, "chapterName").equals(chapter)).isEmpty()) {
                throw BackendStub.refuse("章节不存在");
            }
            user.learned.computeIfAbsent(course.get("id").getAsInt(), k -> new LinkedHashSet<>()).add(chapter);
            return null;
        });
        s.on("GET", "/miniapp/guardian/learnPage", r -> {
            Store.User user = s.user(r);
            return page(s.byIds("courses", user.courses), r, c -> progress(c, user), "data", "count");
        });

        s.on("GET", "/miniapp/activity/getActivityPage", r -> {
            Store.User viewer = s.viewer(r);
            return page(db.table("activities"), r, a -> activity(a, viewer), "records", "total");
        });
        s.on("GET", "/miniapp/activity/getActivityLatest", r -> {
            Store.User viewer = s.viewer(r);
            return db.table("activities").stream().max(Comparator.comparingInt(a -> a.get("id").getAsInt()))
                    .map(a -> activity(a, viewer)).orElse(null);
        });
        s.on("GET", "/miniapp/activity/getActivityById", r -> activity(s.need("activities", r.num("activityId"), "活动"), s.viewer(r)));
        s.on("GET", "/miniapp/activity/signUpActivity", r -> {
            Store.User user = s.user(r);
            int id = s.need("activities", r.num("activityId"), "活动").get("id").getAsInt();
            int number = r.num("number");
            if (number < 1 || number > 99) {
                throw BackendStub.refuse("报名人数需在1-99之间");
            }
            if (user.signUps.containsKey(id)) {
                throw BackendStub.refuse("您已报名该活动");
            }
            user.signUps.put(id, number);
            return null;
        });

        s.on("POST", "/miniapp/evaluation/getEvaluationByPage", r -> {
            Store.User viewer = s.viewer(r);
            return list(Store.slice(db.table("evaluations"), r.num("pageNo"), r.num("pageSize")), e -> evaluation(e, viewer));
        });
        s.on("GET", "/miniapp/evaluation/getEvaluationById", r -> evaluation(s.need("evaluations", r.num("evaluationId"), "测评"), s.viewer(r)));
        s.on("POST", "/miniapp/evaluation/saveGuardianAnswer", r -> {
            Store.User user = s.user(r);
            JsonObject answer = r.body().deepCopy();
            int id = s.need("evaluations", Store.num(answer, "evaluationId"), "测评").get("id").getAsInt();
            if (user.answers.containsKey(id)) {
                throw BackendStub.refuse("您已参与过该测评");
            }
            answer.addProperty("id", db.nextId("answers"));
            answer.addProperty("createTime", Store.now());
            user.answers.put(id, answer);
            return answer.get("id");
        });
        s.on("POST", "/miniapp/evaluation/getAnswerByEvaluationId", r -> {
            JsonObject answer = s.user(r).answers.get(r.num("evaluationId"));
            if (answer == null) {
                throw BackendStub.refuse("暂无回答");
            }
            return answer;
        });
    }

    private static List<JsonObject> chapters(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        if (course.has("chapters")) {
            course.get("chapters").getAsJsonArray().forEach(c -> out.add(c.getAsJsonObject()));
        }
        return out;
    }

    JsonObject course(JsonObject c, Store.User viewer) {
        int id = c.get("id").getAsInt();
        JsonObject out = Store.copy(c, "tagIds", "chapters");
        out.addProperty("chapters", c.has("chapters") ? c.get("chapters").toString() : "[]");
        out.addProperty("watchCount", learners(c));
        out.addProperty("learn", viewer != null && viewer.courses.contains(id));
        if (viewer != null && viewer.courses.contains(id)) {
            out.addProperty("rate", rate(c, viewer));
        }
        return out;
    }

    private JsonObject progress(JsonObject c, Store.User user) {
        JsonObject out = new JsonObject();
        out.add("courseId", c.get("id"));
        for (String key : new String[]{"cover", "name", "profile", "teacherName", "teacherTitle"}) {
            out.add(key, c.get(key));
        }
        out.addProperty("watchCount", learners(c));
        out.addProperty("rate", rate(c, user));
        return out;
    }

    /** The learners of a course: the data file's count plus the accounts that joined it. */
    private int learners(JsonObject c) {
        int id = c.get("id").getAsInt();
        int base = Store.num(c, "watchCount");
        return base + (int) db.users.values().stream().filter(u -> u.courses.contains(id)).count();
    }

    /** The share of a course's chapters the user has learned, as "50%". */
    private static String rate(JsonObject c, Store.User user) {
        int total = chapters(c).size();
        int learned = user.learned.getOrDefault(c.get("id").getAsInt(), Set.of()).size();
        return (total == 0 ? 0 : Math.round(learned * 100f / total)) + "%";
    }

    private JsonObject activity(JsonObject a, Store.User viewer) {
        int id = a.get("id").getAsInt();
        JsonObject out = a.deepCopy();
        int base = Store.num(a, "signUpCount");
        out.addProperty("signUpCount", base + db.users.values().stream().mapToInt(u -> u.signUps.getOrDefault(id, 0)).sum());
        out.addProperty("signUp", viewer != null && viewer.signUps.containsKey(id));
        return out;
    }

    private JsonObject evaluation(JsonObject e, Store.User viewer) {
        int id = e.get("id").getAsInt();
        JsonObject out = e.deepCopy();
        int base = Store.num(e, "joinCont");
        out.addProperty("joinCont", base + db.users.values().stream().filter(u -> u.answers.containsKey(id)).count());
        out.addProperty("join", viewer != null && viewer.answers.containsKey(id));
        return out;
    }
}
