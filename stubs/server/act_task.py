"""Part of the stand-in for the app's own server (see server.py): the office's tasks (ui/mine task screens).

A company user publishes a task to a commerce (status 0); the commerce rejects it (6) or assigns it to a
company (4, waiting for that company); the company may quit it (5, back to the commerce to assign again);
the publisher finishes it (3), extends its date, edits it or withdraws it. A task whose date has passed
while still open shows as expired (2). Names and reasons are stored as text; the description stays as
the app sends it (URL-encoded), since the app decodes it when it shows it.
"""
import datetime
import urllib.parse

from server import action, fail, ok, pick

OPEN = ("0", "1", "4", "5")     # statuses that expire when the date has passed
TO_HANDLE = ("0", "5")          # what the commerce still has to act on


def status(row):
    today = datetime.date.today().strftime("%Y.%m.%d")
    return "2" if row["status"] in OPEN and row["date"] < today else row["status"]


def reply(row, commerce_view=False):
    # the commerce's own lists leave out its name, so each row shows the company instead (TaskAdapter)
    keys = ("id", "name", "company", "industry", "createtime", "description", "reason")
    task = dict(pick(row, *keys), datetime=row["date"], status=status(row))
    if not commerce_view:
        task["commerce"] = row["commerce"]
    return task


def text(f, key):
    # the app URL-encodes names and reasons itself (URLEncoder, utf-8) before posting them
    return urllib.parse.unquote_plus(f.get(key, ""))


def owned(db, table, f):
    """The commerce or company row that the posting user owns, or None."""
    return db.first(table, userid=f.get("userid", "")) if f.get("userid") else None


@action("gettasklist")
def gettasklist(db, f, files):
    tasks = list(reversed(db.table("task")))
    commerce, company = owned(db, "commerce", f), owned(db, "company", f)
    kind = f.get("type", "0")
    if kind == "0":      # published by me
        rows = [t for t in tasks if t["userid"] == f.get("userid")]
    elif commerce is not None:   # 1: to handle, 2: handled, of the tasks sent to my commerce
        rows = [t for t in tasks if t["commerceid"] == commerce["id"] and (status(t) in TO_HANDLE) == (kind == "1")]
    elif company is not None and kind == "1":    # received by my company
        rows = [t for t in tasks if t["companyid"] == company["id"]]
    else:
        rows = []
    page = db.page(rows, f)
    return ok(tasklist=[reply(t, commerce is not None and kind != "0") for t in page], totalcount=len(rows))


@action("gettaskinfo")
def gettaskinfo(db, f, files):
    row = db.find(f.get("taskid", ""), "task")
    if row is None:
        return fail("任务不存在", 404)
    return ok(task=reply(row))


@action("addtask")
def addtask(db, f, files):
    commerce, industry = db.find(f.get("commerceid", ""), "commerce"), db.find(f.get("industryid", ""), "industry")
    if db.find(f.get("userid", ""), "user") is None:
        return fail("用户不存在")
    if commerce is None or industry is None:
        return fail("所选商会或行业不存在")
    row = db.insert("task", {"userid": f["userid"], "name": text(f, "name"), "description": f.get("description", ""),
                             "commerceid": commerce["id"], "commerce": commerce["name"], "industryid": industry["id"],
                             "industry": industry["name"], "date": f.get("date", ""), "companyid": "", "company": "",
                             "status": "0", "reason": ""})
    return ok("发布成功", taskid=row["id"])


def my_task(db, f):
    row = db.find(f.get("taskid", ""), "task")
    return row if row is not None and row["userid"] == f.get("userid") else None


@action("edittask")
def edittask(db, f, files):
    row = my_task(db, f)
    if row is None:
        return fail("任务不存在")
    commerce = db.find(f["commerceid"], "commerce") if f.get("commerceid") else None
    industry = db.find(f["industryid"], "industry") if f.get("industryid") else None
    if (f.get("commerceid") and commerce is None) or (f.get("industryid") and industry is None):
        return fail("所选商会或行业不存在")
    if "name" in f:
        row["name"] = text(f, "name")
    for key in ("description", "date"):
        if f.get(key):
            row[key] = f[key]
    if commerce:
        row.update(commerceid=commerce["id"], commerce=commerce["name"])
    if industry:
        row.update(industryid=industry["id"], industry=industry["name"])
    if row["status"] == "6":    # a rejected task goes to the commerce again
        row.update(status="0", reason="")
    return ok("修改成功")


@action("assigntask")
def assigntask(db, f, files):
    row, commerce = db.find(f.get("taskid", ""), "task"), owned(db, "commerce", f)
    company = db.find(f.get("companyid", ""), "company")
    if row is None or commerce is None or row["commerceid"] != commerce["id"]:
        return fail("任务不存在")
    if row["status"] not in TO_HANDLE or company is None:
        return fail("该任务不能指派")
    row.update(companyid=company["id"], company=company["name"], status="4", reason="")
    return ok("指派成功")


@action("confirmtask")
def confirmtask(db, f, files):
    # type 0: the publisher finishes the task; type 1: extends its date by a week from today or its date
    row = my_task(db, f)
    if row is None:
        return fail("任务不存在")
    if f.get("type") == "1":
        start = max(datetime.datetime.strptime(row["date"], "%Y.%m.%d").date(), datetime.date.today())
        row["date"] = (start + datetime.timedelta(days=7)).strftime("%Y.%m.%d")
        return ok("延长成功")
    if row["status"] in ("3", "6"):
        return fail("该任务不能完成")
    row["status"] = "3"
    return ok("任务已完成")


@action("exittask")
def exittask(db, f, files):
    # type 0: the publisher withdraws it; 1 / 2 (with a reason): the assigned company quits it,
    # or the commerce rejects it
    row = db.find(f.get("taskid", ""), "task")
    if row is None:
        return fail("任务不存在")
    commerce, company = owned(db, "commerce", f), owned(db, "company", f)
    if f.get("type") == "0":
        if row["userid"] != f.get("userid"):
            return fail("只能取消自己发布的任务")
        db.delete("task", row["id"])
    elif company is not None and row["companyid"] == company["id"]:
        row.update(companyid="", company="", status="5", reason=text(f, "reason"))
    elif commerce is not None and row["commerceid"] == commerce["id"] and row["status"] in TO_HANDLE:
        row.update(status="6", reason=text(f, "reason"))
    else:
        return fail("无权操作该任务")
    return ok("操作成功")
