#!/usr/bin/env python3
"""Stands in for the app's own server (the one com.jalvotia.net.ApiClient posts to).

Real HTTP on 127.0.0.1 only. POST / with form fields (or multipart for uploads) carrying an
`acttype`; the action registered under that name does its work on an in-memory store loaded
from seed/*.json and the reply is JSON. GET /files/<name> serves shipped and uploaded files.
Actions live in act_*.py beside this file (see README-actions.txt).

    python3 stubs/server/server.py [port]        (default 8765)
"""
import glob
import importlib
import json
import mimetypes
import os
import re
import shutil
import signal
import sys
import tempfile
import threading
import time
import traceback
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
SHIPPED = os.path.join(HERE, "files")
ACTIONS = {}       # acttype -> fn(db, f, files)
UPLOAD_HOOKS = {}  # table -> fn(db, row, urls, type)
LOCK = threading.Lock()
_request = threading.local()


def action(name):
    """Registers fn(db, f, files) as the handler of acttype `name`."""
    def register(fn):
        ACTIONS[name] = fn
        return fn
    return register


def on_upload(table):
    """Registers fn(db, row, urls, type): records uploaded URLs on a row of `table`."""
    def register(fn):
        UPLOAD_HOOKS[table] = fn
        return fn
    return register


def ok(message="成功", **keys):
    reply = {"code": 200, "message": message}
    reply.update(keys)
    return reply


def fail(message, code=400):
    return {"code": code, "message": message}


def pick(row, *keys):
    """A reply object with exactly `keys` taken from a stored row ("" when absent)."""
    return {k: row.get(k, "") for k in keys}


def now(fmt="%Y-%m-%d %H:%M:%S"):
    return time.strftime(fmt)


def url(path):
    """Absolute URL of a stored "/files/<name>" path, for the host the current request used."""
    return _request.base + path if path.startswith("/files/") else path


def expand(value):
    """Copy of a reply in which every "/files/..." string becomes an absolute URL."""
    if isinstance(value, dict):
        return {k: expand(v) for k, v in value.items()}
    if isinstance(value, list):
        return [expand(v) for v in value]
    if isinstance(value, str):
        return url(value)
    return value


class Store:
    def __init__(self):
        self.tables = {}
        self.last_id = 0
        self.upload_dir = tempfile.mkdtemp(prefix="jalvotia-files-")

    def load(self, folder):
        seen = {}
        for path in sorted(glob.glob(os.path.join(folder, "*.json"))):
            with open(path, encoding="utf-8") as fp:
                for name, rows in json.load(fp).items():
                    self.table(name).extend(rows)
                    for row in rows:
                        rid = str(row.get("id", ""))
                        if rid in seen and seen[rid] != name:
                            print("seed: id %s is in both %s and %s" % (rid, seen[rid], name), file=sys.stderr)
                        seen[rid] = name
                        if rid.isdigit():
                            self.last_id = max(self.last_id, int(rid))

    def table(self, name):
        return self.tables.setdefault(name, [])

    def new_id(self):
        self.last_id += 1
        return str(self.last_id)

    def insert(self, table, row):
        row = dict(row)
        row.setdefault("id", self.new_id())
        row.setdefault("createtime", now())
        self.table(table).append(row)
        return row

    def where(self, table, **equal):
        return [r for r in self.table(table)
                if all(str(r.get(k)) == str(v) for k, v in equal.items())]

    def first(self, table, **equal):
        rows = self.where(table, **equal)
        return rows[0] if rows else None

    def find(self, rid, table=None):
        """The row with this id in `table`, or in any table; None if there is none."""
        return self.locate(rid, table)[1]

    def locate(self, rid, table=None):
        """(table name, row) for an id; (None, None) if there is none."""
        names = [table] if table else list(self.tables)
        for name in names:
            for row in self.table(name):
                if str(row.get("id")) == str(rid):
                    return name, row
        return None, None

    def delete(self, table, rid):
        row = self.find(rid, table)
        if row is not None:
            self.table(table).remove(row)
        return row

    def page(self, rows, f, size=None):
        """Slice of rows for the app's paging fields startpage (1-based) and pagecount."""
        count = int(f.get("pagecount") or size or len(rows) or 1)
        start = max(int(f.get("startpage") or 1), 1)
        return rows[(start - 1) * count:start * count]

    def save_file(self, filename, data):
        """Keeps an uploaded file; returns its stored path "/files/<name>"."""
        ext = os.path.splitext(filename or "")[1] or ".jpg"
        name = "up%s%s" % (self.new_id(), ext)
        with open(os.path.join(self.upload_dir, name), "wb") as fp:
            fp.write(data)
        return "/files/" + name


@action("upload")
def upload(db, f, files):
    table, row = db.locate(f.get("id", ""))
    if row is None:
        return fail("没有编号为%s的记录" % f.get("id", ""), 404)
    urls = [db.save_file(name, data) for name, data in files]
    if urls:
        hook = UPLOAD_HOOKS.get(table)
        if hook:
            hook(db, row, urls, f.get("type", ""))
        else:
            row.setdefault("files", []).extend(urls)
    return ok("上传成功", urls=urls)


def parse_multipart(body, content_type):
    boundary = re.search(r'boundary="?([^";]+)"?', content_type).group(1).encode()
    fields, files = {}, []
    for part in body.split(b"--" + boundary)[1:]:
        if part.startswith(b"--"):
            break
        head, _, data = part.partition(b"\r\n\r\n")
        data = data[:-2] if data.endswith(b"\r\n") else data
        head = head.decode("utf-8", "replace")
        name = re.search(r'\bname="([^"]*)"', head)
        filename = re.search(r'\bfilename="([^"]*)"', head)
        if filename:
            files.append((filename.group(1), data))
        elif name:
            fields[name.group(1)] = data.decode("utf-8")
    return fields, files


class Handler(BaseHTTPRequestHandler):
    db = None

    def reply(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def reply_json(self, obj, status=200):
        text = json.dumps(expand(obj), ensure_ascii=False)
        self.reply(status, text.encode("utf-8"), "application/json; charset=utf-8")

    def setup_base(self):
        _request.base = "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port)

    def do_GET(self):
        self.setup_base()
        path = urllib.parse.unquote(urllib.parse.urlsplit(self.path).path)
        if path == "/":
            return self.reply_json(ok(actions=sorted(ACTIONS)))
        if path.startswith("/files/"):
            name = os.path.basename(path)
            for folder in (self.db.upload_dir, SHIPPED):
                full = os.path.join(folder, name)
                if name and os.path.isfile(full):
                    with open(full, "rb") as fp:
                        data = fp.read()
                    return self.reply(200, data, mimetypes.guess_type(name)[0] or "application/octet-stream")
        self.reply_json(fail("not found: " + path, 404), 404)

    def do_POST(self):
        self.setup_base()
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        content_type = self.headers.get("Content-Type", "")
        if content_type.startswith("multipart/form-data"):
            f, files = parse_multipart(body, content_type)
        else:
            f = {k: v[0] for k, v in urllib.parse.parse_qs(body.decode("utf-8"), keep_blank_values=True).items()}
            files = []
        fn = ACTIONS.get(f.get("acttype", ""))
        if fn is None:
            return self.reply_json(fail("unknown acttype %s" % f.get("acttype", ""), 404))
        try:
            with LOCK:
                result = fn(self.db, f, files)
        except Exception as e:
            traceback.print_exc()
            return self.reply_json(fail("%s: %s" % (type(e).__name__, e), 500), 500)
        self.reply_json(result)


def load_actions():
    sys.modules.setdefault("server", sys.modules[__name__])  # act_*.py import this module as "server"
    sys.path.insert(0, HERE)
    for path in sorted(glob.glob(os.path.join(HERE, "act_*.py"))):
        importlib.import_module(os.path.splitext(os.path.basename(path))[0])


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    load_actions()
    Handler.db = Store()
    Handler.db.load(os.path.join(HERE, "seed"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("server on http://127.0.0.1:%d/ (%d actions)" % (port, len(ACTIONS)), flush=True)
    signal.signal(signal.SIGTERM, lambda *args: sys.exit(0))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        shutil.rmtree(Handler.db.upload_dir, ignore_errors=True)


if __name__ == "__main__":
    main()
