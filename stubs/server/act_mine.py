"""Server actions of the mine tab (ui/mine, wxapi): my profile's edits, follows and fans, my
campaigns, wallet and recharge, account and phone number, feedback, about us, WeChat binding and the
companies of a commerce. getmyinfo, deletefollow and getdynamiclist (by user) are the trend area's."""
import time
import urllib.parse

from act_user import check_code, contacts
from server import action, fail, now, ok, on_upload, pick

COMPANY_KEYS = ("id", "userid", "name", "headphoto", "contact", "phone", "commerce", "companypost",
                "commercepost", "nativeplace", "industry", "description", "license", "status",
                "contactlist")


def me(db, f):
    return db.find(f.get("userid", ""), "user")


def decoded(f, key):
    # the app URL-encodes these fields itself (URLEncoder, utf-8) before posting them
    return urllib.parse.unquote_plus(f[key])


def named(db, table, rid):
    """The {id,name} row of a pick list, or None when the id is unknown."""
    return db.find(rid, table) if rid else None


@action("edituser")
def edituser(db, f, files):
    user = me(db, f)
    if user is None:
        return fail("用户不存在")
    industry, post = named(db, "industry", f.get("industryid")), named(db, "epost", f.get("epostid"))
    if (f.get("industryid") and industry is None) or (f.get("epostid") and post is None):
        return fail("所选行业或职务不存在")
    for key in ("name", "nativeplace", "company", "area", "introduction"):
        if key in f:
            user[key] = decoded(f, key)
    if "phone" in f:
        user["phone"] = f["phone"]
    if industry:
        user["industry"] = industry["name"]
    if post:
        user["post"] = post["name"]
    return ok("修改成功")


@action("editcompany")
def editcompany(db, f, files):
    row = db.first("company", userid=f.get("userid", ""))
    if row is None:
        return fail("没有认证企业")
    commerce = named(db, "commerce", f.get("commerceid"))
    epost, cpost = named(db, "epost", f.get("epostid")), named(db, "cpost", f.get("cpostid"))
    industry = named(db, "industry", f.get("industryid"))
    for key, found in (("commerceid", commerce), ("epostid", epost), ("cpostid", cpost), ("industryid", industry)):
        if f.get(key) and found is None:
            return fail("所选商会、职务或行业不存在")
    for key in ("name", "contact", "nativeplace", "description"):
        if key in f:
            row[key] = f[key]
    if "mobile" in f:
        row["phone"] = f["mobile"]
    if commerce:
        row.update(commerceid=commerce["id"], commerce=commerce["name"])
    if epost:
        row.update(epostid=epost["id"], companypost=epost["name"])
    if cpost:
        row.update(cpostid=cpost["id"], commercepost=cpost["name"])
    if industry:
        row.update(industryid=industry["id"], industry=industry["name"])
    if "contactlist" in f:
        row["contactlist"] = contacts(f)
    user = me(db, f)
    if user is not None:
        user.update(company=row["name"], commerceid=row["commerceid"], commerce=row["commerce"],
                    industry=row["industry"], post=row["companypost"])
    return ok("编辑成功")


@action("editcommerce")
def editcommerce(db, f, files):
    row = db.first("commerce", userid=f.get("userid", ""))
    if row is None:
        return fail("没有认证商会")
    for key in ("name", "address", "president", "secretary", "business"):
        if key in f:
            row[key] = decoded(f, key)
    for key in ("email", "presidentphone", "secretaryphone", "businessphone"):
        if key in f:
            row[key] = f[key]
    if "contactlist" in f:
        row["contactlist"] = contacts(f)
    user = me(db, f)
    if user is not None:
        user["commerce"] = row["name"]
    for company in db.where("company", commerceid=row["id"]):
        company["commerce"] = row["name"]
    return ok("编辑成功")


@on_upload("user")
def avatar(db, row, urls, type):
    # DataEditActivity uploads the cropped avatar under the user's id
    row["headphoto"] = urls[0]


def target_of(db, follow):
    """The commerce or company (addfollow's contentid) that a follow row points at."""
    return db.find(follow.get("contentid", ""))


@action("getmyfollow")
def getmyfollow(db, f, files):
    uid = f.get("userid", "")
    if me(db, f) is None:
        return fail("用户不存在")
    items = []
    for follow in reversed(db.table("follow")):
        target = target_of(db, follow)
        if target is None:
            continue
        if f.get("type") == "1":  # fans: who follows my commerce / company
            if str(target.get("userid")) != uid:
                continue
            shown = db.find(follow["userid"], "user") or {}
            owner = shown.get("id", "")
        else:  # 0: what I follow
            if str(follow.get("userid")) != uid:
                continue
            shown, owner = target, target.get("userid", "")
        items.append({"id": follow["id"], "userid": owner, "name": shown.get("name", ""),
                      "headphoto": shown.get("headphoto", ""), "industry": shown.get("industry", ""),
                      "type": follow.get("type", "")})
    return ok(followlist=db.page(items, f))


@action("getmyactivitylist")
def getmyactivitylist(db, f, files):
    if me(db, f) is None:
        return fail("用户不存在")
    mine = [db.find(e.get("activityid", ""), "activity") for e in db.where("enroll", userid=f["userid"])]
    rows = [a for a in mine if a is not None]
    items = [dict(pick(a, "id", "title", "imageurl", "datetime", "address"),
                  enroll=str(len(db.where("enroll", activityid=a["id"])))) for a in rows]
    return ok(activitylist=db.page(items, f), totalcount=len(items))


def wallet(db, uid):
    return db.first("wallet", userid=uid) or db.insert("wallet", {"userid": uid, "balance": 0})


@action("getmybalance")
def getmybalance(db, f, files):
    if me(db, f) is None:
        return fail("用户不存在")
    return ok(balance=float(wallet(db, f["userid"])["balance"]))


@action("getfinancelist")
def getfinancelist(db, f, files):
    # type 0 and 1 are the wallet's two tabs; the app sends no pagecount and pages by 20
    rows = sorted(db.where("bill", userid=f.get("userid", ""), type=f.get("type", "0")),
                  key=lambda b: b.get("datetime", ""), reverse=True)
    items = [pick(b, "id", "amount", "orderno", "datetime", "source") for b in db.page(rows, f, 20)]
    return ok(billlist=items, totalcount=len(rows))


@action("balancerecharge")
def balancerecharge(db, f, files):
    if me(db, f) is None:
        return fail("用户不存在")
    try:
        amount = float(f.get("amount", ""))
    except ValueError:
        amount = 0
    if amount <= 0 or f.get("type") not in ("0", "1"):
        return fail("充值金额或支付方式不正确")
    # an unpaid order: the balance changes only when a payment for it is confirmed
    order = db.insert("rechargeorder", {"userid": f["userid"], "type": f["type"], "amount": "%.2f" % amount,
                                        "orderno": time.strftime("%Y%m%d%H%M%S") + db.new_id(), "paid": 0})
    if f["type"] == "0":  # WeChat pay: the fields BasePayFragment.sendPayRequest puts in its PayReq
        result = {"appid": "YOUR_WECHAT_APP_ID", "partnerid": "", "prepayid": order["orderno"],
                  "timestamp": str(int(time.time())), "package": "Sign=WXPay", "noncestr": order["id"],
                  "sign": "unsigned"}
    else:  # Alipay: the order string PayTask.pay takes
        result = {"sign": 'out_trade_no="%s"&subject="余额充值"&total_fee="%s"' % (order["orderno"], order["amount"])}
    return ok(result=result)


@action("getaccountinfo")
def getaccountinfo(db, f, files):
    user = me(db, f)
    if user is None:
        return fail("用户不存在")
    return ok(mobile=user.get("mobile", ""), account=user.get("username", ""))


@action("updatemobile")
def updatemobile(db, f, files):
    user, mobile = me(db, f), f.get("mobile", "")
    if user is None:
        return fail("用户不存在")
    if user["password"] != f.get("password", ""):
        return fail("密码错误")
    owner = db.first("user", mobile=mobile)
    if owner is not None and owner is not user:
        return fail("该手机号码已注册")
    if not check_code(db, mobile, f.get("smscode", "")):
        return fail("验证码不正确")
    db.delete("smscode", db.first("smscode", mobile=mobile)["id"])
    user["mobile"] = mobile
    return ok("更换手机号码成功")


@action("addfeedback")
def addfeedback(db, f, files):
    if not f.get("content", "").strip():
        return fail("反馈内容不能为空")
    db.insert("feedback", {"userid": f.get("userid", ""), "content": f["content"]})
    return ok("提交成功")


@action("getabout")
def getabout(db, f, files):
    about = db.table("about")
    if not about:
        return fail("没有数据")
    return ok(about=pick(about[0], "weibo", "weixin", "email", "service", "imagepath"))


@action("bindweixin")
def bindweixin(db, f, files):
    user, openid = me(db, f), f.get("openid", "")
    if user is None or not openid:
        return fail("用户或微信号不存在")
    other = db.first("user", openid=openid)
    if other is not None and other is not user:
        return ok("该微信号已经绑定过其他账号", status=0)
    user.update(openid=openid, wxnickname=f.get("nickname", ""))
    return ok("绑定成功", status=1)


@action("getcompanylist")
def getcompanylist(db, f, files):
    # CompanyListActivity: the companies of one commerce; SelectCompanyActivity: of one industry
    rows = [c for c in db.table("company")
            if all(not f.get(k) or str(c.get(k)) == f[k] for k in ("commerceid", "industryid"))]
    return ok(companylist=[pick(c, *COMPANY_KEYS) for c in db.page(rows, f)])
