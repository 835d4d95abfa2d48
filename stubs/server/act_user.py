"""Part of the stand-in for the app's own server (see server.py): actions of the start path and sign-up (ui/user,
ui/mine/ResetPwdActivity): ads, log in, SMS codes, register a user / commerce / company, pick lists, reset password."""
import json
import random

from server import action, fail, now, ok, on_upload, pick


def session(user):
    # LoginResponseHandler / RegisterResponseHandler2 read result.status, userid, role, username
    return {"status": user["status"], "userid": user["id"], "role": user["role"], "username": user["username"]}


def contacts(f):
    # the app sends contactlist={"data":[{"title","name","phone",...}]}, or nothing
    return json.loads(f["contactlist"])["data"] if f.get("contactlist") else []


@action("getadlist")
def getadlist(db, f, files):
    ads = db.where("ad", type=f.get("type", "0"))
    return ok(adlist=[pick(a, "id", "title", "content", "imagepath", "url") for a in db.page(ads, f)])


@action("loginuser")
def loginuser(db, f, files):
    user = db.first("user", username=f.get("username", ""))
    if user is None:
        return fail("用户不存在")
    if user["password"] != f.get("password", ""):
        return fail("密码错误")
    return ok("登录成功", result=session(user))


@action("getsmscode")
def getsmscode(db, f, files):
    mobile = f.get("mobile", "")
    if not mobile:
        return fail("手机号码不能为空")
    owner = db.first("user", mobile=mobile)
    if f.get("type") == "0" and owner is not None:  # 0: sign-up; 1: any mobile (reset, a new phone)
        return fail("该手机号码已注册")
    code = "%06d" % random.randint(0, 999999)
    row = db.first("smscode", mobile=mobile) or db.insert("smscode", {"mobile": mobile})
    row.update(code=code, type=f.get("type", ""), createtime=now())
    return ok("验证码已发送", result={"smscode": code, "userid": owner["id"] if owner else ""})


def check_code(db, mobile, code):
    sent = db.first("smscode", mobile=mobile)
    return sent is not None and code != "" and sent["code"] == code


@action("registeruser")
def registeruser(db, f, files):
    username, mobile = f.get("username", ""), f.get("mobile", "")
    if not username or not f.get("password"):
        return fail("用户名和密码不能为空")
    if db.first("user", username=username):
        return fail("用户名已存在")
    if db.first("user", mobile=mobile):
        return fail("该手机号码已注册")
    if not check_code(db, mobile, f.get("smscode", "")):
        return fail("验证码不正确")
    if f.get("role") not in ("1", "2", "3"):
        return fail("用户类型不正确")
    db.delete("smscode", db.first("smscode", mobile=mobile)["id"])
    user = db.insert("user", {"username": username, "password": f["password"], "mobile": mobile,
                              "role": int(f["role"]), "status": 0, "deviceid": f.get("deviceid", ""),
                              "name": username, "headphoto": ""})
    return ok("注册成功", result=session(user))


@action("resetpass")
def resetpass(db, f, files):
    mobile = f.get("mobile", "")
    user = db.first("user", mobile=mobile)
    if user is None or (f.get("userid") and f["userid"] != user["id"]):
        return fail("该手机号码未注册")
    if not check_code(db, mobile, f.get("smscode", "")):
        return fail("验证码不正确")
    if not f.get("password"):
        return fail("密码不能为空")
    db.delete("smscode", db.first("smscode", mobile=mobile)["id"])
    user["password"] = f["password"]
    return ok("修改密码成功")


def own_row(db, table, f, values):
    """Stores the sign-up row of a user; a second sign-up of the same user updates it."""
    row = db.first(table, userid=f.get("userid", ""))
    if row is None:
        row = db.insert(table, {"userid": f["userid"], "status": 0, "license": "", "headphoto": ""})
    row.update(values)
    return row


@action("regcommerce")
def regcommerce(db, f, files):
    user = db.find(f.get("userid", ""), "user")
    if user is None:
        return fail("用户不存在")
    taken = db.first("commerce", name=f.get("name", ""))
    if taken is not None and taken["userid"] != user["id"]:
        return fail("该商会已被注册", 404)
    keys = ("name", "email", "address", "president", "presidentphone", "secretary",
            "secretaryphone", "business", "businessphone")
    row = own_row(db, "commerce", f, dict({k: f.get(k, "") for k in keys}, contactlist=contacts(f)))
    user.update(commerceid=row["id"], commerce=row["name"])
    return ok("提交成功", contid=row["id"])


@action("regcompany")
def regcompany(db, f, files):
    user = db.find(f.get("userid", ""), "user")
    if user is None:
        return fail("用户不存在")
    commerce = db.find(f["commerceid"], "commerce") if f.get("commerceid") else {}
    epost, cpost = db.find(f.get("epostid", ""), "epost"), db.find(f.get("cpostid", ""), "cpost")
    industry = db.find(f.get("industryid", ""), "industry")
    if commerce is None or epost is None or cpost is None or industry is None:
        return fail("所选商会、职务或行业不存在")
    row = own_row(db, "company", f, {
        "name": f.get("name", ""), "contact": f.get("contact", ""), "phone": f.get("mobile", ""),
        "commerceid": commerce.get("id", ""), "commerce": commerce.get("name", ""),
        "epostid": epost["id"], "companypost": epost["name"], "cpostid": cpost["id"], "commercepost": cpost["name"],
        "industryid": industry["id"], "industry": industry["name"], "nativeplace": f.get("nativeplace", ""),
        "description": f.get("description", ""), "contactlist": contacts(f)})
    user.update(companyid=row["id"], company=row["name"], commerceid=row["commerceid"],
                commerce=row["commerce"], industry=row["industry"], post=row["companypost"])
    return ok("提交成功", contid=row["id"])


@action("getcommercelist")
def getcommercelist(db, f, files):
    def names(table):
        return [pick(r, "id", "name") for r in db.table(table)]
    return ok(industrylist=names("industry"), epostlist=names("epost"), cpostlist=names("cpost"),
              commercelist=names("commerce"))


@on_upload("commerce")
@on_upload("company")
def licence(db, row, urls, type):
    # the sign-up screens upload the licence photo under the id regcommerce/regcompany returned;
    # the edit screens (ui/mine) also upload the head photo, as headImage.jpg
    row["headphoto" if type.startswith("headImage") else "license"] = urls[0]
