#!/usr/bin/env python3
"""Stand-in for the school's campus platform, which can't be had here.

It answers the three endpoints the timetable service reads when a plan is created
(GetSchoolTeacher, GetSchoolClass, GetSchoolSubject under /api/EasyN/), each filtered by
the SchoolId query parameter, from the data file campus-data.json beside it.

Start: python3 stubs/campus_platform.py [port]   (default 8091, the service's campus.url)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "campus-data.json")

# endpoint -> list in the data file
ENDPOINTS = {
    "/api/EasyN/GetSchoolTeacher": "teachers",
    "/api/EasyN/GetSchoolClass": "classes",
    "/api/EasyN/GetSchoolSubject": "subjects",
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        kind = ENDPOINTS.get(url.path)
        school_id = parse_qs(url.query).get("SchoolId", [""])[0]
        if kind is None or not school_id.isdigit():
            self.send_error(404)
            return
        with open(DATA_FILE, encoding="utf-8") as f:
            rows = json.load(f)[kind]
        body = json.dumps({"data": [r for r in rows if r["school_id"] == int(school_id)]},
                          ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8091
    print("campus platform stand-in on 127.0.0.1:%d" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
