"""Part of the stand-in for the app's own server (see server.py): actions of the discover tab (ui/discover):
the discover home, events (list, filters, detail, enrolment), news and alliance entries.
Tables: city, activitycategory, activity (cityid, categoryid, status "0" not open / "1" open / "2" closed,
places, distance, userid of the organizer, groupid), enroll (activityid, userid, username, company, post,
reason), news, alliance (industryid). The review and share lists of an event (type "1") or a news item
(type "2") are served by the trend area's actions (act_trend.py) on its review and share tables."""
from server import action, fail, ok, pick


def newest(rows):
    return sorted(rows, key=lambda r: r.get("createtime", ""), reverse=True)


def name_of(db, table, rid):
    row = db.find(rid, table) if rid else None
    return row["name"] if row else ""


def enrolls(db, activity):
    return db.where("enroll", activityid=activity["id"])


def avatars(db, activity):
    # Avatar: id, headphoto of each enrolled user
    return [{"id": e["userid"], "headphoto": (db.find(e["userid"], "user") or {}).get("headphoto", "")}
            for e in enrolls(db, activity)]


def activity_row(db, a):
    return dict(pick(a, "id", "imageurl", "title", "datetime", "address"), enroll=str(len(enrolls(db, a))))


@action("getfoundlist")
def getfoundlist(db, f, files):
    acts = newest(db.table("activity"))[:3]
    return ok(newslist=[pick(n, "imageurl", "title", "content", "contenturl", "id") for n in newest(db.table("news"))[:3]],
              activitylist=[dict(pick(a, "imageurl", "title", "datetime", "id"), enrolllist=avatars(db, a)) for a in acts],
              alliancelist=[pick(a, "imageurl", "id", "title") for a in newest(db.table("alliance"))[:3]])


@action("getcitylist")
def getcitylist(db, f, files):
    return ok(citylist=[pick(c, "id", "name") for c in db.table("city")])


@action("getactivitycategory")
def getactivitycategory(db, f, files):
    return ok(categorylist=[pick(c, "id", "name") for c in db.table("activitycategory")])


@action("getactivitylist")
def getactivitylist(db, f, files):
    rows = [a for a in db.table("activity")
            if f.get("categoryid", "") in ("", a.get("categoryid")) and f.get("cityid", "") in ("", a.get("cityid"))]
    # order 0: latest published first; 1: nearest first
    rows = sorted(rows, key=lambda a: a.get("distance", 0)) if f.get("order") == "1" else newest(rows)
    return ok(totalcount=len(rows), activitylist=[activity_row(db, a) for a in db.page(rows, f)])


@action("getactivityinfo")
def getactivityinfo(db, f, files):
    a = db.find(f.get("activityid", ""), "activity")
    if a is None:
        return fail("活动不存在")
    organizer = db.find(a.get("userid", ""), "user") or {}
    joined = db.first("enroll", activityid=a["id"], userid=f.get("userid", ""))
    reply = pick(a, "id", "title", "content", "status", "address", "imageurl", "datetime", "groupid")
    reply.update(username=organizer.get("name"), headphoto=organizer.get("headphoto"),
                 enroll=str(len(enrolls(db, a))), surplus=str(max(a.get("places", 0) - len(enrolls(db, a)), 0)),
                 sharecount=str(len(db.where("share", type="1", contentid=a["id"]))),
                 reviewcount=str(len(db.where("review", type="1", contentid=a["id"]))),
                 mystatus="1" if joined else "0", shareurl="/files/discover.html",
                 enrolllist=avatars(db, a))
    return ok(activity=reply)


@action("enrollactivity")
def enrollactivity(db, f, files):
    a = db.find(f.get("activityid", ""), "activity")
    user = db.find(f.get("userid", ""), "user")
    if a is None or user is None:
        return fail("活动或用户不存在")
    if a["status"] != "1":
        return fail("当前不在报名时间")
    if db.first("enroll", activityid=a["id"], userid=user["id"]):
        return fail("您已报名")
    if len(enrolls(db, a)) >= a.get("places", 0):
        return fail("名额已满")
    db.insert("enroll", {"activityid": a["id"], "userid": user["id"], "username": f.get("username", ""),
                         "company": f.get("company", ""), "post": f.get("post", ""), "reason": f.get("reason", "")})
    return ok("报名成功")


@action("getenrolllist")
def getenrolllist(db, f, files):
    rows = []
    for e in db.page(db.where("enroll", activityid=f.get("activityid", "")), f):
        user = db.find(e["userid"], "user") or {}
        rows.append({"id": e["id"], "userid": e["userid"], "name": e.get("username") or user.get("name", ""),
                     "headphoto": user.get("headphoto", ""), "role": str(user.get("role", "")),
                     "post": e.get("post", ""), "company": e.get("company", ""), "industry": user.get("industry", ""),
                     "commerce": user.get("commerce", "")})
    return ok(enrolllist=rows)


@action("getnewslist")
def getnewslist(db, f, files):
    rows = db.page(newest(db.table("news")), f)
    return ok(newslist=[pick(n, "id", "title", "content", "imageurl", "contenturl") for n in rows])


@action("getnewsinfo")
def getnewsinfo(db, f, files):
    n = db.find(f.get("newsid", ""), "news")
    if n is None:
        return fail("新闻不存在")
    return ok(news={"sharecount": str(len(db.where("share", type="2", contentid=n["id"]))),
                    "reviewcount": str(len(db.where("review", type="2", contentid=n["id"]))),
                    "shareurl": n["contenturl"]})


@action("getindustrylist")
def getindustrylist(db, f, files):
    return ok(industrylist=[pick(i, "id", "name") for i in db.table("industry")])


@action("getalliancelist")
def getalliancelist(db, f, files):
    rows = [a for a in newest(db.table("alliance")) if f.get("industryid", "") in ("", a["industryid"])]
    return ok(totalcount=len(rows), alliancelist=[
        dict(pick(a, "id", "imageurl", "title", "content"), industry=name_of(db, "industry", a["industryid"]))
        for a in db.page(rows, f)])


@action("getallianceinfo")
def getallianceinfo(db, f, files):
    a = db.find(f.get("allianceid", ""), "alliance")
    if a is None:
        return fail("内容不存在")
    # recommended: the other entries of the same industry
    others = [o for o in db.where("alliance", industryid=a["industryid"]) if o["id"] != a["id"]]
    return ok(alliance=dict(pick(a, "title", "content", "imageurl", "url"), shareurl=a["url"],
                            recommendlist=[pick(o, "title", "content", "imageurl") for o in others]))
