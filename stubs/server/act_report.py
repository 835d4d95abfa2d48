"""Office: work reports, their comments, the contact picker and the statistics charts."""
import datetime

from server import action, ok, fail, pick

# getstatisticlist: "type" is the row of the data-analysis menu; each row counts one kind of the
# user's stored records, by the day ("tag" 0), the week (1) or the month (2) they were stored.
STAT_TABLES = ("dynamic", "review", "report", "enroll", "rechargeorder", "feedback")
PERIODS = 7


def user_name(db, uid):
    return (db.find(uid, "user") or {}).get("name", "")


def ids(text):
    return [i for i in text.split(",") if i]


def visible(row, uid, type):
    """Type 0: reports I wrote; type 1: reports sent to me to read over or as a related person."""
    if type == "0":
        return row["userid"] == uid
    return uid in ids(row["readovers"]) or uid in ids(row["correlation"])


@action("getreportlist")
def getreportlist(db, f, files):
    uid, type = f.get("userid", ""), f.get("type", "0")
    rows = [r for r in reversed(db.table("report")) if visible(r, uid, type)]
    return ok(totalcount=len(rows), reportlist=[
        dict(pick(r, "id", "date", "status"), time=r["createtime"][11:16]) for r in db.page(rows, f)])


@action("getreportinfo")
def getreportinfo(db, f, files):
    row = db.find(f.get("reportid", ""), "report")
    if row is None:
        return fail("报告不存在", 404)
    item = pick(row, "id", "userid", "date", "content", "plan", "correlation", "readovers", "readover", "status")
    item.update(username=user_name(db, row["userid"]),
                correlationtag=",".join(user_name(db, i) for i in ids(row["correlation"])),
                readoverstag=",".join(user_name(db, i) for i in ids(row["readovers"])))
    return ok(report=item)


@action("addreport")
def addreport(db, f, files):
    if db.find(f.get("userid", ""), "user") is None:
        return fail("用户不存在")
    row = db.insert("report", {"userid": f["userid"], "date": f.get("date", ""), "content": f.get("content", ""),
                               "plan": f.get("plan", ""), "readovers": f.get("readovers", ""),
                               "correlation": f.get("correlation", ""), "readover": "", "status": "0"})
    return ok("提交成功", reportid=row["id"])


def own_report(db, f):
    row = db.find(f.get("reportid", ""), "report")
    if row is None or row["userid"] != f.get("userid"):
        return None
    return row


@action("editreport")
def editreport(db, f, files):
    row = own_report(db, f)
    if row is None:
        return fail("只能修改自己的报告")
    for key in ("content", "plan", "readovers", "correlation"):
        if key in f:
            row[key] = f[key]
    return ok("修改成功")


@action("deletereport")
def deletereport(db, f, files):
    row = own_report(db, f)
    if row is None:
        return fail("只能删除自己的报告")
    db.delete("report", row["id"])
    for review in db.where("review", type="3", contentid=row["id"]):
        db.delete("review", review["id"])
    return ok("删除成功")


@action("examinereport")
def examinereport(db, f, files):
    row = db.find(f.get("reportid", ""), "report")
    uid = f.get("userid", "")
    if row is None or uid not in ids(row["readovers"]):
        return fail("您不是该报告的批阅人")
    if row["status"] == "0":
        row.update(status="1", readover=user_name(db, uid))
    return ok("批阅成功")


def period_start(day, tag):
    if tag == "1":
        return day - datetime.timedelta(days=day.weekday())
    if tag == "2":
        return day.replace(day=1)
    return day


def previous(start, tag):
    if tag == "1":
        return start - datetime.timedelta(days=7)
    if tag == "2":
        return (start - datetime.timedelta(days=1)).replace(day=1)
    return start - datetime.timedelta(days=1)


@action("getstatisticlist")
def getstatisticlist(db, f, files):
    tag, type = f.get("tag", "0"), f.get("type", "0")
    if not type.isdigit() or int(type) >= len(STAT_TABLES):
        return fail("没有这项统计")
    starts = [period_start(datetime.date.today(), tag)]
    while len(starts) < PERIODS:
        starts.insert(0, previous(starts[0], tag))
    counts = dict((s, 0) for s in starts)
    for row in db.where(STAT_TABLES[int(type)], userid=f.get("userid", "")):
        if not row.get("createtime"):
            continue
        stored = datetime.datetime.strptime(row["createtime"][:10], "%Y-%m-%d").date()
        start = period_start(stored, tag)
        if start in counts:
            counts[start] += 1
    label = "%Y-%m" if tag == "2" else "%m-%d"
    return ok(statisticlist=[{"date": s.strftime(label), "count": counts[s]} for s in starts])
