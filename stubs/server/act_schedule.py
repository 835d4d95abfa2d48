"""Part of the stand-in for the app's own server (see server.py): schedules of the office menu
(ui/mine Schedule*, CreateSchedule, ModifySchedule, ChooseType, Remind, ChooseRelation)."""
import datetime
import urllib.parse

from server import action, fail, ok, pick

REPEATS = ("0", "1", "2", "3")  # none, daily, weekly, monthly (the app's labels in this order)


def parse(text):
    """The app's "yyyy.MM.dd" or "yyyy.MM.dd HH:mm" as a datetime."""
    text = text.strip()
    return datetime.datetime.strptime(text, "%Y.%m.%d %H:%M" if " " in text else "%Y.%m.%d")


def add_months(day, months):
    m = day.month - 1 + months
    try:
        return day.replace(year=day.year + m // 12, month=m % 12 + 1)
    except ValueError:  # the 31st in a shorter month: no occurrence that month
        return None


def occurs(s, day):
    """True when the schedule (start..end, repeated by its rule) covers the date `day`."""
    start, end = parse(s["startdate"]).date(), parse(s["enddate"]).date()
    span, delta, repeat = (end - start).days, (day - start).days, str(s.get("repeat", "0"))
    if delta < 0:
        return False
    if repeat in ("1", "2"):
        return delta % (1 if repeat == "1" else 7) <= span
    if repeat == "3":
        months = (day.year - start.year) * 12 + day.month - start.month
        for m in (months, months - 1):
            first = add_months(start, m) if m >= 0 else None
            if first is not None and first <= day <= first + datetime.timedelta(days=span):
                return True
        return False
    return delta <= span


def reply(db, s):
    """A schedule as the app's Schedule model reads it."""
    kind = db.find(s.get("typeid", ""), "scheduletype") or {}
    alert = db.find(s.get("alertid", ""), "alert") or {}
    names = [db.find(i, "user") for i in s.get("parkake", "").split(",") if i]
    alerttime = ""
    if alert.get("minutes", -1) >= 0:
        alerttime = (parse(s["startdate"]) - datetime.timedelta(minutes=alert["minutes"])).strftime("%Y.%m.%d %H:%M")
    row = pick(s, "id", "name", "startdate", "enddate", "allday", "repeat", "remark", "createtime")
    row.update(typename=kind.get("name", ""), alert=alert.get("name", ""), alerttime=alerttime,
               parkakename=",".join(u["name"] for u in names if u))
    return row


def check(db, f, s):
    """None when the fields are fit to store, else the failure to send."""
    if "name" in f and not f["name"].strip():
        return fail("请输入日程名称")
    if "typeid" in f and db.find(f["typeid"], "scheduletype") is None:
        return fail("日程类型不存在")
    if "alertid" in f and db.find(f["alertid"], "alert") is None:
        return fail("提醒方式不存在")
    if "repeat" in f and f["repeat"] not in REPEATS:
        return fail("重复方式不正确")
    try:
        if parse(f.get("enddate", s.get("enddate", ""))) < parse(f.get("startdate", s.get("startdate", ""))):
            return fail("结束时间不能早于开始时间")
    except ValueError:
        return fail("时间格式不正确")
    return None


@action("getscheduletypelist")
def getscheduletypelist(db, f, files):
    return ok(typelist=[pick(t, "id", "name") for t in db.table("scheduletype")])


@action("getalertlist")
def getalertlist(db, f, files):
    return ok(alertlist=[pick(a, "id", "name") for a in db.table("alert")])


@action("getschedulelist")
def getschedulelist(db, f, files):
    day = datetime.datetime.strptime(f.get("date", ""), "%Y-%m-%d").date()
    rows = [s for s in db.where("schedule", userid=f.get("userid", "")) if occurs(s, day)]
    rows.sort(key=lambda s: parse(s["startdate"]).time())
    return ok(totalcount=len(rows), schedulelist=[reply(db, s) for s in rows])


@action("getmschedulelist")
def getmschedulelist(db, f, files):
    first = datetime.datetime.strptime(f.get("month", "") + "-01", "%Y-%m-%d").date()
    rows = db.where("schedule", userid=f.get("userid", ""))
    days = []
    day = first
    while day.month == first.month:
        if any(occurs(s, day) for s in rows):
            days.append({"day": day.day})
        day += datetime.timedelta(days=1)
    return ok(schedulelist=days)


@action("getscheduleinfo")
def getscheduleinfo(db, f, files):
    s = db.find(f.get("scheduleid", ""), "schedule")
    if s is None:
        return fail("日程不存在", 404)
    return ok(schedule=reply(db, s))


@action("addschedule")
def addschedule(db, f, files):
    if not f.get("userid") or not f.get("startdate") or not f.get("enddate"):
        return fail("请填写完整的日程")
    problem = check(db, dict(f, name=f.get("name", ""), typeid=f.get("typeid", "")), {})
    if problem:
        return problem
    row = {k: f.get(k, "") for k in ("userid", "name", "typeid", "startdate", "enddate", "parkake", "alertid")}
    # the app URL-encodes the remark here (not when editing it)
    row.update(allday=f.get("allday", "0"), privates=f.get("privates", "0"), repeat=f.get("repeat", "0"),
               remark=urllib.parse.unquote_plus(f.get("remark", "")))
    return ok("创建成功", scheduleid=db.insert("schedule", row)["id"])


def own(db, f):
    s = db.find(f.get("scheduleid", ""), "schedule")
    if s is None:
        return None, fail("日程不存在", 404)
    if s["userid"] != f.get("userid", ""):
        return None, fail("只能修改自己的日程", 403)
    return s, None


@action("editschedule")
def editschedule(db, f, files):
    s, problem = own(db, f)
    problem = problem or check(db, f, s)
    if problem:
        return problem
    for k in ("name", "typeid", "allday", "startdate", "enddate", "parkake", "repeat", "alertid", "remark"):
        if k in f:
            s[k] = f[k].strip() if k == "name" else f[k]
    return ok("编辑成功")


@action("deleteschedule")
def deleteschedule(db, f, files):
    s, problem = own(db, f)
    if problem:
        return problem
    db.delete("schedule", s["id"])
    return ok("删除成功")
