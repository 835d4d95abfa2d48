"""Part of the stand-in for the app's own server (see server.py): actions of the messages tab (ui/message,
com.chat.utils): communities (蚁圈) listed, searched, shown, joined, paid for and left, their members, and
the nick/avatar lookup of chat users and groups; and the communities' chat groups that the chat stand-in
(stubs/com/easemob) learns."""
from act_mine import wallet
from server import action, fail, ok, pick


def member(db, userid, cid):
    return db.first("communitymember", userid=userid, communityid=cid)


def status_of(db, userid, c):
    # the user's standing in the community: 0 not a member, 1 member, 2 waiting for review, 3 time is up
    m = member(db, userid, c["id"])
    return str(m["status"]) if m else "0"


def members(db, cid):
    return [db.find(m["userid"], "user") for m in db.where("communitymember", communityid=cid, status="1")]


def row(db, userid, c):
    # GroupModel: note the app's spelling "gorupid"
    return {"id": c["id"], "gorupid": c["groupid"], "name": c["name"], "imageurl": c["imageurl"],
            "count": str(len(members(db, c["id"]))), "description": c["description"],
            "status": status_of(db, userid, c), "amount": c["amount"]}


@action("getcommunitylist")
def getcommunitylist(db, f, files):
    uid = f.get("userid", "")
    mine = [db.find(m["communityid"], "community") for m in db.where("communitymember", userid=uid)]
    recommended = [c for c in db.where("community", recommend="1") if c not in mine]
    return ok(recommendlist=[row(db, uid, c) for c in recommended], mylist=[row(db, uid, c) for c in mine])


@action("getmorecommunitylist")
def getmorecommunitylist(db, f, files):
    uid, key = f.get("userid", ""), f.get("searchkey", "")
    found = [c for c in db.table("community") if key in c["name"]]
    return ok(morelist=[row(db, uid, c) for c in db.page(found, f)])


@action("getcommunityinfo")
def getcommunityinfo(db, f, files):
    c = db.find(f.get("communityid", ""), "community")
    if c is None:
        return ok()
    creator = db.find(c["createuserid"], "user")
    info = pick(c, "groupid", "name", "imageurl", "description", "datetime", "amount")
    info.update(count=str(len(members(db, c["id"]))), createuser=creator["name"] if creator else "",
                status=status_of(db, f.get("userid", ""), c),
                memberlist=[pick(u, "id", "headphoto") for u in members(db, c["id"])])
    return ok(community=info)


@action("addcommunity")
def addcommunity(db, f, files):
    uid, cid = f.get("userid", ""), f.get("communityid", "")
    if db.find(cid, "community") is None:
        return fail("蚁圈不存在")
    m = member(db, uid, cid)
    if f.get("type") == "0":  # leave
        if m is None:
            return fail("您不在这个蚁圈中")
        db.delete("communitymember", m["id"])
        return ok("已退出该蚁圈")
    if m is not None and m["status"] != "3":
        return fail("您已申请过这个蚁圈")
    if m is None:
        db.insert("communitymember", {"userid": uid, "communityid": cid, "status": "2"})
    else:
        m["status"] = "2"
    return ok("申请已提交,请等待审核")


@action("communitypay")
def communitypay(db, f, files):
    # pays the entry / renewal fee from the user's balance; status 0: the balance is short, 1: paid (member)
    user, c = db.find(f.get("userid", ""), "user"), db.find(f.get("communityid", ""), "community")
    if user is None or c is None:
        return fail("蚁圈不存在")
    amount, purse = float(c["amount"]), wallet(db, user["id"])
    balance = float(purse["balance"])
    if balance < amount:
        return ok("余额不足,请先充值", status="0")
    purse["balance"] = balance - amount
    m = member(db, user["id"], c["id"]) or db.insert("communitymember", {"userid": user["id"], "communityid": c["id"]})
    m["status"] = "1"
    return ok("付款成功", status="1")


@action("getcommunitymember")
def getcommunitymember(db, f, files):
    uid = f.get("userid", "")
    others = [u for u in members(db, f.get("communityid", "")) if u["id"] != uid]
    return ok(contactlist=[pick(u, "id", "name", "headphoto", "role", "industry", "company", "post", "commerce")
                           for u in others])


@action("getnickheadlist")
def getnickheadlist(db, f, files):
    key, uid = f.get("msgid", ""), f.get("userid", "")
    if f.get("type") == "1":  # a chat group: msgid is its group id
        c = db.first("community", groupid=key)
        found = [{"id": c["id"], "headphoto": c["imageurl"], "nickname": c["name"], "type": 1,
                  "status": status_of(db, uid, c), "amount": c["amount"]}] if c else []
    else:  # a chat user: msgid is the user id
        u = db.find(key, "user")
        found = [{"id": u["id"], "headphoto": u["headphoto"], "nickname": u["name"], "type": 0,
                  "status": str(u["status"]), "amount": ""}] if u else []
    return ok(userlist=found)


@action("getchatgroups")
def getchatgroups(db, f, files):
    # for the chat stand-in: a chat user's ("yd" + user id) groups, one per community that the user is a
    # member of, with the members' chat names; a community whose description says that its group was
    # dissolved (解散) has none
    name = f.get("username", "")
    uid = name[2:] if name.startswith("yd") else ""
    mine = [db.find(m["communityid"], "community") for m in db.where("communitymember", userid=uid, status="1")]
    return ok(grouplist=[{"groupid": c["groupid"], "groupname": c["name"],
                          "members": ["yd" + u["id"] for u in members(db, c["id"])]}
                         for c in mine if "解散" not in c["description"]])
