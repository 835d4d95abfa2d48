"""Part of the stand-in for the app's own server (see server.py): actions of the trend tab (ui/trend):
the trend feed, publishing (photos through the core's upload), detail, reviews, shares, relays,
contacts for @mentions, the commerce / company / person profiles and following.

Tables: dynamic (userid, content, indexs, opportunity, type "0" own / "1" relay, images [urls];
a relay also keeps repeattext (the relayer's words) and the relayed trend's content, rindexs,
rname, rpost, ruser), review and share (contentid, type, userid, content; type "0" = a trend),
follow (userid, type "0" commerce / "1" company, contentid)."""
from server import action, fail, ok, on_upload, pick


def when(row):
    return row.get("createtime") or row.get("datetime", "")


def newest(rows):
    return sorted(rows, key=lambda r: (when(r), int(r["id"])), reverse=True)


def trend(db, row):
    """One Trend as the feed and the detail read it, with its author's fields."""
    user = db.find(row["userid"], "user") or {}
    item = pick(row, "id", "userid", "content", "indexs", "type", "opportunity",
                "repeattext", "rindexs", "rname", "rpost", "ruser")
    item.update(pick(user, "name", "headphoto", "post", "company", "industry", "role"))
    item.update(dynamicid=row["id"], datetime=when(row), shareurl="",
                images=[{"imageurl": u} for u in row.get("images", [])])
    return item


def latest(db, userid):
    """The profile block: the owner's newest trend and how many there are; None without any."""
    rows = newest(db.where("dynamic", userid=userid))
    if not rows:
        return None
    images = rows[0].get("images", [])
    return {"id": rows[0]["id"], "content": rows[0]["content"], "image": images[0] if images else "",
            "count": str(len(rows)), "datetime": when(rows[0])}


def comment(db, row):
    user = db.find(row["userid"], "user") or {}
    item = pick(row, "id", "userid", "content")
    item.update(pick(user, "role", "headphoto", "industry", "commerce", "post"))
    item.update(username=user.get("name", ""), datetime=when(row))
    return item


def followed(db, userid, type, contentid):
    return 1 if db.first("follow", userid=userid, type=type, contentid=contentid) else 0


@action("getdynamiclist")
def getdynamiclist(db, f, files):
    rows = db.where("dynamic", userid=f["userid"]) if f.get("userid") else db.table("dynamic")
    return ok(dynamiclist=[trend(db, r) for r in db.page(newest(rows), f)])


@action("adddynamic")
def adddynamic(db, f, files):
    if db.find(f.get("userid", ""), "user") is None:
        return fail("用户不存在")
    if not f.get("content", "").strip():
        return fail("输入的内容不能为空")
    row = db.insert("dynamic", {"userid": f["userid"], "content": f["content"], "indexs": f.get("indexs", ""),
                                "opportunity": f.get("opportunity", "0"), "type": "0", "images": []})
    return ok("发布成功", dynamic={"id": row["id"]})


@on_upload("dynamic")
def trend_images(db, row, urls, type):
    row.setdefault("images", []).extend(urls)


@action("getdynamicinfo")
def getdynamicinfo(db, f, files):
    row = db.find(f.get("dynamicid", ""), "dynamic")
    if row is None:
        return fail("动态不存在", 404)
    item = trend(db, row)
    item.update(sharecount=len(db.where("share", type="0", contentid=row["id"])),
                reviewcount=len(db.where("review", type="0", contentid=row["id"])))
    return ok(dynamic=item)


@action("deletedynamic")
def deletedynamic(db, f, files):
    row = db.find(f.get("dynamicid", ""), "dynamic")
    if row is None or row["userid"] != f.get("userid"):
        return fail("只能删除自己的动态")
    db.delete("dynamic", row["id"])
    return ok("删除成功")


@action("repeatdynamic")
def repeatdynamic(db, f, files):
    """A relay is a new trend of the relayer that carries the relayed one; it also counts as a share,
    and with review "1" the words are also a review of the relayed trend."""
    user, orig = db.find(f.get("userid", ""), "user"), db.find(f.get("dynamicid", ""), "dynamic")
    if user is None or orig is None:
        return fail("动态不存在")
    author = db.find(orig["userid"], "user") or {}
    db.insert("dynamic", {"userid": user["id"], "type": "1", "repeattext": f.get("content", ""),
                          "indexs": f.get("indexs", ""), "opportunity": "0", "content": orig["content"],
                          "rindexs": orig.get("indexs", ""), "rname": author.get("name", ""),
                          "rpost": author.get("post", ""), "ruser": orig["userid"],
                          "images": list(orig.get("images", []))})
    db.insert("share", {"contentid": orig["id"], "type": "0", "userid": user["id"], "content": f.get("content", "")})
    if f.get("review") == "1":
        db.insert("review", {"contentid": orig["id"], "type": "0", "userid": user["id"], "content": f.get("content", "")})
    return ok("转发成功")


@action("getreviewlist")
def getreviewlist(db, f, files):
    rows = newest(db.where("review", type=f.get("type", "0"), contentid=f.get("contentid", "")))
    return ok(reviewlist=[comment(db, r) for r in db.page(rows, f)])


@action("getsharelist")
def getsharelist(db, f, files):
    rows = newest(db.where("share", type=f.get("type", "0"), contentid=f.get("contentid", "")))
    return ok(sharelist=[comment(db, r) for r in db.page(rows, f)])


@action("addreview")
def addreview(db, f, files):
    if db.find(f.get("userid", ""), "user") is None:
        return fail("请先登录")
    if not f.get("content", "").strip():
        return fail("输入的内容不能为空")
    row = db.insert("review", {"contentid": f.get("contentid", ""), "type": f.get("type", "0"),
                               "userid": f["userid"], "content": f["content"]})
    return ok("评论成功", review=comment(db, row))


@action("deletereview")
def deletereview(db, f, files):
    row = db.find(f.get("reviewid", ""), "review")
    if row is None or row["userid"] != f.get("userid"):
        return fail("只能删除自己的评论")
    db.delete("review", row["id"])
    return ok("删除成功")


@action("addshare")
def addshare(db, f, files):
    if db.find(f.get("userid", ""), "user") is None:
        return fail("请先登录")
    db.insert("share", {"contentid": f.get("contentid", ""), "type": f.get("type", "0"),
                        "userid": f["userid"], "content": ""})
    return ok("分享成功")


@action("getcontactlist")
def getcontactlist(db, f, files):
    """The other members, those whose name holds searchkey when one is given."""
    key = f.get("searchkey", "")
    rows = [u for u in db.table("user") if u["id"] != f.get("userid") and key in u.get("name", "")]
    keys = ("id", "name", "role", "headphoto", "industry", "company", "commerce", "post")
    return ok(totalcount=len(rows), contactlist=[pick(u, *keys) for u in db.page(rows, f)])


@action("getcommerceinfo")
def getcommerceinfo(db, f, files):
    row = db.find(f.get("commerceid", ""), "commerce")
    if row is None:
        return fail("商会不存在", 404)
    members = db.where("company", commerceid=row["id"])
    item = pick(row, "id", "userid", "name", "headphoto", "email", "address", "president", "presidentphone",
                "secretary", "secretaryphone", "business", "businessphone", "license", "contactlist")
    item.update(company=row.get("company") or (members[0]["name"] if members else ""), companycount=len(members),
                dynamic=latest(db, row["userid"]), status=followed(db, f.get("myuser"), "0", row["id"]))
    return ok(commerce=item)


@action("getcompanyinfo")
def getcompanyinfo(db, f, files):
    row = db.find(f.get("companyid", ""), "company")
    if row is None:
        return fail("企业不存在", 404)
    item = pick(row, "id", "userid", "name", "headphoto", "contact", "phone", "commerce", "companypost",
                "commercepost", "nativeplace", "industry", "description", "license", "contactlist")
    item.update(dynamic=latest(db, row["userid"]), status=followed(db, f.get("myuser"), "1", row["id"]))
    return ok(company=item)


@action("getuserinfo")
def getuserinfo(db, f, files):
    user = db.find(f.get("userid", ""), "user")
    if user is None:
        return fail("用户不存在", 404)
    item = pick(user, "id", "name", "sex", "phone", "introduction", "nativeplace", "industry", "area",
                "post", "company", "headphoto")
    item.update(dynamic=latest(db, user["id"]))
    return ok(user=item)


@action("getmyinfo")
def getmyinfo(db, f, files):
    user = db.find(f.get("userid", ""), "user")
    if user is None:
        return fail("用户不存在", 404)
    return ok(user=pick(user, "id", "name", "headphoto", "post", "company", "industry", "commerce",
                        "commerceid", "companyid", "role", "status", "sex", "phone", "introduction",
                        "nativeplace", "area"))


@action("addfollow")
def addfollow(db, f, files):
    target = db.find(f.get("contentid", ""), "commerce" if f.get("type") == "0" else "company")
    if db.find(f.get("userid", ""), "user") is None or target is None:
        return fail("关注的对象不存在")
    if followed(db, f["userid"], f["type"], target["id"]):
        return fail("已经关注过了")
    db.insert("follow", {"userid": f["userid"], "type": f["type"], "contentid": target["id"]})
    return ok("关注成功")


@action("deletefollow")
def deletefollow(db, f, files):
    if db.delete("follow", f.get("followid", "")) is None:
        return fail("没有这条关注")
    return ok("取消关注成功")
