#!/usr/bin/env python3
"""Stand-in for the Equifax credit bureau, for trying the service where Equifax can't be reached.

It plays the three Equifax servers that the service calls: the JSON inquiry API (hard pull, soft
pull, combined credit report), the SOAP inquiry service (the v2 soft pull) and the CB check service.
A POST on any path is answered by the body's form: JSON gets a JSON report, a SOAP envelope gets a
SOAP report. The consumers and the member accounts that may ask are in consumers.json beside it.

Usage: python3 stubs/equifax_stub.py [port]   (port 8099 by default, on localhost)
"""
import json
import sys
import uuid
import xml.etree.ElementTree as ET
from datetime import date
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from xml.sax.saxutils import escape

DATA = json.loads((Path(__file__).parent / "consumers.json").read_text())
SCHEMA_NS = "http://services.equifax.com/eport/ws/schemas/1.0"
NAME_KEYS = {"firstname", "lastname", "fullname", "clientname"}
DOB_KEYS = {"dob", "dateofbirth"}


def leaves(node, key=None):
    """Every (key, text) pair of a parsed JSON value or XML element, keys in lower case."""
    if isinstance(node, ET.Element):
        name = node.tag.split("}")[-1].lower()
        if len(node) == 0:
            yield name, (node.text or "").strip()
        for child in node:
            yield from leaves(child)
    elif isinstance(node, dict):
        for k, v in node.items():
            yield from leaves(v, k.lower())
    elif isinstance(node, list):
        for v in node:
            yield from leaves(v, key)
    elif node is not None:
        yield key, str(node).strip()


def first(pairs, keys):
    return next((v for k, v in pairs if k in keys and v), None)


def find_consumer(pairs):
    values = {v.upper() for _, v in pairs if v}
    for consumer in DATA["consumers"]:
        if values & {i.upper() for i in consumer["IDs"].values()} or consumer["MobilePhone"] in values:
            return consumer
    words = {w.lower() for k, v in pairs if k in NAME_KEYS for w in v.split()}
    dob = first(pairs, DOB_KEYS)
    for consumer in DATA["consumers"]:
        if {consumer["FirstName"].lower(), consumer["LastName"].lower()} <= words and consumer["DOB"] == dob:
            return consumer
    return None


def report(pairs):
    header = {"ReportOrderNO": uuid.uuid4().hex[:10].upper(), "Date": date.today().isoformat()}
    for key in ("CustRefField", "LoanProposalID"):
        value = first(pairs, {key.lower()})
        if value:
            header[key] = value
    consumer = find_consumer(pairs)
    if consumer is None:
        header["HitCode"] = "NO_HIT"
        return {"InquiryResponseHeader": header, "Message": "No consumer matches the inquiry"}
    header["HitCode"] = "HIT"
    accounts = consumer["Accounts"]
    return {
        "InquiryResponseHeader": header,
        "ConsumerReport": {
            "Name": {"FirstName": consumer["FirstName"], "LastName": consumer["LastName"]},
            "DOB": consumer["DOB"],
            "IDs": consumer["IDs"],
            "MobilePhone": consumer["MobilePhone"],
            "Score": {"Type": "ERS", "Value": consumer["Score"]},
            "Accounts": [dict(a, Status="Open" if a["Open"] else "Closed") for a in accounts],
            "Summary": {
                "NoOfAccounts": len(accounts),
                "NoOfActiveAccounts": sum(1 for a in accounts if a["Open"]),
                "TotalBalanceAmount": sum(a["Balance"] for a in accounts if a["Open"]),
            },
        },
    }


def to_xml(name, value):
    if isinstance(value, list):
        return "".join(to_xml(name, v) for v in value)
    if isinstance(value, dict):
        inner = "".join(to_xml(k, v) for k, v in value.items())
    else:
        inner = escape(str(value).lower() if isinstance(value, bool) else str(value))
    return f"<sch:{name}>{inner}</sch:{name}>"


def soap(content):
    body = to_xml("InquiryResponse", content).replace(
        "<sch:InquiryResponse>", f'<sch:InquiryResponse xmlns:sch="{SCHEMA_NS}">', 1)
    return ('<soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/">'
            f"<soapenv:Header/><soapenv:Body>{body}</soapenv:Body></soapenv:Envelope>")


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        text = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        is_soap = text.lstrip().startswith("<")
        try:
            parsed = ET.fromstring(text) if is_soap else json.loads(text)
        except (ET.ParseError, ValueError) as e:
            return self.answer(400, "text/plain", f"Unreadable request: {e}")
        pairs = list(leaves(parsed))
        header = (next((e for e in parsed.iter() if e.tag.endswith("RequestHeader")), None) if is_soap
                  else parsed.get("RequestHeader") if isinstance(parsed, dict) else None)
        if header is not None:
            creds = dict(leaves(header))
            member = {"UserId": creds.get("userid"), "Password": creds.get("password")}
            if member not in DATA["members"]:
                return self.answer(401, "text/plain", "Invalid UserId or Password")
        content = report(pairs)
        if is_soap:
            self.answer(200, "text/xml;charset=UTF-8", soap(content))
        else:
            self.answer(200, "application/json", json.dumps(content))

    def answer(self, status, content_type, text):
        data = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8099
    print(f"Equifax stand-in listening on http://localhost:{port}", flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
