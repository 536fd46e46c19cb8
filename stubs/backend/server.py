#!/usr/bin/env python3
"""Stand-in for the servers the app calls (app config, news, fixtures, standings, players and
teams, videos and their check-out, live URLs, programme guide, galleries, Olympic data, Euro and
World Cup feeds, CSV house ads, live chat, NMAF check-out). Python 3 standard library only.

One port (default 8765, or --port / BACKEND_PORT) serves at once:
  * an HTTP proxy: absolute-URI requests (http://host/path) and CONNECT host:443, whose TLS it
    terminates with a certificate for every host the code and the data name;
  * plain requests http://127.0.0.1:PORT/<host>/<path>, for a quick look with curl.
With --direct (the default when the ports can be bound) it also listens on 127.0.0.1:443 and :80,
for clients that ignore the proxy settings and resolve the names through the hosts file it writes.

Every answer is built from the files in data/ (re-read when they change), filtered and paged by
the parameters of the request. Dates in the data are offsets from today ("day": -1, "hoursAgo": 3,
"{{date:+30:%Y-%m-%d}}"), so the app finds matches and news whenever it runs.

At start it writes into the run directory: a CA and a server certificate (openssl), a PKCS12
trust store holding the CA (keytool), a hosts file, and jvm-args: the one set of -D options that
points a JVM at this server. With --owner PID (the build that started it) it exits, removing
run/server.pid, once that process is gone.
"""

import argparse
import datetime as dt
import hashlib
import http.server
import json
import os
import re
import socket
import socketserver
import ssl
import struct
import subprocess
import sys
import threading
import time
import urllib.parse
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
STORE_PASSWORD = "changeit"
TZ_NOTE = "dates are computed in this machine's local time zone"

# ---------------------------------------------------------------------------------------------
# data
# ---------------------------------------------------------------------------------------------


class Store:
    """The data files, read again whenever one changes on disk."""

    def __init__(self, root):
        self.root = root
        self._cache = {}
        self._lock = threading.Lock()

    def path(self, name):
        return os.path.join(self.root, name)

    def text(self, name):
        p = self.path(name)
        mtime = os.stat(p).st_mtime
        with self._lock:
            hit = self._cache.get(("t", name))
            if hit and hit[0] == mtime:
                return hit[1]
        with open(p, encoding="utf-8") as f:
            value = f.read()
        with self._lock:
            self._cache[("t", name)] = (mtime, value)
        return value

    def json(self, name):
        p = self.path(name)
        mtime = os.stat(p).st_mtime
        with self._lock:
            hit = self._cache.get(("j", name))
            if hit and hit[0] == mtime:
                return hit[1]
        value = json.loads(self.text(name))
        with self._lock:
            self._cache[("j", name)] = (mtime, value)
        return value

    def exists(self, name):
        return os.path.isfile(self.path(name))


STORE = None
RUN_DIR = None
LIKES = {}  # (fixtureId, like) -> extra likes received while running
LIKES_LOCK = threading.Lock()

# ---------------------------------------------------------------------------------------------
# time
# ---------------------------------------------------------------------------------------------


def now():
    return dt.datetime.now().replace(microsecond=0)


def today():
    return dt.datetime.combine(dt.date.today(), dt.time())


def ms(t):
    return int(t.timestamp() * 1000)


def day_start(t):
    return dt.datetime.combine(t.date(), dt.time())


def parse_day(s):
    """yyyyMMdd or yyyy-MM-dd to local midnight, None when empty or malformed."""
    s = (s or "").replace("-", "").strip()
    try:
        return dt.datetime.strptime(s, "%Y%m%d")
    except ValueError:
        return None


def at(day_offset, hhmm):
    h, m = (int(x) for x in hhmm.split(":")[:2])
    return today() + dt.timedelta(days=day_offset, hours=h, minutes=m)


def ago_text(t):
    """The app shows this as the article's age (dateDiffString)."""
    mins = int((now() - t).total_seconds() // 60)
    if mins < 60:
        return "%d分鐘前" % max(mins, 1)
    if mins < 24 * 60:
        return "%d小時前" % (mins // 60)
    return "%d日前" % (mins // (24 * 60))


TOKEN = re.compile(r"\{\{date:([+-]?\d+)(?: (\d\d:\d\d))?:([^}]*)\}\}")


def expand(text):
    """Fills {{date:OFFSET[ HH:MM]:FORMAT}} with today + OFFSET days in strftime FORMAT."""
    return TOKEN.sub(lambda m: at(int(m.group(1)), m.group(2) or "00:00").strftime(m.group(3)), text)


def date_range(q, default_days=1):
    """fromDate/toDate (yyyyMMdd) as [start, end); toDate is the first day not included, and a
    range of one day when toDate is missing or not after fromDate."""
    start = parse_day(q.get("fromDate"))
    end = parse_day(q.get("toDate"))
    if start is None and end is None:
        return None, None
    if start is None:
        start = end - dt.timedelta(days=default_days)
    if end is None or end <= start:
        end = start + dt.timedelta(days=default_days)
    return start, end


def page(items, q, size_key="pageSize", default_size=20):
    try:
        size = int(q.get(size_key) or q.get("limit") or default_size)
        number = max(int(q.get("pageNo") or 1), 1)
    except ValueError:
        size, number = default_size, 1
    return items[(number - 1) * size: number * size]


# ---------------------------------------------------------------------------------------------
# reference data: leagues, teams, players
# ---------------------------------------------------------------------------------------------


def leagues():
    return STORE.json("leagues.json")["leagues"]


def team(tid):
    data = STORE.json("teams.json")
    row = data["teams"].get(tid)
    if row is None:
        return None
    t = dict(zip(data["fields"], row))
    t["id"] = tid
    return t


def player(pid):
    if not pid:
        return None
    data = STORE.json("players.json")
    row = data["players"].get(pid)
    if row is not None:
        p = dict(zip(data["fields"], row))
        p["id"] = pid
        return p
    for feed in STORE.json("tournament_feeds.json").values():
        for info in feed["playerInfo"]:
            if info["player_id"] == pid:
                return {"id": pid, "teamId": info["team_id"], "fullChi": info["name_chi"], "shortChi": info["name_chi"],
                        "shortEng": info["name_eng"], "number": info["number"], "positionChi": info["position"]}
    return None


def image_host():
    return STORE.json("config/sports_android.json").get("image_Host", "images.media-app.example")


def img(path):
    return "https://%s/%s" % (image_host(), path)


# ---------------------------------------------------------------------------------------------
# soccer fixtures
# ---------------------------------------------------------------------------------------------


def channels():
    return STORE.json("videos.json")["channels"]


def fixture_start(fx):
    if "liveMinutes" in fx:
        # the match clock stands at liveMinutes; a second-half clock includes the 15-minute break
        clock = fx["liveMinutes"]
        brk = 15 if fx.get("leagueId") != "777622002" and clock > 45 else 0
        # a match in play is one of today's, also just after midnight
        return max(now().replace(second=0) - dt.timedelta(minutes=clock + brk), today())
    if "date" in fx:
        h, m = (int(x) for x in fx.get("time", "00:00").split(":")[:2])
        return dt.datetime.strptime(fx["date"], "%Y-%m-%d") + dt.timedelta(hours=h, minutes=m)
    return at(fx.get("day", 0), fx.get("time", "00:00"))


def soccer_fixtures():
    return STORE.json("fixtures.json")["fixtures"]


HOME_LIKES, AWAY_LIKES = ("H", "home", "1"), ("A", "away", "2")  # the app's LikeButton sends "H" / "A"


def likes(fx):
    base = fx.get("likes", [0, 0])
    with LIKES_LOCK:
        return (base[0] + sum(LIKES.get((fx["fixtureId"], k), 0) for k in HOME_LIKES),
                base[1] + sum(LIKES.get((fx["fixtureId"], k), 0) for k in AWAY_LIKES))


def programs_for(fx, start, minutes):
    out = []
    for ch in fx.get("channels", []):
        c = channels().get(ch, {"nameChi": ch, "nameEng": ch})
        end = start + dt.timedelta(minutes=minutes)
        out.append({"channel": ch, "channelNameChi": c["nameChi"], "channelNameEng": c["nameEng"],
                    "startTime": start.strftime("%H:%M"), "endTime": end.strftime("%H:%M"), "fixtureId": fx["fixtureId"],
                    "live": fx["status"] == 2, "now": start <= now() < end, "programDate": ms(day_start(start)),
                    "programImage1": None, "programImage1Url": None, "programImage2": None, "programImage2Url": None,
                    "programImage3": None, "programImage3Url": None})
    return out


def match_event(fx, ev):
    minute, kind, tid, pid, half = ev
    p = player(pid) or {}
    return {"eventTime": minute, "fixtureId": fx["fixtureId"], "playerId": pid, "playerShortnameChi": p.get("shortChi", ""),
            "playerShortnameEng": p.get("shortEng", ""), "statisticSubType": None, "statisticType": kind, "status": half,
            "teamId": tid}


STATUS_TEXT = {1: "未開", 2: "上半場", 3: "完場"}


def fixture_item(fx, team_id=None):
    """FixtureItem (and MatchFixture, which reads the same fields)."""
    lg = leagues()[fx["leagueId"]]
    t1, t2 = team(fx["team1Id"]), team(fx["team2Id"])
    start = fixture_start(fx)
    status = fx["status"]
    played = status != 1
    score = fx.get("score", [0, 0]) if played else [None, None]
    ht = fx.get("ht", [None, None]) if played else [None, None]
    # MatchFixture reads the same JSON with non-null strings: absent extra-time and penalty scores are ""
    ext = fx.get("ext", ["", ""])
    pen = fx.get("pen", ["", ""])
    stats = fx.get("stats", {}) if played else {}
    home_likes, away_likes = likes(fx)
    venue = fx.get("venue", ["", ""])
    level_id = str(zlib.crc32(fx.get("level", "").encode()) % 1000)
    rtime = ""
    text = fx.get("statusText") or STATUS_TEXT[status]
    if status == 2:
        rtime = "%d'" % fx.get("liveMinutes", 1)

    def s(v):
        return None if v is None else str(v)

    item = {
        "fixtureId": fx["fixtureId"], "extMatchId": "", "incomingSource": "feed", "status": "A", "deleted": False,
        "createDate": ms(start - dt.timedelta(days=30)), "lastModifyDate": ms(now()),
        "leagueId": fx["leagueId"], "leagueShortnameChi": lg["shortChi"], "leagueShortnameEng": lg["shortEng"],
        "leagueFullnameChi": lg["fullChi"], "leagueFullnameEng": lg["fullEng"], "leagueTypeId": lg["leagueTypeId"],
        "leagueTypeNameChi": lg["leagueTypeChi"], "leagueTypeNameEng": lg["leagueTypeEng"],
        "seasonId": lg["seasonId"], "seasonName": lg["seasonName"], "sportTypeId": lg["sportTypeId"],
        "levelId": level_id, "levelNameChi": fx.get("level", ""), "levelNameEng": fx.get("level", ""),
        "roundNum": fx.get("round", 0), "matchDate": ms(day_start(start)), "officialStartTime": ms(start),
        "matchStatusId": status, "matchStatus": text, "rtime": rtime, "halfTime": None, "remark": "",
        "impMatch": "0", "npvrId": "", "playerList": "", "neutralVenue": fx["leagueId"] in ("47", "5786887"),
        "isSecondLeg": "0", "isHomeTeamWinLeg": "0",
        "homeTeamLikeCount": home_likes, "awayTeamLikeCount": away_likes,
        "sportBetHomeCount": 0, "sportBetDrawCount": 0, "sportBetAwayCount": 0,
        "team1Id": t1["id"], "team1FullnameChi": t1["fullChi"], "team1FullnameEng": t1["fullEng"],
        "team1ShortnameChi": t1["shortChi"], "team1ShortnameEng": t1["shortEng"], "team1TeamCodeChi": t1["shortChi"],
        "team1TeamCodeEng": t1["code"],
        "team2Id": t2["id"], "team2FullnameChi": t2["fullChi"], "team2FullnameEng": t2["fullEng"],
        "team2ShortnameChi": t2["shortChi"], "team2ShortnameEng": t2["shortEng"], "team2TeamCodeChi": t2["shortChi"],
        "team2TeamCodeEng": t2["code"],
        "t1FTScore": s(score[0]), "t2FTScore": s(score[1]), "t1HTScore": s(ht[0]), "t2HTScore": s(ht[1]),
        "t1ExtScore": s(ext[0]), "t2ExtScore": s(ext[1]), "t1PenScore": s(pen[0]), "t2PenScore": s(pen[1]),
        "t1AggregateScore": "", "t2AggregateScore": "", "t1AggregateScoreFull": 0, "t2AggregateScoreFull": 0,
        "venueFullNameChi": venue[0], "venueShortNameChi": venue[0], "venueFullNameEng": venue[1], "venueShortNameEng": venue[1],
        "matchEventList": [match_event(fx, e) for e in fx.get("events", [])] if played else [],
        "programList": programs_for(fx, start, 120),
        "imageURL": None, "text": None, "startTimeFull": None, "endTimeFull": None,
    }
    for key in ("possession", "shot", "shotOnGoal", "shotOffGoal", "save", "foul", "offside", "yellowCard", "redCard",
                "corner", "freeKick"):
        pair = stats.get(key, ["0", "0"] if key == "freeKick" else [None, None])
        cap = key[0].upper() + key[1:]
        item["t1" + cap], item["t2" + cap] = pair
    if team_id is not None:
        item["teamId"] = team_id
    return item


def in_range(start, a, b):
    return a is None or a <= start < b


def select_fixtures(q):
    a, b = date_range(q)
    league = q.get("leagueId")
    country = q.get("country")
    team_id = q.get("teamId")
    out = []
    for fx in soccer_fixtures():
        if country:
            if leagues()[fx["leagueId"]]["country"] != country:
                continue
        elif league and league != "all" and fx["leagueId"] != league:
            continue
        elif league == "":
            continue
        if team_id and team_id not in (fx["team1Id"], fx["team2Id"]):
            continue
        start = fixture_start(fx)
        if not in_range(start, a, b):
            continue
        out.append((start, fx))
    out.sort(key=lambda x: x[0])
    return out


def find_fixture(fid):
    for fx in soccer_fixtures():
        if fx["fixtureId"] == fid:
            return fx
    return None


def day_list(starts):
    return sorted({ms(day_start(s)) for s in starts})


# ---------------------------------------------------------------------------------------------
# standings
# ---------------------------------------------------------------------------------------------


def table(league_id, standing_type):
    """Rows of one league (all groups), type "0" total, "1" home, "2" away, ranked per group."""
    data = STORE.json("standings.json")["leagues"].get(league_id)
    if data is None:
        return []
    lg = leagues()[league_id]
    rows = []
    for gi, (gname, teams) in enumerate(sorted(data["groups"].items())):
        group = []
        for tid, (home, away, trend) in teams.items():
            rec = {"0": [h + a for h, a in zip(home, away)], "1": home, "2": away}[standing_type]
            w, d, l, gf, ga = rec
            t = team(tid)
            group.append({
                "levelId": "1", "levelNameChi": "分組賽" if gname else "常規賽", "levelNameEng": "Group" if gname else "Regular",
                "groupId": str(gi + 1 if gname else 0), "groupName": gname or None,
                "leagueId": league_id, "seasonId": data["seasonId"], "seasonName": lg["seasonName"],
                "standingId": "%s_%s_%s" % (league_id, standing_type, tid), "standingType": standing_type,
                "rankDate": ms(today()), "teamId": tid, "teamFullnameChi": t["fullChi"], "teamFullnameEng": t["fullEng"],
                "teamShortnameChi": t["shortChi"], "teamShortnameEng": t["shortEng"],
                "leagueFullnameChi": lg["fullChi"], "leagueFullnameEng": lg["fullEng"], "leagueShortnameChi": lg["shortChi"],
                "played": str(w + d + l), "win": str(w), "draw": str(d), "lost": str(l),
                "goalScored": gf, "goalLost": str(ga), "pointGain": gf - ga, "totalPoint": str(3 * w + d),
                "trend": trend, "yellowCard": None, "redCard": None})
        group.sort(key=lambda r: (-int(r["totalPoint"]), -r["pointGain"], -r["goalScored"], r["teamShortnameChi"]))
        for i, r in enumerate(group):
            r["rank"] = str(i + 1)
        rows.extend(group)
    return rows


def season_matches(league_id, season_id):
    data = STORE.json("standings.json")["leagues"].get(league_id)
    return data is not None and (not season_id or season_id == data["seasonId"])


def scorer_rows(league_id):
    lg = leagues().get(league_id)
    data = STORE.json("standings.json")
    rows = []
    for pid, goals, played in data["scorers"].get(league_id, []):
        p = player(pid) or {"fullChi": "", "shortChi": "", "teamId": ""}
        t = team(p.get("teamId", "")) or {"fullChi": "", "shortChi": ""}
        rows.append({"leagueId": league_id, "seasonId": data["leagues"].get(league_id, {}).get("seasonId", ""),
                     "standingType": "0", "standingId": "%s_s_%s" % (league_id, pid), "rankDate": ms(today()),
                     "playerId": pid, "playerFullnameChi": p["fullChi"], "playerShortnameChi": p["shortChi"],
                     "teamId": p.get("teamId", ""), "teamFullnameChi": t["fullChi"], "teamShortnameChi": t["shortChi"],
                     "leagueFullnameChi": lg["fullChi"] if lg else "", "leagueShortnameChi": lg["shortChi"] if lg else "",
                     "played": str(played), "goalScored": goals})
    rows.sort(key=lambda r: -r["goalScored"])
    rank = 0
    for i, r in enumerate(rows):
        if i == 0 or r["goalScored"] != rows[i - 1]["goalScored"]:
            rank = i + 1
        r["rank"] = str(rank)
    return rows


# ---------------------------------------------------------------------------------------------
# basketball
# ---------------------------------------------------------------------------------------------


def nba_data():
    return STORE.json("basketball.json")


def nba_start(fx):
    if "liveMinutes" in fx:
        return max(now().replace(second=0) - dt.timedelta(minutes=fx["liveMinutes"]), today())
    return at(fx.get("day", 0), fx.get("time", "00:00"))


def nba_fixture(fx):
    lg = leagues()["777622002"]
    t1, t2 = team(fx["team1Id"]), team(fx["team2Id"])
    start = nba_start(fx)
    status = fx["status"]
    q = fx.get("quarters", [[], []])
    stats = nba_data()["playerStatistics"].get(fx["fixtureId"], [])
    venue = fx.get("venue", [None, None])
    item = {
        "fixtureId": fx["fixtureId"], "matchDate": ms(day_start(start)), "officialStartTime": start.strftime("%H:%M:%S"),
        "rtime": None, "seasonId": nba_data()["seasonId"], "seasonName": lg["seasonName"], "levelId": "1",
        "levelNameChi": fx.get("level", "常規賽"), "levelNameEng": "Regular Season", "leagueTypeId": lg["leagueTypeId"],
        "leagueTypeNameChi": lg["leagueTypeChi"], "leagueTypeNameEng": lg["leagueTypeEng"], "roundNum": "0", "remark": None,
        "matchStatusId": str(status), "matchStatus": fx.get("statusText") or STATUS_TEXT[status],
        "createDate": ms(start - dt.timedelta(days=30)), "lastModifyDate": ms(now()), "sportTypeId": lg["sportTypeId"],
        "leagueId": "777622002", "leagueFullnameChi": lg["fullChi"], "leagueFullnameEng": lg["fullEng"],
        "leagueShortnameChi": lg["shortChi"], "leagueShortnameEng": lg["shortEng"],
        "team1Id": t1["id"], "team1FullnameChi": t1["fullChi"], "team1FullnameEng": t1["fullEng"], "team1ShortnameChi": t1["shortChi"],
        "team1ShortnameEng": t1["shortEng"],
        "team2Id": t2["id"], "team2FullnameChi": t2["fullChi"], "team2FullnameEng": t2["fullEng"], "team2ShortnameChi": t2["shortChi"],
        "team2ShortnameEng": t2["shortEng"],
        "venueFullNameChi": venue[0], "venueFullNameEng": venue[1], "venueShortNameChi": venue[0], "venueShortNameEng": venue[1],
        "neutralVenue": False, "homeTeamLikeCount": likes(fx)[0], "awayTeamLikeCount": likes(fx)[1],
        "programList": programs_for(fx, start, 150),
    }
    for side, quarters in (("t1", q[0]), ("t2", q[1])):
        item[side + "Score"] = str(sum(quarters)) if quarters else None
        for i in range(4):
            item["%sSection%dScore" % (side, i + 1)] = str(quarters[i]) if i < len(quarters) else None
        item[side + "ExtSection1Score"] = None
        item[side + "extsectionscore_detail"] = None
    for side, tid in (("host", t1["id"]), ("away", t2["id"])):
        mine = [r for r in stats if (player(r[0]) or {}).get("teamId") == tid]
        for key, col, short in (("Point", 2, "Point"), ("Rbs", 3, "Rbs"), ("Ast", 5, "Ast")):
            best = max(mine, key=lambda r: r[col]) if mine else None
            p = player(best[0]) if best else None
            item["%sTop%sPlayerId" % (side, key)] = best[0] if best else None
            item["%sTop%sPlayer%s" % (side, key, short)] = str(best[col]) if best else None
            for lang in ("Chi", "Eng"):
                item["%sTop%sPlayerFullname%s" % (side, key, lang)] = (p["fullChi"] if lang == "Chi" else p["shortEng"]) if p else None
                item["%sTop%sPlayerShortname%s" % (side, key, lang)] = p["short" + lang] if p else None
    return item


def select_nba(q):
    a, b = date_range(q)
    season = q.get("seasonId")
    league = q.get("leagueId")
    team_id = q.get("teamId")
    out = []
    if season and season != nba_data()["seasonId"]:
        return out
    if league and league not in ("777622002", "all"):
        return out
    for fx in nba_data()["fixtures"]:
        if team_id and team_id not in (fx["team1Id"], fx["team2Id"]):
            continue
        start = nba_start(fx)
        if in_range(start, a, b):
            out.append((start, fx))
    out.sort(key=lambda x: x[0])
    return out


def shooting(made_attempted):
    """"made|attempted" of the data as the feed gives it: "made|attempted|percent"."""
    made, attempted = (int(x) for x in made_attempted.split("|"))
    return "%d|%d|%.1f" % (made, attempted, 100.0 * made / attempted if attempted else 0.0)


def player_statistics(fid):
    rows = []
    for pid, starting, pts, reb, oreb, ast, stl, blk, tov, fouls, fg, tp, ft in nba_data()["playerStatistics"].get(fid, []):
        p = player(pid)
        t = team(p["teamId"])
        rows.append({"fixtureId": fid, "teamId": p["teamId"], "playerId": pid, "isStartingLineup": str(starting),
                     "scorePercent": shooting(fg), "threePointPercent": shooting(tp), "freeThrowPercent": shooting(ft), "offensiveRBS": str(oreb),
                     "totalRBS": str(reb), "assist": str(ast), "turnover": str(tov), "steal": str(stl), "block": str(blk),
                     "foul": str(fouls), "totalPoint": str(pts), "playerFullnameChi": p["fullChi"], "playerFullnameEng": p["shortEng"],
                     "playerShortnameChi": p["shortChi"], "playerShortnameEng": p["shortEng"], "teamFullnameChi": t["fullChi"],
                     "teamFullnameEng": t["fullEng"], "teamShortnameChi": t["shortChi"], "teamShortnameEng": t["shortEng"]})
    return rows


def nba_standing(season_id):
    data = STORE.json("standings.json")["nba"]
    if season_id and season_id != data["seasonId"]:
        return []
    conf = STORE.json("teams.json")["nba_conference"]
    rows = []
    for tid, (w, l) in data["teams"].items():
        t = team(tid)
        rows.append({"leagueId": "777622002", "seasonId": data["seasonId"], "teamId": tid, "conference": conf.get(tid, "east"),
                     "teamFullnameChi": t["fullChi"], "teamShortnameChi": t["shortChi"], "win": str(w), "lost": str(l),
                     "played": str(w + l), "wonPercent": "%.1f" % (100.0 * w / (w + l)), "standingType": "0"})
    for c in ("east", "west"):
        mine = sorted((r for r in rows if r["conference"] == c), key=lambda r: -float(r["wonPercent"]))
        for i, r in enumerate(mine):
            r["rank"] = str(i + 1)
    return sorted(rows, key=lambda r: (r["conference"], int(r["rank"])))


# ---------------------------------------------------------------------------------------------
# news, galleries, videos
# ---------------------------------------------------------------------------------------------


def news_data():
    return STORE.json("news.json")


def sport_types(sid):
    name = news_data()["sportTypes"].get(sid, ["", ""])
    return [{"sportTypeId": sid, "sportTypeNameChi": name[0], "sportTypeNameEng": name[1]}]


def video_info(v):
    published = now() - dt.timedelta(hours=v["hoursAgo"])
    sid = "1" if "足球" in v["keyword"] else "2" if "NBA" in v["keyword"] else "4"
    return {"assetStatus": "ACTIVE", "createDate": ms(published), "dateDiffString": ago_text(published), "deleted": False,
            "lastModifyDate": ms(published), "newsId": v.get("newsId", ""), "onAirDate": ms(published),
            "offAirDate": ms(published + dt.timedelta(days=365)), "pid": v["pid"], "publishDate": ms(published),
            "sportTypes": sport_types(sid), "tvVideoId": v["tvVideoId"], "videoDescChi": v["videoDescChi"],
            "videoDescEng": None, "videoDuration": v["videoDuration"], "videoImageFile1": v["tvVideoId"] + ".png",
            "videoImageFile1Url": img("video/%s.png" % v["tvVideoId"]), "videoImageFile2": v["tvVideoId"] + "_s.png",
            "videoImageFile2Url": img("video/%s_s.png" % v["tvVideoId"]), "videoName": v["videoName"],
            "leagueId": v.get("leagueId")}


def videos():
    return STORE.json("videos.json")["videos"]


def find_video(key):
    for v in videos():
        if key in (v["tvVideoId"], v["pid"]):
            return v
    return None


def photo(news_id, n, size, desc, published, folder="news"):
    return {"createDate": ms(published), "deleted": False, "imageFile": "%s_%d.png" % (news_id, n),
            "imageFileUrl": img("%s/%s_%d.png" % (folder, news_id, n)), "lastModifyDate": ms(published), "newsId": news_id,
            "offAirDate": None, "photoDescChi": desc, "photoDescEng": None, "photoId": "%s_%d" % (news_id, n),
            "providerId": "1", "providerName": "體育新聞圖片", "sizeType": size}


def sports_news(n):
    published = now() - dt.timedelta(hours=n["hoursAgo"])
    teams = [team(t) for t in n.get("teams", [])]
    players = [player(p) for p in n.get("players", [])]
    video = find_video(n["video"]) if n.get("video") else None
    st = sport_types(n["sportTypeId"])
    return {"newsId": n["newsId"], "headlineChi": n["headlineChi"], "headlineEng": None, "summaryChi": n["summaryChi"],
            "summaryEng": None, "contentChi": n["contentChi"], "contentEng": n.get("widget"),
            "createDate": ms(published), "publishDate": ms(published), "lastModifyDate": ms(published),
            "dateDiffString": ago_text(published), "deleted": False, "focus": n.get("focus", False), "keyword": n["keyword"],
            "matchId": n.get("matchId"), "leagueId": n.get("leagueId"),
            "newsPhotos": [photo(n["newsId"], 1, "2", n["headlineChi"], published), photo(n["newsId"], 1, "3", n["headlineChi"], published)],
            "newsSubType": n.get("newsSubType", "news"), "newsType": "video" if video else "news",
            "newsVideos": [video_info(video)] if video else None,
            "playerId": n["players"][0] if n.get("players") else None,
            "players": [{"playerFullNameChi": p["fullChi"], "playerId": p["id"]} for p in players if p],
            "teamId": n["teams"][0] if n.get("teams") else None,
            "teams": [{"teamCodeChi": t["shortChi"], "teamCodeEng": t["code"], "teamFullNameChi": t["fullChi"], "teamId": t["id"]}
                      for t in teams if t],
            "rate": "5" if n.get("focus") else "3", "sportType": st[0]["sportTypeNameChi"], "sportTypeId": n["sportTypeId"],
            "sportTypes": st, "status": "A", "viewCount": str(n.get("viewCount", 0)), "vodUrl": None,
            "webUrl": "https://www.media-app.example/news/%s" % n["newsId"], "showType": False}


def gallery_news(g):
    published = now() - dt.timedelta(hours=g["hoursAgo"])
    photos = [photo(g["newsId"], 0, "2", g["headlineChi"], published, "gallery")]
    photos += [photo(g["newsId"], i + 1, "3", desc, published, "gallery") for i, desc in enumerate(g["photos"])]
    return {"newsId": g["newsId"], "headlineChi": g["headlineChi"], "createDate": ms(published), "publishDate": ms(published),
            "lastModifyDate": ms(published), "dateDiffString": ago_text(published), "deleted": False, "focus": False,
            "keyword": g["keyword"], "newsPhotos": photos, "newsType": "gallery", "newsSubType": "gallery",
            "leagueId": g.get("leagueId"), "teamId": (g.get("teams") or [None])[0], "status": "A", "showType": False,
            "teams": [{"teamCodeChi": t["shortChi"], "teamCodeEng": t["code"], "teamFullNameChi": t["fullChi"], "teamId": t["id"]}
                      for t in (team(x) for x in g.get("teams", [])) if t]}


def gallery_photos(g):
    """A gallery as the gallery pages list it: one item per photo, its caption on the photo."""
    published = now() - dt.timedelta(hours=g["hoursAgo"])
    return [dict(gallery_news(g), newsId="%s_%d" % (g["newsId"], i + 1),
                 newsPhotos=[photo(g["newsId"], i + 1, "3", desc, published, "gallery")]) for i, desc in enumerate(g["photos"])]


def tag_matches(keywords, tag_key):
    wanted = news_data()["searchTags"].get(tag_key)
    if wanted is None:
        return False
    return "*" in wanted or any(k in wanted for k in keywords)


def by_newest(items):
    return sorted(items, key=lambda x: x["hoursAgo"])


def within_days(item, q):
    try:
        days = int(q.get("dateRange") or 0)
    except ValueError:
        days = 0
    return days <= 0 or item["hoursAgo"] <= days * 24


# ---------------------------------------------------------------------------------------------
# programmes
# ---------------------------------------------------------------------------------------------


def tv_programmes():
    """Programmes of the match channels: every televised fixture plus the extra programmes."""
    prog = STORE.json("programmes.json")
    out = []
    for fx in soccer_fixtures():
        start = fixture_start(fx)
        kind = prog["leagueTypes"].get(fx["leagueId"])
        if kind is None:
            continue
        for ch in fx.get("channels", []):
            t1, t2 = team(fx["team1Id"]), team(fx["team2Id"])
            out.append({"channel_id": ch, "type": kind[0], "start_time": ms(start), "end_time": ms(start + dt.timedelta(minutes=120)),
                        "name_zh": "%s：%s 對 %s" % (kind[0], t1["shortChi"], t2["shortChi"]),
                        "name_en": "%s v %s" % (t1["shortEng"], t2["shortEng"]), "sub_genre_id": kind[1],
                        "description": fx.get("level", "")})
    kind = prog["leagueTypes"]["777622002"]
    for fx in nba_data()["fixtures"]:
        start = nba_start(fx)
        t1, t2 = team(fx["team1Id"]), team(fx["team2Id"])
        for ch in fx.get("channels", []):
            out.append({"channel_id": ch, "type": kind[0], "start_time": ms(start), "end_time": ms(start + dt.timedelta(minutes=150)),
                        "name_zh": "%s：%s 對 %s" % (kind[0], t1["shortChi"], t2["shortChi"]),
                        "name_en": "%s v %s" % (t1["shortEng"], t2["shortEng"]), "sub_genre_id": kind[1], "description": ""})
    for e in prog["extra"]:
        start = at(e["day"], e["time"])
        out.append({"channel_id": e["channel"], "type": e["type"], "start_time": ms(start),
                    "end_time": ms(start + dt.timedelta(minutes=e["minutes"])), "name_zh": e["name_zh"], "name_en": e["name_en"],
                    "sub_genre_id": e["sub_genre_id"], "description": e["description"]})
    return sorted(out, key=lambda p: (p["start_time"], p["channel_id"]))


def epg(day):
    """The programme guide of one channel for one day: the daily schedule, with the matches that
    channel shows in place of the slots they overlap."""
    prog = STORE.json("programmes.json")
    ch = prog["epgChannel"]
    start_of_day = day_start(day)
    matches = [p for p in tv_programmes() if p["channel_id"] == ch
               and ms(start_of_day) <= p["start_time"] < ms(start_of_day + dt.timedelta(days=1))]
    docs = []
    for hhmm, minutes, name in prog["epgDaily"]:
        h, m = (int(x) for x in hhmm.split(":"))
        s = start_of_day + dt.timedelta(hours=h, minutes=m)
        e = s + dt.timedelta(minutes=minutes)
        if any(p["start_time"] < ms(e) and ms(s) < p["end_time"] for p in matches):
            continue
        docs.append({"p_name_en_hk": name, "p_startTime": s.strftime("%H:%M"), "p_start": ms(s), "p_end": ms(e)})
    for p in matches:
        docs.append({"p_name_en_hk": p["name_zh"] + "（直播）", "p_startTime": dt.datetime.fromtimestamp(p["start_time"] / 1000).strftime("%H:%M"),
                     "p_start": p["start_time"], "p_end": p["end_time"]})
    docs.sort(key=lambda d: d["p_start"])
    return docs


# ---------------------------------------------------------------------------------------------
# stream URLs
# ---------------------------------------------------------------------------------------------


def vod_url(v):
    return "https://%s/hls/%s/index.m3u8" % (STORE.json("videos.json")["streamHost"], v["pid"])


def live_url(channel):
    return "https://%s/live/%s/index.m3u8" % (STORE.json("videos.json")["liveHost"], channel)


def reference_no():
    return time.strftime("%Y%m%d%H%M%S")


# ---------------------------------------------------------------------------------------------
# handlers: each takes (query, body, match) and returns (status, content type, payload)
# ---------------------------------------------------------------------------------------------


class Reply:
    def __init__(self, payload, status=200, ctype="application/json; charset=utf-8"):
        self.payload, self.status, self.ctype = payload, status, ctype


def not_found(message="not found"):
    return Reply({"error": message}, 404)


def set_answer(host, path):
    """A test's answer for one URL, while run/answers/<host><path> (no trailing /) exists: the file's text, or that
    HTTP status when the text is a number (e.g. 503: the server failing)."""
    p = os.path.join(RUN_DIR, "answers", (host + path).rstrip("/"))
    if ".." in path or not os.path.isfile(p):
        return None
    with open(p, encoding="utf-8") as f:
        text = f.read()
    return Reply({"error": "answer set by a test"}, int(text)) if text.strip().isdigit() else Reply(text)


def h_config(q, body, m):
    name = "config/%s" % m.group(1)
    if not STORE.exists(name):
        name = "config/sports_android.json"
    return Reply(STORE.text(name), ctype="application/json; charset=utf-8")


def h_tv_program(q, body, m):
    day = parse_day(m.group(1))
    if day is None:
        return Reply([])
    a, b = ms(day), ms(day + dt.timedelta(days=1))
    return Reply([p for p in tv_programmes() if a <= p["start_time"] < b])


def h_tv_program_dates(q, body, m):
    first = ms(today())
    return Reply(sorted({ms(day_start(dt.datetime.fromtimestamp(p["start_time"] / 1000)))
                         for p in tv_programmes() if p["start_time"] >= first}))


def h_league_list(key):
    return lambda q, body, m: Reply(STORE.json("leagues.json")[key])


def h_team_profile(q, body, m):
    data = STORE.json("teams.json")
    out = []
    for cat in data["team_profile"]:
        # each club once, under its own league's category (the europe category holds the clubs of the UCL)
        ids = [tid for tid, row in data["teams"].items() if row[data["fields"].index("leagueId")] == cat["leagueId"]]
        out.append({"category": cat["category"], "categoryShortNameChi": cat["categoryShortNameChi"],
                    "categoryShortNameEng": cat["categoryShortNameEng"],
                    "list": [{"teamId": tid, "seasonId": cat["seasonId"], "leagueId": cat["leagueId"],
                              "teamShortNameChi": team(tid)["shortChi"], "name": team(tid)["fullChi"]} for tid in ids]})
    return Reply(out)


def player_info(p):
    t = team(p["teamId"]) or {"fullChi": ""}
    birth = dt.datetime.strptime(p["birth"], "%Y-%m-%d") if p.get("birth") else None
    return {"playerId": p["id"], "playerNameChi": p["fullChi"], "playerShortNameChi": p["shortChi"], "teamId": p["teamId"],
            "teamFullNameChi": t["fullChi"], "playerNumber": p.get("number"), "positionChi": p.get("positionChi"),
            "countryNameChi": p.get("countryChi"), "dateOfBirth": ms(birth) if birth else 0,
            "height": p.get("height", 0), "weight": p.get("weight", 0)}


def soccer_players():
    data = STORE.json("players.json")
    soccer = {tid for tid, row in STORE.json("teams.json")["teams"].items() if row[6] != "777622002"}
    return [player(pid) for pid, row in data["players"].items() if row[0] in soccer]


def h_player_profile(q, body, m):
    groups = {}
    for p in soccer_players():
        groups.setdefault(p["positionChi"], []).append(player_info(p))
    order = ["前鋒", "中場", "後衛", "門將"]
    return Reply([{"position": pos, "list": groups[pos]} for pos in order if pos in groups])


def h_player_by_league(q, body, m):
    league_id = m.group(1)
    out = []
    for p in soccer_players():
        t = team(p["teamId"])
        if t["leagueId"] == league_id:
            out.append({"id": p["id"], "nameEng": p["shortEng"], "team": t["shortChi"], "position": p["positionChi"]})
    return Reply(out)


def h_csv(name):
    return lambda q, body, m: Reply(STORE.text("csv/" + name), ctype="text/csv; charset=utf-8")


def h_feed(kind):
    def handler(q, body, m):
        year = q.get("year", "")
        data = STORE.json("tournament_feeds.json").get(year)
        return Reply(data[kind] if data else [])
    return handler


def select_news(q):
    items = news_data()["news"]
    tag = q.get("searchTagsKey")
    if tag:
        items = [n for n in items if tag_matches(n["keyword"], tag)]
    if q.get("keyword"):
        items = [n for n in items if q["keyword"] in n["keyword"]]
    excluded = set(filter(None, (q.get("excludeIds") or "").split(",")))
    items = [n for n in items if n["newsId"] not in excluded]
    if q.get("rateType") == "1":
        items = [n for n in items if n.get("focus")]
    a, b = date_range(q)
    if a is not None:
        items = [n for n in items if in_range(now() - dt.timedelta(hours=n["hoursAgo"]), a, b)]
    return by_newest(items)


def h_news_list(q, body, m):
    return Reply([sports_news(n) for n in page(select_news(q), q)])


def h_highlight_news(q, body, m):
    return Reply([sports_news(n) for n in page([n for n in select_news(q) if n.get("focus")], q)])


def h_related_news(q, body, m):
    items = news_data()["news"]
    if q.get("newsId"):
        me = next((n for n in items if n["newsId"] == q["newsId"]), None)
        if me is None:
            return Reply([])
        mine = set(me.get("teams", [])) | set(k for k in me["keyword"] if k != "足球")
        items = [n for n in items if n["newsId"] != me["newsId"] and mine & (set(n.get("teams", [])) | set(n["keyword"]))]
    if q.get("teamId"):
        items = [n for n in items if q["teamId"] in n.get("teams", [])]
    if q.get("playerId"):
        items = [n for n in items if q["playerId"] in n.get("players", [])]
    items = [n for n in items if within_days(n, q)]
    return Reply([sports_news(n) for n in page(by_newest(items), q)])


def h_news_by_id(q, body, m):
    nid = q.get("newsId", "")
    for n in news_data()["news"]:
        if n["newsId"] == nid:
            return Reply(sports_news(n))
    for g in news_data()["galleries"]:
        if g["newsId"] == nid:
            return Reply(gallery_news(g))
    return not_found("no news " + nid)


def h_gallery_list(q, body, m):
    items = news_data()["galleries"]
    if q.get("keyword"):
        items = [g for g in items if q["keyword"] in g["keyword"]]
    a, b = date_range(q)
    if a is not None:
        items = [g for g in items if in_range(now() - dt.timedelta(hours=g["hoursAgo"]), a, b)]
    return Reply(page([p for g in by_newest(items) for p in gallery_photos(g)], q, default_size=60))


def h_video_list(q, body, m):
    items = videos()
    tag = q.get("searchTagsKey")
    if tag:
        items = [v for v in items if tag_matches(v["keyword"], tag)]
    if q.get("leagueId"):
        items = [v for v in items if v.get("leagueId") == q["leagueId"]]
    return Reply([video_info(v) for v in page(by_newest(items), q)])


def lineup_rows(fx, team_id):
    rows = []
    formation = fx.get("formation", {}).get(team_id)
    for pid, place in fx.get("lineup", {}).get(team_id, []):
        p = player(pid)
        info = player_info(p)
        info["formationPlace"] = place
        info["formation"] = formation
        info["fixtureId"] = fx["fixtureId"]
        if not place:
            info["positionChi"] = "Substitute"
        rows.append(info)
    return rows


def h_team_formation(q, body, m):
    fx = find_fixture(q.get("fixtureId", ""))
    if fx is None:
        return Reply([])
    teams = [q["teamId"]] if q.get("teamId") else [fx["team1Id"], fx["team2Id"]]
    return Reply([r for t in teams for r in lineup_rows(fx, t)])


def h_team_player(q, body, m):
    team_id = q.get("teamId", "")
    fx = find_fixture(q.get("fixtureId", "")) if q.get("fixtureId") else None
    if team_id and fx is not None and team_id in fx.get("lineup", {}):
        # a fixture's team: the players of its line-up, starters with their places, then the substitutes
        return Reply(lineup_rows(fx, team_id))
    if not team_id and q.get("fixtureId"):
        fx = find_fixture(q["fixtureId"])
        return Reply([player_info(player(pid)) for t in ([fx["team1Id"], fx["team2Id"]] if fx else [])
                      for pid, row in STORE.json("players.json")["players"].items() if row[0] == t])
    return Reply([player_info(player(pid)) for pid, row in STORE.json("players.json")["players"].items() if row[0] == team_id])


def h_player_by_id(q, body, m):
    key = q.get("playerIdByTeamId", "")
    pid, _, tid = key.partition("_")
    p = player(pid)
    if p is None or (tid and tid != "null" and p["teamId"] != tid):
        return Reply([])
    return Reply([player_info(p)])


def h_team_standing(q, body, m):
    league_id = q.get("leagueId", "")
    if not season_matches(league_id, q.get("seasonId")):
        return Reply([])
    out = []
    for st in (q.get("standingType") or "0").split(","):
        rows = [r for r in table(league_id, st.strip()) if r["teamId"] == q.get("teamId")]
        out.extend(rows)
    return Reply(out)


def h_team_history(q, body, m):
    tid, _, league_id = q.get("teamIdByLeagueId", "").partition("_")
    if not league_id or league_id == "null":
        league_id = (team(tid) or {}).get("leagueId", "")
    row = next((r for r in table(league_id, "0") if r["teamId"] == tid), None)
    if row is None:
        return Reply([])
    played = [(fixture_start(fx), fx) for fx in soccer_fixtures() if tid in (fx["team1Id"], fx["team2Id"])]
    past = sorted((x for x in played if x[1]["status"] == 3), key=lambda x: x[0])
    future = sorted((x for x in played if x[1]["status"] == 1), key=lambda x: x[0])
    t = team(tid)
    history = dict(row)
    history["goalScored"] = str(row["goalScored"])
    history["pointGain"] = str(row["pointGain"])
    return Reply([{"team": {"teamId": tid, "teamFullnameChi": t["fullChi"], "teamShortnameChi": t["shortChi"]},
                   "nextFixture": fixture_item(future[0][1]) if future else None,
                   "preFixture": fixture_item(past[-1][1]) if past else None,
                   "soccerTeamStanding": history, "matchHistoryList": []}])


def h_fixture_list(q, body, m):
    return Reply([fixture_item(fx) for _, fx in select_fixtures(q)])


def h_fixture_dates(q, body, m):
    return Reply(day_list(s for s, _ in select_fixtures(q)))


def h_today_standings(q, body, m):
    league_id = q.get("leagueId", "")
    if not season_matches(league_id, q.get("seasonId")):
        return Reply([])
    return Reply([table(league_id, st.strip()) for st in (q.get("standingType") or "0").split(",")])


def h_scorers(q, body, m):
    league_id = q.get("leagueId", "")
    if not season_matches(league_id, q.get("seasonId")):
        return Reply([])
    return Reply([scorer_rows(league_id)])


def h_nba_standing(q, body, m):
    return Reply(nba_standing(q.get("seasonId")))


def h_fixture_by_id(q, body, m):
    fx = find_fixture(q.get("fixtureId", ""))
    return Reply(fixture_item(fx)) if fx else not_found("no fixture %s" % q.get("fixtureId"))


def h_live_score(q, body, m):
    fx = find_fixture(q.get("fixtureId", ""))
    return Reply([fixture_item(fx)] if fx and fx["status"] != 1 else [])


def h_fixtures_by_team(q, body, m):
    team_id = q.get("teamId", "")
    try:
        status = int(q.get("matchStatusId") or 0)
        limit = int(q.get("limit") or 10)
    except ValueError:
        status, limit = 0, 10
    rows = [(fixture_start(fx), fx) for fx in soccer_fixtures()
            if team_id in (fx["team1Id"], fx["team2Id"]) and (not status or fx["status"] == status)]
    # finished matches newest first, the others soonest first
    rows.sort(key=lambda x: x[0], reverse=(status == 3))
    return Reply([fixture_item(fx, team_id) for _, fx in rows[:limit]])


def form(team_id, before):
    out = ""
    for start, fx in sorted(((fixture_start(f), f) for f in soccer_fixtures()), key=lambda x: x[0], reverse=True):
        if fx["status"] != 3 or start >= before or team_id not in (fx["team1Id"], fx["team2Id"]):
            continue
        mine, theirs = fx["score"] if fx["team1Id"] == team_id else fx["score"][::-1]
        out += "W" if mine > theirs else "L" if mine < theirs else "D"
    return out[:5]


def h_match_preview(q, body, m):
    fx = find_fixture(q.get("fixtureId", ""))
    if fx is None:
        return Reply([])
    try:
        limit = int(q.get("limit") or 5)
    except ValueError:
        limit = 5
    start = fixture_start(fx)
    pair = {fx["team1Id"], fx["team2Id"]}
    met = sorted(((fixture_start(f), f) for f in soccer_fixtures()
                  if f["status"] == 3 and {f["team1Id"], f["team2Id"]} == pair and f["fixtureId"] != fx["fixtureId"]),
                 key=lambda x: x[0], reverse=True)
    return Reply([{"fixtureId": fx["fixtureId"], "team1Id": fx["team1Id"], "team2Id": fx["team2Id"],
                   "t1Trend": form(fx["team1Id"], start), "t2Trend": form(fx["team2Id"], start),
                   "fixtureList": [fixture_item(f, fx["team1Id"]) for _, f in met[:limit]]}])


def h_add_like(q, body, m):
    fx = find_fixture(q.get("fixtureId", "")) or next((f for f in nba_data()["fixtures"] if f["fixtureId"] == q.get("fixtureId")), None)
    if fx is None:
        return Reply("0", ctype="text/plain; charset=utf-8")
    with LIKES_LOCK:
        key = (fx["fixtureId"], q.get("like", ""))
        LIKES[key] = LIKES.get(key, 0) + 1
    home, away = likes(fx)
    return Reply(str(home if q.get("like") in HOME_LIKES else away), ctype="text/plain; charset=utf-8")


def h_nba_list(q, body, m):
    return Reply([nba_fixture(fx) for _, fx in select_nba(q)])


def h_nba_by_id(q, body, m):
    fx = next((f for f in nba_data()["fixtures"] if f["fixtureId"] == q.get("fixtureId")), None)
    return Reply(nba_fixture(fx)) if fx else not_found("no fixture %s" % q.get("fixtureId"))


def h_nba_dates(q, body, m):
    return Reply(day_list(s for s, _ in select_nba(q)))


def h_nba_stats(q, body, m):
    return Reply(player_statistics(q.get("fixtureId", "")))


def h_spt_vod(q, body, m):
    v = find_video(q.get("contentId", ""))
    base = {"callerReferenceNo": q.get("callerReferenceNo", ""), "serverReferenceNo": reference_no(), "elapsedTime": 12}
    if v is None:
        base.update({"responseCode": "ASSET_MISSING", "asset": [], "drmToken": "", "serviceName": ""})
    else:
        base.update({"responseCode": "SUCCESS", "asset": [vod_url(v)], "drmToken": hashlib.sha1(v["pid"].encode()).hexdigest(),
                     "serviceName": "SPORTS_VOD"})
    return Reply(base)


def h_vod(q, body, m):
    path = q.get("vodPath", "")
    parts = [p for p in path.split("/") if p]
    v = next((find_video(p) for p in parts if find_video(p)), None)
    base = {"callerReferenceNo": q.get("callerReferenceNo", ""), "serverReferenceNo": reference_no(), "elapsedTime": 10}
    if v is None:
        base.update({"responseCode": "ASSET_MISSING", "asset": ""})
    else:
        base.update({"responseCode": "SUCCESS", "asset": vod_url(v)})
    return Reply(base)


def json_body(body):
    try:
        return json.loads(body.decode("utf-8") or "{}")
    except (ValueError, UnicodeDecodeError):
        return {}


def h_live_url(q, body, m):
    req = json_body(body)
    ch = str(req.get("contentId") or req.get("channelNo") or "")
    c = channels().get(ch)
    base = {"callerReferenceNo": str(req.get("callerReferenceNo", "")), "serverReferenceNo": reference_no(), "elapsedTime": 15,
            "isVos": False}
    if c is None:
        base.update({"responseCode": "ASSET_MISSING", "asset": [], "drmToken": "", "serviceName": ""})
    else:
        base.update({"responseCode": "SUCCESS", "asset": [live_url(ch)], "drmToken": hashlib.sha1(ch.encode()).hexdigest(),
                     "serviceName": c["serviceName"]})
    return Reply(base)


def h_channel_epg(q, body, m):
    day = parse_day(q.get("date")) or today()
    docs = epg(day)
    return Reply({"api_status": {"message": "OK", "status_code": 200},
                  "data": {"response": {"docs": docs, "numFound": len(docs), "start": 0},
                           "responseHeader": {"QTime": 3, "status": 0}}})


def h_news_widgets(q, body, m):
    data = STORE.json("widgets.json")
    return Reply(data.get(m.group(1), data["default"]))


def html_page(title, body_html):
    return ("<!DOCTYPE html><html lang=\"zh-HK\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
            "content=\"width=device-width\"><title>%s</title></head><body><h3>%s</h3>%s</body></html>" % (title, title, body_html))


def h_widget_page(q, body, m):
    kind, ident = q.get("type", ""), q.get("id", "")
    if kind == "standing":
        rows = table(ident, "0")
        cells = "".join("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>" % (r["rank"], r["teamShortnameChi"], r["played"], r["totalPoint"])
                        for r in rows)
        lg = leagues().get(ident, {"fullChi": ident})
        return Reply(html_page(lg["fullChi"] + "積分榜", "<table><tr><th>排名</th><th>球隊</th><th>場次</th><th>積分</th></tr>%s</table>" % cells),
                     ctype="text/html; charset=utf-8")
    if kind == "fixture":
        fx = find_fixture(ident)
        if fx is None:
            return Reply(html_page("沒有相關資料", ""), 404, "text/html; charset=utf-8")
        item = fixture_item(fx)
        score = "VS" if fx["status"] == 1 else "%s : %s" % (item["t1FTScore"], item["t2FTScore"])
        return Reply(html_page("%s %s %s" % (item["team1ShortnameChi"], score, item["team2ShortnameChi"]),
                               "<p>%s %s</p><p>%s</p>" % (item["leagueShortnameChi"], fixture_start(fx).strftime("%Y/%m/%d %H:%M"),
                                                          item["matchStatus"])), ctype="text/html; charset=utf-8")
    return Reply(html_page("沒有相關資料", ""), 404, "text/html; charset=utf-8")


def h_knockout_page(q, body, m):
    links = []
    for start, fx in sorted((fixture_start(f), f) for f in soccer_fixtures() if f["leagueId"] == "5786887" and "組" not in f.get("level", "")):
        t1, t2 = team(fx["team1Id"]), team(fx["team2Id"])
        links.append("<li>%s %s <a href=\"match.html?id=%s\">%s 對 %s</a></li>" % (fx.get("level", ""), start.strftime("%m/%d %H:%M"),
                                                                                fx["fixtureId"], t1["shortChi"], t2["shortChi"]))
    return Reply(html_page("世界盃2026 淘汰賽", "<ul>%s</ul>" % "".join(links)), ctype="text/html; charset=utf-8")


def h_live_chat(q, body, m):
    req = json_body(body)
    data = STORE.json("livechat.json")
    url = data["livechatUrl"].format(language=urllib.parse.quote(str(req.get("language", "zh"))),
                                     device=urllib.parse.quote(str(req.get("profileDeviceId", ""))))
    return Reply({"responseCode": "SUCCESS", "callerReferenceNo": str(req.get("callerReferenceNo", "")), "livechatUrl": url})


def h_video_checkout(q, body, m):
    """The XML check-out answer (RESULT with its fields), for channel and VOD product ids."""
    pid = q.get("pid", "")
    v = find_video(pid)
    ch = re.match(r"webch(\d+)", pid)
    if v is not None:
        stream, service, kind = vod_url(v), q.get("service", "SPORTS"), "vod"
    elif ch and ch.group(1) in channels():
        stream, service, kind = live_url(ch.group(1)), q.get("service", "LIVE"), "channel"
    else:
        xml = "<RESULT><resultcode>-1</resultcode><resultmessage>Asset not found</resultmessage><pid>%s</pid></RESULT>" % pid
        return Reply(xml, ctype="text/xml; charset=utf-8")
    fields = [("resultcode", "0"), ("resultmessage", "Success"), ("pid", pid), ("npid", pid), ("service", service),
              ("serviceType", kind), ("type", q.get("type", kind)), ("viewtype", "hls"), ("langCode", "zh"),
              ("html5streamurl", stream), ("html5streamurlhq", stream.replace("index.m3u8", "hq.m3u8")),
              ("hasHQ", "true"), ("hasAVP", "false"), ("avpUrl", ""), ("filename", pid + ".m3u8"),
              ("hqfilename", pid + "_hq.m3u8"), ("hashorderid", hashlib.md5(pid.encode()).hexdigest()),
              ("loginid", ""), ("machineid", ""), ("token", hashlib.sha1(pid.encode()).hexdigest()), ("streamUrl", stream)]
    xml = "<RESULT>%s</RESULT>" % "".join("<%s>%s</%s>" % (k, v_.replace("&", "&amp;"), k) for k, v_ in fields)
    return Reply(xml, ctype="text/xml; charset=utf-8")


def h_nmaf_checkout(q, body, m):
    """NMAF check-out calls (getVodURL, getLiveURL, getLivePreviewURL, getDownloadURL ...)."""
    req = json_body(body)
    op = m.group(1)
    content = str(req.get("contentId") or req.get("channelNo") or q.get("contentId") or "")
    base = {"callerReferenceNo": str(req.get("callerReferenceNo", "")), "serverReferenceNo": reference_no(), "elapsedTime": 20}
    if op in ("getLiveURL", "getLivePreviewURL", "getVrLiveURL", "getStartoverURL"):
        c = channels().get(content)
        if c is None:
            base["responseCode"] = "ASSET_MISSING"
            return Reply(base)
        base.update({"responseCode": "SUCCESS", "asset": [live_url(content)], "drmToken": hashlib.sha1(content.encode()).hexdigest(),
                     "serviceName": c["serviceName"], "channelId": content, "isVod": False})
        return Reply(base)
    v = find_video(content)
    if v is None:
        base["responseCode"] = "ASSET_MISSING"
        return Reply(base)
    base.update({"responseCode": "SUCCESS", "asset": [vod_url(v)], "drmToken": hashlib.sha1(v["pid"].encode()).hexdigest(),
                 "serviceName": "SPORTS_VOD", "isVod": True, "programNameZh": v["videoName"], "bookmark": 0})
    return Reply(base)


def h_not_signed_in(q, body, m):
    return Reply({"responseCode": "NOT_LOGIN", "data": None}, 401)


SEGMENT_SECONDS = 6


def stream_of(path):
    """The video (its pid or id in the path) or the live channel (/live/{channel}/) a stream path names."""
    parts = [p for p in path.split("/") if p]
    v = next((find_video(p) for p in parts if find_video(p)), None)
    if v is not None:
        return v, None
    if len(parts) > 1 and parts[0] == "live" and parts[1] in channels():
        return None, parts[1]
    return None, None


def vod_segments(v):
    """The lengths in seconds of a video's segments: its videoDuration (mm:ss) cut in 6-second pieces."""
    minutes, seconds = (int(x) for x in v["videoDuration"].split(":"))
    total = minutes * 60 + seconds
    return [min(SEGMENT_SECONDS, total - start) for start in range(0, total, SEGMENT_SECONDS)]


def h_playlist(q, body, m):
    """The HLS media playlist of a stream URL the check-out answers hand out: a video's segments add up
    to its length and the list ends; a live channel's is a window of the last three segments, open-ended."""
    v, ch = stream_of(m.group(0))
    text = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:%d\n" % SEGMENT_SECONDS
    if v is not None:
        text += "#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n"
        text += "".join("#EXTINF:%.3f,\nseg%d.ts\n" % (d, i) for i, d in enumerate(vod_segments(v)))
        text += "#EXT-X-ENDLIST\n"
    elif ch is not None:
        last = int(time.time()) // SEGMENT_SECONDS
        text += "#EXT-X-MEDIA-SEQUENCE:%d\n" % (last - 2)
        text += "".join("#EXTINF:%d.000,\nseg%d.ts\n" % (SEGMENT_SECONDS, n) for n in range(last - 2, last + 1))
    else:
        return not_found("no such stream")
    return Reply(text, ctype="application/vnd.apple.mpegurl")


def crc32_mpeg(data):
    crc = 0xFFFFFFFF
    for b in data:
        crc ^= b << 24
        for _ in range(8):
            crc = ((crc << 1) ^ 0x04C11DB7 if crc & 0x80000000 else crc << 1) & 0xFFFFFFFF
    return crc


def ts_packets(pid, payload, counters, pusi=True):
    """payload cut into 188-byte transport stream packets of pid (the last one stuffed)."""
    out = b""
    while payload:
        chunk, payload = payload[:184], payload[184:]
        head = struct.pack(">BHB", 0x47, (0x4000 if pusi else 0) | pid, 0x10 | counters.get(pid, 0))
        if len(chunk) < 184:
            stuff = 184 - len(chunk)
            adaptation = bytes([stuff - 1]) + (b"\x00" + b"\xff" * (stuff - 2) if stuff > 1 else b"")
            head = head[:3] + bytes([0x30 | counters.get(pid, 0)])
            chunk = adaptation + chunk
        counters[pid] = (counters.get(pid, 0) + 1) % 16
        out += head + chunk
        pusi = False
    return out


def h_segment(q, body, m):
    """A transport stream segment of a stream: silent mono AAC (ADTS, 16 kHz) for the segment's length,
    its timestamps following on from the segments before it."""
    v, ch = stream_of(m.group(1))
    n = int(m.group(2))
    if v is not None and n < len(vod_segments(v)):
        seconds = vod_segments(v)[n]
    elif ch is not None:
        seconds = SEGMENT_SECONDS
    else:
        return not_found("no such segment")
    counters = {}
    pat = bytes([0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00])
    pmt = bytes([0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00, 0x0F, 0xE1, 0x00, 0xF0, 0x00])
    out = ts_packets(0x0000, b"\x00" + pat + struct.pack(">I", crc32_mpeg(pat)), counters)
    out += ts_packets(0x1000, b"\x00" + pmt + struct.pack(">I", crc32_mpeg(pmt)), counters)
    raw = b"\x00\xc8\x00\x80\x23\x80"  # one silent raw data block
    length = 7 + len(raw)
    adts = bytes([0xFF, 0xF1, 0x60 | (8 << 2), 0x40 | (length >> 11), (length >> 3) & 0xFF, ((length & 7) << 5) | 0x1F, 0xFC]) + raw
    start = 10 + n * SEGMENT_SECONDS
    for k in range(round(seconds * 16000 / 1024)):
        pts = round((start + k * 1024 / 16000) * 90000) % (1 << 33)
        pes_head = bytes([0x80, 0x80, 0x05, 0x21 | ((pts >> 29) & 0x0E), (pts >> 22) & 0xFF, ((pts >> 14) & 0xFE) | 1,
                          (pts >> 7) & 0xFF, ((pts << 1) & 0xFE) | 1])
        pes = b"\x00\x00\x01\xc0" + struct.pack(">H", len(pes_head) + len(adts)) + pes_head + adts
        out += ts_packets(0x0100, pes, counters)
    return Reply(out, ctype="video/mp2t")


def h_page_file(q, body, m, host=None):
    name = "pages/%s%s" % (host, m.group(0))
    if not STORE.exists(name):
        return Reply(html_page("沒有相關資料", ""), 404, "text/html; charset=utf-8")
    return Reply(STORE.text(name), ctype="text/html; charset=utf-8")


# --- Olympic ---------------------------------------------------------------------------------


def olympic_data():
    return STORE.json("olympic.json")


def olympic_fixture(e):
    start = at(e["day"], e["time"])
    return {"category_name": e["category_name"], "match_date": start.strftime("%Y-%m-%d"), "match_time": e["time"],
            "match_name": e["match_name"], "match_status": e.get("match_status") or ("已完成" if start < now() else "未開始"),
            "match_focus": e.get("match_focus"), "match_result": e.get("match_result"), "player_list": e.get("player_list"),
            "match_list": None, "player_name": "、".join(e.get("player_list") or []) or None, "record": None,
            "channel_name": e.get("channel_name"), "channel_start_time": e["time"]}


def olympic_day(q, m):
    raw = q.get("date") or q.get("matchDate") or q.get("fromDate") or (m.group(2) if m.lastindex and m.lastindex >= 2 else "")
    return parse_day(raw) or today()


def olympic_events(day, hk=None):
    out = []
    for e in olympic_data()["events"]:
        start = at(e["day"], e["time"])
        if day_start(start) == day and (hk is None or e["hk"] == hk):
            out.append(e)
    return sorted(out, key=lambda e: e["time"])


def h_olympic(q, body, m):
    op = m.group(1)
    if op == "getOlympicHKFixtureList":
        return Reply([olympic_fixture(e) for e in olympic_events(olympic_day(q, m), hk=True)])
    if op in ("getOlympicFixtureFocusList", "getOlympicFixtureResultList"):
        events = olympic_events(olympic_day(q, m))
        if op.endswith("ResultList"):
            events = [e for e in events if e.get("match_result")]
        return Reply({"medal_gold": sum(1 for e in events if e.get("gold")), "fixture_list": [olympic_fixture(e) for e in events]})
    if op == "getOlympicHKTeamList":
        return Reply(olympic_data()["hkTeam"])
    if op == "getOlympicFixtureDateList":
        a, b = date_range(q)
        hk = q.get("ishk") == "1"
        days = [at(e["day"], e["time"]) for e in olympic_data()["events"] if (e["hk"] or not hk)]
        return Reply(day_list(s for s in days if in_range(s, a, b)))
    if op == "getOlympicNewRecord":
        recs = olympic_data()["records"]
        return Reply({"last_update": str(ms(now())),
                      "record_list": [dict(olympic_fixture({"day": r["day"], "time": "00:00", "category_name": r["category_name"],
                                                            "match_name": r["match_name"], "channel_name": None}),
                                           player_name=r["player_name"], record=r["record"], match_time=None, channel_start_time=None,
                                           match_status="已完成") for r in recs]})
    if op == "getOlympicTodayStanding":
        rows = olympic_data()["standing"]
        return Reply({"count": olympic_data().get("standingCount", len(rows)), "last_update": str(ms(now())),
                      "standing_list": [{"standing": r[0], "country_name": r[1], "medal_gold": str(r[2]), "medal_silver": str(r[3]),
                                         "medal_bronze": str(r[4]), "medal_total": str(r[2] + r[3] + r[4]), "always_show": r[5]}
                                        for r in rows]})
    return not_found()


# ---------------------------------------------------------------------------------------------
# images
# ---------------------------------------------------------------------------------------------

_PNG_CACHE = {}


def png(path):
    """A small generated picture: a colour picked from the path, a lighter band across it."""
    if path in _PNG_CACHE:
        return _PNG_CACHE[path]
    square = any(k in path for k in ("/team/", "/player/", "/icon/", "/logo/", "icon"))
    w, h = (160, 160) if square else (320, 180)
    d = hashlib.md5(path.encode()).digest()
    base = (64 + d[0] % 128, 64 + d[1] % 128, 64 + d[2] % 128)
    light = tuple(min(255, c + 60) for c in base)
    rows = []
    for y in range(h):
        c = light if h // 3 <= y < 2 * h // 3 else base
        rows.append(b"\x00" + bytes(c) * w)
    raw = zlib.compress(b"".join(rows), 9)

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)

    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) + chunk(b"IDAT", raw) + chunk(b"IEND", b"")
    if len(_PNG_CACHE) < 2000:
        _PNG_CACHE[path] = data
    return data


def h_image(q, body, m):
    return Reply(png(m.group(0)), ctype="image/png")


# ---------------------------------------------------------------------------------------------
# push registration: the AWS SDK's Cognito identity and SNS calls (AmazonSNSService)
# ---------------------------------------------------------------------------------------------

SNS = {"endpoints": {}, "subscriptions": {}}
SNS_LOCK = threading.Lock()


def h_cognito(q, body, m):
    """Cognito identity (JSON 1.1): GetId hands out an identity for any pool, GetCredentialsForIdentity
    temporary keys for it, an hour long (nothing checks them)."""
    req = json_body(body)
    if "IdentityPoolId" in req:
        return Reply({"IdentityId": "ap-southeast-1:%s" % os.urandom(16).hex()}, ctype="application/x-amz-json-1.1")
    key = hashlib.md5(req.get("IdentityId", "").encode()).hexdigest().upper()
    return Reply({"IdentityId": req.get("IdentityId"),
                  "Credentials": {"AccessKeyId": "ASIA" + key[:16], "SecretKey": key, "SessionToken": key * 2,
                                  "Expiration": int(time.time()) + 3600}}, ctype="application/x-amz-json-1.1")


def sns_xml(action, result="", status=200):
    return Reply('<%sResponse xmlns="http://sns.amazonaws.com/doc/2010-03-31/"><%sResult>%s</%sResult>'
                 '<ResponseMetadata><RequestId>%s</RequestId></ResponseMetadata></%sResponse>'
                 % (action, action, result, action, os.urandom(16).hex(), action), status, "text/xml")


def sns_error(code, message, status):
    return Reply('<ErrorResponse xmlns="http://sns.amazonaws.com/doc/2010-03-31/"><Error><Type>Sender</Type><Code>%s</Code>'
                 '<Message>%s</Message></Error><RequestId>0</RequestId></ErrorResponse>' % (code, message), status, "text/xml")


def h_sns(q, body, m):
    """SNS (query protocol): platform endpoints for device tokens, their attributes, and topic
    subscriptions of an endpoint; kept while the server runs."""
    f = {k: v[0] for k, v in urllib.parse.parse_qs(body.decode("utf-8"), keep_blank_values=True).items()}
    action = f.get("Action")
    with SNS_LOCK:
        if action == "CreatePlatformEndpoint":
            if not f.get("Token") or not f.get("PlatformApplicationArn", "").startswith("arn:aws:sns:"):
                return sns_error("InvalidParameter", "Invalid parameter: Token or PlatformApplicationArn", 400)
            app = f["PlatformApplicationArn"].replace(":app/", ":endpoint/", 1)
            arn = next((a for a, e in SNS["endpoints"].items() if a.startswith(app) and e["Token"] == f["Token"]), None)
            arn = arn or "%s/%s" % (app, os.urandom(16).hex())
            SNS["endpoints"].setdefault(arn, {"Token": f["Token"], "Enabled": "true"})
            return sns_xml(action, "<EndpointArn>%s</EndpointArn>" % arn)
        endpoint = SNS["endpoints"].get(f.get("EndpointArn") or f.get("Endpoint"))
        if action in ("GetEndpointAttributes", "SetEndpointAttributes", "Subscribe") and endpoint is None:
            return sns_error("NotFound", "Endpoint does not exist", 404)
        if action == "GetEndpointAttributes":
            entries = "".join("<entry><key>%s</key><value>%s</value></entry>" % kv for kv in endpoint.items())
            return sns_xml(action, "<Attributes>%s</Attributes>" % entries)
        if action == "SetEndpointAttributes":
            endpoint.update({f[k]: f.get(k[:-3] + "value") for k in f if re.fullmatch(r"Attributes\.entry\.\d+\.key", k)})
            return sns_xml(action)
        if action == "Subscribe":
            if not f.get("TopicArn", "").startswith("arn:aws:sns:") or f.get("Protocol") != "application":
                return sns_error("InvalidParameter", "Invalid parameter: TopicArn or Protocol", 400)
            sub = "%s:%s" % (f["TopicArn"], hashlib.md5((f["TopicArn"] + f["Endpoint"]).encode()).hexdigest())
            SNS["subscriptions"][sub] = f["Endpoint"]
            return sns_xml(action, "<SubscriptionArn>%s</SubscriptionArn>" % sub)
    return sns_error("InvalidAction", "%s is not served here" % action, 400)


# ---------------------------------------------------------------------------------------------
# routing by host + path
# ---------------------------------------------------------------------------------------------


API = r"/api/"
ROUTES = [
    # app config
    ({"images.streamco.example", "qa.streamco.example"}, "GET", r"/event/app_config/android/([\w.-]+\.json)", h_config),
    # reference lists and the live-programme schedule
    ({"cdn1.streamco.example", "cdn.media-app.example"}, "GET", r"/api/now_tv_live_program/([\d-]+)", h_tv_program),
    ({"cdn1.streamco.example", "cdn.media-app.example"}, "GET", r"/api/now_tv_live_program_date", h_tv_program_dates),
    ({"cdn1.streamco.example", "cdn.media-app.example"}, "GET", r"/api/match_center_league", h_league_list("match_center_league")),
    ({"cdn1.streamco.example", "cdn.media-app.example"}, "GET", r"/api/standing_league", h_league_list("standing_league")),
    ({"cdn1.streamco.example", "cdn.media-app.example"}, "GET", r"/api/team_profile", h_team_profile),
    ({"cdn1.streamco.example", "cdn.media-app.example"}, "GET", r"/api/player_profile", h_player_profile),
    ({"cdn1.streamco.example", "cdn.media-app.example"}, "GET", r"/api/player/([^/]+)", h_player_by_league),
    # CSV feeds and the tournament feeds (World Cup on the CSV host, Euro on its fixed host)
    ("csv", "GET", r"/event/wc2022_data/localAd/(match_center|match_detail|team|news_detail)\.csv",
     lambda q, b, m: h_csv(m.group(1) + ".csv")(q, b, m)),
    ("csv", "GET", r"/event/wc2022_data/showBanner\.csv", h_csv("showBanner.csv")),
    ({"www.streamco.example"}, "GET", r"/event/F12023/F1\.csv", h_csv("F1.csv")),
    ({"www.streamco.example"}, "GET", r"/event/F12023/F1Banner\.csv", h_csv("F1Banner.csv")),
    ("csv", "GET", r"/getTeamInfo", h_feed("teamInfo")),
    ("csv", "GET", r"/getPlayerInfo", h_feed("playerInfo")),
    ("csv", "GET", r"/getHeadToHead", h_feed("headToHead")),
    # the sports API (base_url)
    ("api", "GET", API + r"getNewsList", h_news_list),
    ("api", "GET", API + r"getHighlightNews", h_highlight_news),
    ("api", "GET", API + r"getRelatedNewsList", h_related_news),
    ("api", "GET", API + r"getNewsByNewsId", h_news_by_id),
    ("api", "GET", API + r"getGalleryList", h_gallery_list),
    ("api", "GET", API + r"getSoccerVideoList", h_video_list),
    ("api", "GET", API + r"getTeamFormation", h_team_formation),
    ("api", "GET", API + r"getTeamPlayer", h_team_player),
    ("api", "GET", API + r"getPlayerByPlayerId", h_player_by_id),
    ("api", "GET", API + r"getTeamStandingByTeamId", h_team_standing),
    ("api", "GET", API + r"getTeamHistoryByTeamId", h_team_history),
    ("api", "GET", API + r"getFixtureList", h_fixture_list),
    ("api", "GET", API + r"getFixtureDateList", h_fixture_dates),
    ("api", "GET", API + r"getTodayStandings", h_today_standings),
    ("api", "GET", API + r"getTodayScorerStandings", h_scorers),
    ("api", "GET", API + r"getNBAStanding", h_nba_standing),
    ("api", "GET", API + r"getFixtureByFixtureId2?", h_fixture_by_id),
    ("api", "GET", API + r"getSoccerLiveScore(?:WithEvent)?", h_live_score),
    ("api", "GET", API + r"getFixtureListByTeamId", h_fixtures_by_team),
    ("api", "GET", API + r"getMatchPreviewByFixtureId", h_match_preview),
    ("api", "GET", API + r"addLikeTeam", h_add_like),
    ("api", "GET", API + r"getBasketballFixtureList", h_nba_list),
    ("api", "GET", API + r"getBasketballFixtureByFixtureId", h_nba_by_id),
    ("api", "GET", API + r"getBasketballFixtureDateList", h_nba_dates),
    ("api", "GET", API + r"getBasketballPlayerStatistic", h_nba_stats),
    ({"api.example"}, "POST", r"/10/1/getLiveChatUrl", h_live_chat),
    # video and live URLs, programme guide
    ({"cdn2.streamco.example"}, "GET", r"/getSptVodURL", h_spt_vod),
    ({"cdn2.streamco.example"}, "GET", r"/getVodURL", h_vod),
    ({"webapi.streamco.example"}, "POST", r"/10/7/getLiveURL", h_live_url),
    ({"cdn3.streamco.example"}, "GET", r"/apps_resource/sports/program-search\.php", h_channel_epg),
    ({"video.example"}, "GET", r"/VideoCheckOut/?", h_video_checkout),
    ({"vod.streamco.example", "live.streamco.example"}, "GET", r"/.*\.m3u8", h_playlist),
    ({"vod.streamco.example", "live.streamco.example"}, "GET", r"(/.*/)seg(\d+)\.ts", h_segment),
    # in-feed widgets and pages
    ({"cdn.example"}, "GET", r"/api/news_list/([^/]*)", h_news_widgets),
    ({"cdn.example"}, "GET", r"/apps_resource/sports/widget\.php", h_widget_page),
    ("web", "GET", r"/revamp/wc2026/knockout\.html", h_knockout_page),
    # Olympic API (config olympic.url): the call's name is in the path, the date in the query or path
    ("olympic", "GET", r"/(?:[\w-]+/)*(getOlympic\w+?)(?:/(\d{8}))?/?", h_olympic),
    # NMAF check-out (API prefixes of NMAFHelper and TestActivity) and sign-in
    ({"api.media.example", "video-api.example"}, "POST",
     r"/.*?(getVodURL|getLiveURL|getLivePreviewURL|getVrLiveURL|getStartoverURL|getDownloadURL)", h_nmaf_checkout),
    # push registration (the AWS SDK's hosts for the region AmazonSNSService sets)
    ({"cognito-identity.ap-southeast-1.amazonaws.com"}, "POST", r"/", h_cognito),
    ({"sns.ap-southeast-1.amazonaws.com"}, "POST", r"/", h_sns),
    ({"id.vendor.example", "account.vendor.example"}, "*", r"/.*", h_not_signed_in),
]
COMPILED = [(hosts, method, re.compile(rx), fn) for hosts, method, rx, fn in ROUTES]


def host_group(name):
    c = STORE.json("config/sports_android.json")
    if name == "api":
        return {"api.example", "api.media-app.example", urllib.parse.urlsplit(c.get("base_url", "")).hostname}
    if name == "csv":
        return {"www.media-app.example", "feeds.streamco.example", c.get("csv_file_host")}
    if name == "web":
        return {"www.media-app.example", c.get("web_host")}
    if name == "olympic":
        return {urllib.parse.urlsplit(c.get("olympic", {}).get("url", "")).hostname}
    return set()


IMAGE = re.compile(r".*\.(png|jpe?g|gif|webp)$", re.I)


def route(method, host, path, query, body):
    for hosts, want, rx, fn in COMPILED:
        group = host_group(hosts) if isinstance(hosts, str) else hosts
        if host not in group or (want != "*" and want != method):
            continue
        m = rx.fullmatch(path)
        if m:
            return fn(query, body, m)
    if method in ("GET", "HEAD") and IMAGE.match(path):
        return h_image(query, body, re.match(r".*", path))
    if method in ("GET", "HEAD") and path.endswith((".html", ".htm")):
        return h_page_file(query, body, re.match(r".*", path), host)
    return not_found("%s %s%s is not served here" % (method, host, path))


# ---------------------------------------------------------------------------------------------
# host names, certificate, trust store, hosts file
# ---------------------------------------------------------------------------------------------

HOST_RX = re.compile(r"\b((?:[a-z0-9-]+\.)+example)\b")


def named_hosts(data_dir):
    """Hosts in data/hosts.txt (those the code names) and those the data files name."""
    hosts = set()
    with open(os.path.join(data_dir, "hosts.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                hosts.add(line)
    for root, _, files in os.walk(data_dir):
        for name in files:
            if name.endswith((".json", ".csv", ".html")):
                with open(os.path.join(root, name), encoding="utf-8") as f:
                    hosts.update(HOST_RX.findall(f.read()))
    return sorted(hosts)


def wildcards(hosts):
    out = set()
    for h in hosts:
        labels = h.split(".")
        out.add("*." + ".".join(labels[1:]) if len(labels) > 2 else "*." + labels[-1])
    return sorted(out)


def run(cmd):
    subprocess.run(cmd, check=True, stdout=subprocess.DEVNULL, stderr=subprocess.PIPE)


def prepare(run_dir, hosts, port):
    """Writes the CA, the server certificate, the trust store, the hosts file and jvm-args."""
    os.makedirs(run_dir, exist_ok=True)
    ca_key, ca_pem = os.path.join(run_dir, "ca.key"), os.path.join(run_dir, "ca.pem")
    key, pem = os.path.join(run_dir, "server.key"), os.path.join(run_dir, "server.pem")
    store = os.path.join(run_dir, "truststore.p12")
    names = hosts + wildcards(hosts)
    stamp = os.path.join(run_dir, "cert-names.txt")
    new_ca = not (os.path.exists(ca_key) and os.path.exists(ca_pem))
    if new_ca:
        run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-sha256", "-days", "3650", "-keyout", ca_key,
             "-out", ca_pem, "-subj", "/CN=Local backend stand-in CA",
             "-addext", "basicConstraints=critical,CA:TRUE", "-addext", "keyUsage=critical,keyCertSign,cRLSign"])
    old = open(stamp).read() if os.path.exists(stamp) else ""
    if new_ca or old != "\n".join(names) or not os.path.exists(pem):
        csr, ext = os.path.join(run_dir, "server.csr"), os.path.join(run_dir, "server.ext")
        with open(ext, "w") as f:
            f.write("basicConstraints=CA:FALSE\nkeyUsage=critical,digitalSignature,keyEncipherment\n"
                    "extendedKeyUsage=serverAuth\nsubjectAltName=%s,IP:127.0.0.1\n" % ",".join("DNS:" + n for n in names + ["localhost"]))
        run(["openssl", "req", "-newkey", "rsa:2048", "-nodes", "-sha256", "-keyout", key, "-out", csr, "-subj", "/CN=local backend"])
        run(["openssl", "x509", "-req", "-sha256", "-days", "825", "-in", csr, "-CA", ca_pem, "-CAkey", ca_key,
             "-CAcreateserial", "-out", pem, "-extfile", ext])
        with open(stamp, "w") as f:
            f.write("\n".join(names))
    if new_ca or not os.path.exists(store):
        if os.path.exists(store):
            os.remove(store)
        run(["keytool", "-importcert", "-noprompt", "-alias", "backend-ca", "-file", ca_pem, "-keystore", store,
             "-storetype", "PKCS12", "-storepass", STORE_PASSWORD])
    hosts_file = os.path.join(run_dir, "hosts")
    with open(hosts_file, "w") as f:
        f.write("# written by stubs/backend/server.py: every host the app names is this machine\n")
        f.write("127.0.0.1 localhost %s\n" % socket.gethostname())
        f.write("::1 localhost\n")
        for h in hosts:
            f.write("127.0.0.1 %s\n" % h)
    props = [("http.proxyHost", "127.0.0.1"), ("http.proxyPort", str(port)), ("https.proxyHost", "127.0.0.1"),
             ("https.proxyPort", str(port)), ("javax.net.ssl.trustStore", store), ("javax.net.ssl.trustStoreType", "PKCS12"),
             ("javax.net.ssl.trustStorePassword", STORE_PASSWORD), ("jdk.net.hosts.file", hosts_file)]
    with open(os.path.join(run_dir, "jvm-args"), "w") as f:
        f.write(" ".join("-D%s=%s" % kv for kv in props) + "\n")
    with open(os.path.join(run_dir, "backend.properties"), "w") as f:
        f.write("# the same settings as jvm-args, as system properties\n")
        f.write("".join("%s=%s\n" % kv for kv in props))
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(pem, key)
    ctx.set_alpn_protocols(["http/1.1"])
    return ctx


# ---------------------------------------------------------------------------------------------
# HTTP: proxy, CONNECT with TLS, direct listeners
# ---------------------------------------------------------------------------------------------

TLS = None
KNOWN = set()
LOCAL = {"127.0.0.1", "localhost", "::1"}


def known(host):
    return host in KNOWN or any(host.endswith(w[1:]) for w in WILD)


WILD = []


class Handler(http.server.BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "backend-stand-in/1.0"
    tunnel = None

    def setup(self):
        if getattr(self.server, "tls", False):
            self.request = TLS.wrap_socket(self.request, server_side=True)
            self.tunnel = "tls"
        super().setup()

    timeout = 120  # an idle keep-alive connection is closed after two minutes

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (time.strftime("%H:%M:%S"), fmt % args))

    def log_request(self, code="-", size="-"):
        pass  # each answer is logged once, by _handle

    def do_CONNECT(self):
        host, _, port = self.path.rpartition(":")
        host = host.strip("[]").lower()
        if not known(host):
            self.log_message("CONNECT %s refused: not a host the app names", host)
            self.send_response(403, "Not served here")
            self.send_header("Content-Length", "0")
            self.end_headers()
            self.close_connection = True
            return
        self.send_response(200, "Connection Established")
        self.end_headers()
        self.wfile.flush()
        try:
            self.connection = TLS.wrap_socket(self.connection, server_side=True)
        except (ssl.SSLError, OSError) as e:
            self.log_message("TLS with %s failed: %s", host, e)
            self.close_connection = True
            return
        self.rfile = self.connection.makefile("rb", self.rbufsize)
        self.wfile = socketserver._SocketWriter(self.connection)
        self.tunnel = host
        self.close_connection = False

    def _body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            out = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    self.rfile.readline()
                    return out
                out += self.rfile.read(size)
                self.rfile.readline()
        n = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(n) if n else b""

    def _target(self):
        if self.path.startswith(("http://", "https://")):
            u = urllib.parse.urlsplit(self.path)
            return (u.hostname or "").lower(), u.path or "/", u.query
        path, _, query = self.path.partition("?")
        if self.tunnel and self.tunnel != "tls":
            return self.tunnel, path, query
        host = (self.headers.get("Host") or "").rsplit(":", 1)[0].strip("[]").lower()
        if host in LOCAL or not host:
            # http://127.0.0.1:PORT/<host>/<path>
            first, _, rest = path.lstrip("/").partition("/")
            return first.lower(), "/" + rest, query
        return host, path, query

    def _handle(self, method):
        host, path, query = self._target()
        body = self._body() if method in ("POST", "PUT") else b""
        q = {k: v[0] for k, v in urllib.parse.parse_qs(query, keep_blank_values=True).items()}
        try:
            if not known(host):
                reply = Reply({"error": "host %s is not served here" % host}, 404)
            else:
                reply = set_answer(host, path) or route("GET" if method == "HEAD" else method, host, path, q, body)
        except Exception as e:  # a fault in one answer must not stop the server
            import traceback
            traceback.print_exc()
            reply = Reply({"error": "%s: %s" % (type(e).__name__, e)}, 500)
        payload = reply.payload
        if isinstance(payload, (dict, list)):
            payload = json.dumps(payload, ensure_ascii=False)
        if isinstance(payload, str):
            payload = expand(payload).encode("utf-8")
        self.send_response(reply.status)
        self.send_header("Content-Type", reply.ctype)
        self.send_header("Content-Length", str(len(payload)))
        self.send_header("Cache-Control", "no-cache")
        self.end_headers()
        if method != "HEAD":
            self.wfile.write(payload)
        self.log_message("%s %s%s%s -> %d (%d bytes)", method, "https://" if self.tunnel else "http://", host,
                         path + ("?" + query if query else ""), reply.status, len(payload))

    def do_GET(self):
        self._handle("GET")

    def do_HEAD(self):
        self._handle("HEAD")

    def do_POST(self):
        self._handle("POST")

    def do_PUT(self):
        self._handle("PUT")


class Server(http.server.ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True

    def __init__(self, addr, tls=False):
        self.tls = tls
        super().__init__(addr, Handler)

    def handle_error(self, request, client_address):
        # a client that drops its connection (or refuses the certificate) is not an error here
        exc = sys.exc_info()[1]
        if not isinstance(exc, (ConnectionError, ssl.SSLError, TimeoutError)):
            super().handle_error(request, client_address)


def watch_owner(pid, run_dir):
    """Exits once process pid is gone, removing the pid file start.sh wrote."""
    while True:
        try:
            os.kill(pid, 0)
        except ProcessLookupError:
            break
        time.sleep(1)
    if os.path.exists(os.path.join(run_dir, "server.pid")):
        os.remove(os.path.join(run_dir, "server.pid"))
    os._exit(0)


def main():
    global STORE, TLS, KNOWN, WILD, RUN_DIR
    ap = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    ap.add_argument("--port", type=int, default=int(os.environ.get("BACKEND_PORT", "8765")))
    ap.add_argument("--data", default=os.environ.get("BACKEND_DATA", os.path.join(HERE, "data")))
    ap.add_argument("--run-dir", default=os.environ.get("BACKEND_RUN", os.path.join(HERE, "run")))
    ap.add_argument("--direct", choices=("auto", "on", "off"), default=os.environ.get("BACKEND_DIRECT", "auto"),
                    help="also listen on 127.0.0.1:443 and :80 (auto: when the ports can be bound)")
    ap.add_argument("--owner", type=int, help="exit once the process with this pid is gone")
    args = ap.parse_args()
    STORE = Store(os.path.abspath(args.data))
    run_dir = RUN_DIR = os.path.abspath(args.run_dir)
    hosts = named_hosts(STORE.root)
    KNOWN = set(hosts)
    WILD = wildcards(hosts)
    TLS = prepare(run_dir, hosts, args.port)
    servers = [Server(("127.0.0.1", args.port))]
    if args.direct != "off":
        for port, tls in ((443, True), (80, False)):
            try:
                servers.append(Server(("127.0.0.1", port), tls=tls))
            except OSError as e:
                if args.direct == "on":
                    raise
                sys.stderr.write("direct port %d not bound (%s): clients that ignore the proxy settings get no answer\n" % (port, e))
    for s in servers[1:]:
        threading.Thread(target=s.serve_forever, daemon=True).start()
    if args.owner:
        threading.Thread(target=watch_owner, args=(args.owner, run_dir), daemon=True).start()
    sys.stderr.write("backend on 127.0.0.1:%d (%s), %d hosts, data %s; %s\n"
                     % (args.port, ", ".join(str(s.server_address[1]) for s in servers), len(hosts), STORE.root, TZ_NOTE))
    with open(os.path.join(run_dir, "jvm-args")) as f:
        print(f.read().strip(), flush=True)
    try:
        servers[0].serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
