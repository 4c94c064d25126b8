// Stand-in for the app's backend server: its account, my-page and question endpoints, test support only.
package com.lordenor.teachparent.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
 * the account, my-page and question screens (paths of the app's constant/Api.java), with the views
 * that shape each record the way the app's entity classes read it.
 */
final class AccountRoutes {

    private final BackendStub s;
    private final Store db;
    private final HomeRoutes home;

    AccountRoutes(BackendStub s, HomeRoutes home) {
        this.s = s;
        this.db = s.store();
        this.home = home;
        accounts();
        mine();
        questions();
    }

    // ---- accounts, profile and the pickers of the profile (grades, regions, schools, communities) ----

    private void accounts() {
        s.on("POST", "/miniapp/global/getModifyCode", r -> {
            JsonObject body = r.body();
            int type = Store.num(body, "type");
            String phone = str(body, "phone");
            if (type == 2 && db.userByPhone(phone) != null) {
                throw BackendStub.refuse("该手机号已被绑定");
            }
            s.issueCode(type, phone);
            return null;
        });
        s.on("POST", "/miniapp/guardian/login", r -> {
            String phone = str(r.body(), "phone");
            s.useCode(1, phone, str(r.body(), "code"));
            return s.login(phone);
        });
        s.on("GET", "/miniapp/guardian/getUserDetail", r -> s.userInfo(s.user(r)));
        s.on("POST", "/miniapp/guardian/updateUserDetail", r -> {
            s.applyProfile(s.user(r), r.body());
            return null;
        });
        s.on("GET", "/miniapp/guardian/passFirstLogin", r -> {
            s.user(r).firstLogin = false;
            return null;
        });
        s.on("POST", "/miniapp/guardian/updateGuardianPhone", r -> {
            Store.User user = s.user(r);
            String phone = str(r.body(), "phone");
            s.useCode(2, phone, str(r.body(), "code"));
            if (db.userByPhone(phone) != null) {
                throw BackendStub.refuse("该手机号已被绑定");
            }
            user.phone = phone;
            return null;
        });

        s.on("GET", "/miniapp/grade/page", r -> {
            s.user(r);
            JsonObject out = new JsonObject();
            out.add("data", Store.array(db.table("grades")));
            return out;
        });
        s.on("GET", "/miniapp/school/getProvince", r -> areas(r, "schoolAreas", 0));
        s.on("GET", "/miniapp/school/getChildren/*", r -> areas(r, "schoolAreas", r.arg(0)));
        s.on("POST", "/miniapp/school/search", r -> search(r, "schools", "schoolAreas"));
        s.on("GET", "/miniapp/community/getProvince", r -> areas(r, "communityAreas", 0));
        s.on("GET", "/miniapp/community/getChildren/*", r -> areas(r, "communityAreas", r.arg(0)));
        s.on("POST", "/miniapp/community/search", r -> search(r, "communities", "communityAreas"));
    }

    /** The areas under a parent (0: the top level). */
    private Object areas(BackendStub.Req r, String table, int parentId) {
        s.user(r);
        return list(filter(db.table(table), a -> a.get("parentId").getAsInt() == parentId), a -> Store.copy(a, "parentId"));
    }

    /** Schools or communities whose name holds the body's name, within its area when it has one. */
    private Object search(BackendStub.Req r, String table, String areaTable) {
        s.user(r);
        JsonObject body = r.body();
        String name = str(body, "name");
        Integer areaId = body.has("areaId") && !body.get("areaId").isJsonNull() ? body.get("areaId").getAsInt() : null;
        List<JsonObject> rows = filter(db.table(table), row -> Store.contains(row, "name", name)
                && (areaId == null || db.within(areaTable, row.get("areaId").getAsInt(), areaId)));
        return page(rows, r, row -> Store.copy(row, "areaId"), "data", "count");
    }

    // ---- my page: visit records, collections and likes, feedback, tip-offs, uploads ----

    private void mine() {
        s.on("GET", "/miniapp/record/page/*", r -> {
            Store.User user = s.user(r);
            int type = r.arg(0);
            if (type < 0 || type >= HomeRoutes.VISIT_TABLES.length) {
                throw BackendStub.refuse("记录类型不正确");
            }
            List<JsonObject> rows = s.byIds(HomeRoutes.VISIT_TABLES[type], user.visits.getOrDefault(type, new LinkedHashSet<>()));
            return page(rows, r, row -> type == 4 ? home.article(row, user) : type == 2 ? home.course(row, user) : type < 2 ? home.live(row) : row,
                    "data", "count");
        });
        s.on("POST", "/miniapp/articleOperating/getCollectionAndLike", r -> {
            Store.User user = s.user(r);
            JsonObject out = new JsonObject();
            out.addProperty("collectionCount", byIdsCount(user.collections));
            out.addProperty("likeCount", byIdsCount(user.likes));
            return out;
        });
        s.on("POST", "/miniapp/articleOperating/getCollectionPage", r -> marked(r, s.user(r).collections, s.user(r)));
        s.on("POST", "/miniapp/articleOperating/getLikePage", r -> marked(r, s.user(r).likes, s.user(r)));

        s.on("POST", "/miniapp/opinion/addOpinionPage", r -> {
            Store.User user = s.user(r);
            JsonObject opinion = new JsonObject();
            opinion.addProperty("userId", user.id);
            opinion.addProperty("content", text(r.body(), "content", "请输入反馈内容"));
            opinion.addProperty("images", str(r.body(), "images"));
            opinion.addProperty("contact", str(r.body(), "contact"));
            opinion.addProperty("createTime", Store.now());
            return db.insert("opinions", opinion).get("id");
        });
        s.on("GET", "/miniapp/opinion/getOpinionPage", r -> {
            Store.User user = s.user(r);
            List<JsonObject> rows = filter(db.table("opinions"), o -> o.get("userId").getAsInt() == user.id);
            return page(newestFirst(rows), r, o -> Store.copy(o, "id", "userId"), "records", "total");
        });

        s.on("GET", "/miniapp/tipOff/getTipOffType", r -> {
            s.user(r);
            return db.table("tipOffTypes");
        });
        s.on("POST", "/miniapp/tipOff/addTipOff", r -> {
            Store.User user = s.user(r);
            JsonObject tipOff = r.body().deepCopy();
            if (!tipOff.has("typeId") || tipOff.get("typeId").isJsonNull()) {
                throw BackendStub.refuse("请选择举报类型");
            }
            s.need("tipOffTypes", tipOff.get("typeId").getAsInt(), "举报类型");
            text(tipOff, "title", "请输入举报标题");
            tipOff.addProperty("userId", user.id);
            return db.insert("tipOffs", tipOff).get("id");
        });

        s.on("POST", "/miniapp/minio/uploadFile", r -> {
            s.user(r);
            return s.keepMultipart(r);
        });
    }

    private long byIdsCount(Set<Integer> ids) {
        return ids.stream().filter(id -> db.find("articles", id) != null).count();
    }

    /** A page of the user's collected or liked articles, newest first, as a bare list. */
    private Object marked(BackendStub.Req r, Set<Integer> ids, Store.User user) {
        return list(Store.slice(s.byIds("articles", ids), r.num("pageNo"), r.num("pageSize")), a -> home.article(a, user));
    }

    // ---- questions to professors, their replies, and the professors ----

    private void questions() {
        s.on("GET", "/miniapp/question/getScroll", r -> {
            s.user(r);
            JsonArray out = new JsonArray();
            for (JsonObject q : Store.slice(newestFirst(db.table("questions")), 1, r.num("size"))) {
                JsonObject line = new JsonObject();
                line.add("title", q.get("title"));
                out.add(line);
            }
            return out;
        });
        s.on("GET", "/miniapp/question/getQuestionCount", r -> {
            Store.User user = s.user(r);
            return filter(db.table("questions"), q -> q.get("userId").getAsInt() == user.id).size();
        });
        s.on("GET", "/miniapp/question/myQuestionPage", r -> {
            Store.User user = s.user(r);
            List<JsonObject> rows = filter(db.table("questions"), q -> q.get("userId").getAsInt() == user.id);
            return page(newestFirst(rows), r, this::question, "records", null);
        });
        s.on("GET", "/miniapp/question/getQuestionDetail/*", r -> {
            s.user(r);
            return question(s.need("questions", r.arg(0), "问题"));
        });
        s.on("GET", "/miniapp/question/questionById/*", r -> {
            s.user(r);
            return question(s.need("questions", r.arg(0), "问题"));
        });
        s.on("POST", "/miniapp/question/createQuestion", r -> {
            JsonObject q = new JsonObject();
            q.addProperty("userId", s.user(r).id);
            q.addProperty("status", 0);
            fillQuestion(q, r.body());
            return db.insert("questions", q).get("id");
        });
        s.on("POST", "/miniapp/question/modifyQuestion", r -> {
            JsonObject q = own(r, Store.num(r.body(), "id"));
            fillQuestion(q, r.body());
            q.addProperty("status", 0);
            return null;
        });
        s.on("GET", "/miniapp/question/changeProfessor/*/*", r -> {
            JsonObject q = own(r, r.arg(0));
            q.add("professorId", s.need("professors", "professorId", r.arg(1), "专家").get("professorId"));
            return null;
        });
        s.on("GET", "/miniapp/question/searchQuestionAndProfessor", r -> {
            s.user(r);
            String key = r.text("searchKey");
            List<JsonObject> found = filter(db.table("questions"),
                    q -> Store.contains(q, "title", key) || Store.contains(q, "content", key));
            JsonObject out = new JsonObject();
            out.add("question", list(newestFirst(found), q -> pick(q, "id", "status", "title", "content")));
            out.add("professor", list(filter(db.table("professors"), p -> Store.contains(p, "professorName", key)), this::expert));
            return out;
        });

        s.on("POST", "/miniapp/reply/getGuardianReplyPage", r -> {
            s.user(r);
            int questionId = s.need("questions", r.num("questionId"), "问题").get("id").getAsInt();
            List<JsonObject> rows = filter(db.table("replies"), a -> a.get("questionId").getAsInt() == questionId);
            return page(rows, r, this::answer, "records", null);
        });
        s.on("POST", "/miniapp/reply/reply", r -> {
            JsonObject body = r.body();
            JsonObject q = own(r, Store.num(body, "questionId"));
            if (q.get("status").getAsInt() == 2) {
                throw BackendStub.refuse("问题已关闭");
            }
            JsonObject reply = new JsonObject();
            reply.add("questionId", q.get("id"));
            reply.add("userId", q.get("userId"));
            reply.addProperty("content", text(body, "content", "请输入内容"));
            reply.addProperty("statusName", "待审核");
            return db.insert("replies", reply).get("id");
        });
        s.on("POST", "/miniapp/reply/deleteReply", r -> {
            Store.User user = s.user(r);
            JsonObject reply = s.need("replies", r.num("replyId"), "回复");
            if (!reply.has("userId") || reply.get("userId").getAsInt() != user.id) {
                throw BackendStub.refuse("只能删除自己的追问");
            }
            db.table("replies").remove(reply);
            return null;
        });

        s.on("GET", "/miniapp/major/page", r -> {
            s.user(r);
            String keyword = r.text("keyword");
            return page(filter(db.table("majors"), m -> Store.contains(m, "name", keyword)), r, m -> m, "data", null);
        });
        s.on("GET", "/miniapp/professor/professorPage", r -> {
            s.user(r);
            Integer communityId = r.opt("communityId");
            Integer schoolId = r.opt("schoolId");
            Integer majorId = r.opt("majorId");
            String keyword = r.text("keyword");
            List<JsonObject> rows = filter(db.table("professors"), p -> Store.contains(p, "professorName", keyword)
                    && (majorId == null || ints(p, "majorIds").contains(majorId))
                    && (communityId == null && schoolId == null
                    || communityId != null && communityId == Store.num(p, "communityId")
                    || schoolId != null && schoolId == Store.num(p, "schoolId")));
            return page(rows, r, this::expert, "data", "count");
        });
        s.on("GET", "/miniapp/professor/detail/*", r -> {
            s.user(r);
            return expert(s.need("professors", "professorId", r.arg(0), "专家"));
        });
    }

    /** A question of the token's account, or a refusal. */
    private JsonObject own(BackendStub.Req r, int questionId) {
        Store.User user = s.user(r);
        JsonObject q = s.need("questions", questionId, "问题");
        if (q.get("userId").getAsInt() != user.id) {
            throw BackendStub.refuse("只能操作自己的问题");
        }
        return q;
    }

    /** Copies what a QuestionBody carries into a question, checking the professor and the title. */
    private void fillQuestion(JsonObject q, JsonObject body) {
        q.addProperty("title", text(body, "title", "请输入问题标题"));
        q.addProperty("content", str(body, "content"));
        int professorId = Store.num(body, "professorId");
        q.add("professorId", s.need("professors", "professorId", professorId, "专家").get("professorId"));
        q.add("resources", body.has("resources") ? body.get("resources") : new JsonArray());
        q.add("tagIds", body.has("tagIds") ? body.get("tagIds") : new JsonArray());
    }

    private JsonObject question(JsonObject q) {
        JsonObject out = pick(q, "id", "status", "title", "content", "resources", "createTime");
        out.addProperty("tagNames", db.names("tags", ints(q, "tagIds")));
        JsonObject professor = db.find("professors", "professorId", q.get("professorId").getAsInt());
        out.addProperty("professorName", professor == null ? "" : str(professor, "professorName"));
        out.add("professorUserId", q.get("professorId"));
        return out;
    }

    /** A reply: from the professor of the question, or a follow-up of the asker (userId set). */
    private JsonObject answer(JsonObject a) {
        JsonObject out = pick(a, "id", "statusName", "content", "resources");
        if (a.has("userId")) {
            out.addProperty("fromUserName", db.displayName(a.get("userId").getAsInt()));
            out.addProperty("photo", db.photo(a.get("userId").getAsInt()));
        } else {
            JsonObject q = db.find("questions", a.get("questionId").getAsInt());
            JsonObject professor = db.find("professors", "professorId", q.get("professorId").getAsInt());
            out.addProperty("fromUserName", professor == null ? "" : str(professor, "professorName"));
            out.addProperty("photo", professor == null ? "" : str(professor, "photo"));
        }
        return out;
    }

    private JsonObject expert(JsonObject p) {
        int id = p.get("professorId").getAsInt();
        JsonObject out = Store.copy(p, "majorIds", "communityId", "schoolId");
        out.addProperty("majors", db.names("majors", ints(p, "majorIds")));
        out.addProperty("resolveCount", filter(db.table("questions"),
                q -> q.get("professorId").getAsInt() == id && q.get("status").getAsInt() == 1).size());
        return out;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                out.add(key, row.get(key));
            }
        }
        return out;
    }
}
