"""Part of the stand-in for the app's own server (see server.py): the search screens (ui/search).
getsearchlist searches the stored rows of the other areas by type: "0" companies, persons and
commerces (by name), "1" trends (content), "2" events, "3" news, "4" alliance entries (title or
content), "5" members to analyse (name). Table hotkey (type, name, count): every search counts
its key, and gethotkeyslist answers a type's most searched keys."""
from act_discover import activity_row
from act_trend import newest, trend
from server import action, ok, pick

CONTACT = ("id", "name", "role", "headphoto", "industry", "company", "commerce", "post")


def holding(rows, key, *fields):
    return [r for r in rows if any(key in str(r.get(k, "")) for k in fields)]


@action("gethotkeyslist")
def gethotkeyslist(db, f, files):
    rows = sorted(db.where("hotkey", type=f.get("type", "")), key=lambda r: -int(r["count"]))
    return ok(keywordlist=[pick(r, "name") for r in rows[:8]])


@action("getsearchlist")
def getsearchlist(db, f, files):
    type, key = f.get("type", ""), f.get("searchkey", "")
    row = db.first("hotkey", type=type, name=key) or db.insert("hotkey", {"type": type, "name": key, "count": 0})
    row["count"] = int(row["count"]) + 1
    if type == "0":
        persons = [u for u in holding(db.table("user"), key, "name") if str(u.get("role")) == "3"]
        return ok(companylist=[pick(c, "id", "name", "headphoto", "industry") for c in holding(db.table("company"), key, "name")],
                  userlist=[pick(u, "id", "name", "headphoto", "post", "company") for u in persons],
                  commercelist=[pick(c, "id", "name", "headphoto") for c in holding(db.table("commerce"), key, "name")])
    if type == "1":
        rows = holding(newest(db.table("dynamic")), key, "content")
        return ok(dynamiclist=[trend(db, r) for r in db.page(rows, f)])
    if type == "2":
        rows = holding(newest(db.table("activity")), key, "title", "content")
        return ok(totalcount=len(rows), activitylist=[activity_row(db, a) for a in db.page(rows, f)])
    if type == "3":
        rows = holding(newest(db.table("news")), key, "title", "content")
        return ok(totalcount=len(rows), newslist=[pick(n, "id", "title", "content", "imageurl", "contenturl")
                                                  for n in db.page(rows, f)])
    if type == "4":
        rows = holding(newest(db.table("alliance")), key, "title", "content")
        return ok(totalcount=len(rows), alliancelist=[pick(a, "id", "imageurl", "title", "content") for a in db.page(rows, f)])
    rows = holding(db.table("user"), key, "name")
    return ok(totalcount=len(rows), contactlist=[pick(u, *CONTACT) for u in db.page(rows, f)])
