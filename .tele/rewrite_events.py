#!/usr/bin/env python3
"""Point the diagnostics event calls of the tree at RecognitionUploader.postEvent (the event function the
uploader implements), mapping each call's arguments onto postEvent's parameters
(kod, adim, sonuc, httpKod, hataKodu, gmId, hash, zarfMesaj, supportCode, pin, drainOnError).
Run from the repository root:  python3 .tele/rewrite_events.py [src/main/java]
Idempotent: calls already named postEvent are not matched."""
import os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from kscan import split_args, parse_arg
from mapping import POST, REC, DEFAULT
from overrides import OVR

ROOT = sys.argv[1] if len(sys.argv) > 1 else 'src/main/java'
RECV = r'AkisIstemcisi|GozlemRaporu|YamaTesbitTelemetri|TelemetryLog|RecoveryProgress|AracKaydedici|Diagnostics|Sl7Telemetry|(?:app\.telemetry\.)?RecognitionUploader(?:\.istemci\?)?|\(payload as RecognitionUploader\)|EventLog|OlayGunlugu|Gunluk|EventReporter|Telemetry|DiagnosticLog|DiagnosticsReporter'
PAT = re.compile(r'(?<![\w.])(' + RECV + r')(\s*\.\s*)([A-Za-z_$]+)\s*\(')
NAMES = {
 'RecognitionUploader': {'sendEvent', 'gonder', 'log', 'yayinla', 'report', 'record', 'olay', 'olayGonder', 'event', 'send', 'trackEvent', 'sendEvent$default', 'sendInfoEvent', 'reportError', 'logException'},
 'EventLog': {'record', 'log'}, 'OlayGunlugu': {'yaz', 'kaydet'}, 'Gunluk': {'yaz'},
 'EventReporter': {'sendEvent', 'report'}, 'Telemetry': {'log', 'record'}, 'DiagnosticLog': {'record'},
 'DiagnosticsReporter': {'log'},
 'Sl7Telemetry': {'summary'},
 'AkisIstemcisi': {'olay'}, 'GozlemRaporu': {'calistir'}, 'YamaTesbitTelemetri': {'gonder'}, 'TelemetryLog': {'record'},
 'RecoveryProgress': {'log'}, 'AracKaydedici': {'kaydet'}, 'Diagnostics': {'emitEvent'},
}
# old receiver imports that the rewritten calls no longer need
OLD_IMPORTS = {
 'EventLog': ['app.telemetry.EventLog', 'app.events.EventLog', 'telemetry.EventLog', 'eventlog.EventLog', 'app.torvetro.log.EventLog', 'app.logging.EventLog'],
 'OlayGunlugu': ['olaylar.OlayGunlugu', 'gunluk.OlayGunlugu', 'app.logging.OlayGunlugu'],
 'Gunluk': ['gunluk.Gunluk'],
 'EventReporter': ['app.telemetry.EventReporter'],
 'Telemetry': ['app.telemetry.Telemetry', 'app.logging.Telemetry'],
 'DiagnosticLog': ['app.diagnostics.DiagnosticLog'],
 'DiagnosticsReporter': ['app.telemetry.DiagnosticsReporter'],
 'ErrorLog': ['telemetry.ErrorLog'],
 'AkisIstemcisi': ['app.telemetry.AkisIstemcisi'], 'GozlemRaporu': ['gozlem.GozlemRaporu'],
 'YamaTesbitTelemetri': ['telemetri.YamaTesbitTelemetri'], 'Diagnostics': ['app.telemetry.Diagnostics'],
}
NEW_IMPORT = {'ErrorLog': 'app.telemetry.Sl7Telemetry'}
RU_IMPORT = 'app.telemetry.RecognitionUploader'
# reportError(kod, adim, e, gmId, hash, supportCode, pin)
REPORT_ERROR = {'mesaj': 'gmId', 'kullaniciyaGoster': 'supportCode', 'quiet': 'supportCode', 'throttleMs': 'pin'}


def plan(key, args, java):
    ov = OVR.get(key, {})
    if len(args) == 12 and all(n is None for n, v in args):
        args = args[:11]  # decompiled $default call: the last argument is the default mask
    slots, want = {}, []
    pos = 0
    for i, (n, v) in enumerate(args):
        if '__pos__' in ov and n is None:
            s = ov['__pos__'][i]
        elif n is None:
            s = pos + 1; pos += 1
        elif n in ov:
            s = ov[n]
        elif i < 3 and pos == i:
            s = i + 1; pos += 1
        else:
            s = DEFAULT.get(n, 7)
        want.append((s, i, n, v))
    for s, t in ov.get('__insert__', {}).items():
        want.append((s, -1, None, t))
    # free text (8) claimed twice: the earlier one becomes the reason token (7)
    eights = [w for w in want if w[0] == 8]
    if len(eights) > 1 and not any(w[0] == 7 for w in want):
        first = min(eights, key=lambda w: w[1])
        want[want.index(first)] = (7,) + first[1:]
    for s, i, n, v in sorted(want, key=lambda w: w[1]):
        if s not in slots:
            slots[s] = (i, n, v); continue
        for alt in ([8, 7, 5, 6] if s in (7, 8) else [7, 8, 5, 6]):
            if alt not in slots:
                slots[alt] = (i, n, v); break
        else:
            raise SystemExit(f'{key}: no slot left for {n}={v}')
    return slots


def render(slots, names, java, positional_upto):
    out = []
    last = max(slots)
    if java:
        for s in range(1, 12):
            out.append(slots[s][2].strip() if s in slots else {9: 'false', 10: '0L'}.get(s, 'null'))
        return out
    for s in sorted(slots):
        i, n, v = slots[s]
        v = v.strip()
        if s <= 3 or (n is None and s <= positional_upto):
            out.append(v)
        else:
            out.append(f'{names[s - 1]} = {v}')
    return out


# hand mends on rewritten lines: (file, old text, new text)
POST_FIXES = [
 # the readiness check returns its result; postEvent returns the support code (String?)
 ('app/support/AdbReadinessCheck.kt', '        return RecognitionUploader.postEvent("yardimci.adbHazirlik"', '        RecognitionUploader.postEvent("yardimci.adbHazirlik"'),
 ('app/support/AdbReadinessCheck.kt', ', pin = if (classicAdbRequired) 0L else 30_000L)\n', ', pin = if (classicAdbRequired) 0L else 30_000L)\n        return sonuc\n'),
]

# other RecognitionUploader members called under names of the other pass -> the written members
MEMBER_RENAMES = [
 (r'(?<![\w.])EventLog\.helperIssue\b', 'RecognitionUploader.helperState', 'EventLog'),  # last support code of the "yardimci" step
 (r'(?<![\w.])ErrorLog\.logError\(', 'Sl7Telemetry.logError(', 'ErrorLog'),  # same (source, asama, error) report of the sl7 pass
 (r'(?<![\w.])RecognitionUploader\.startTrace\(\)', 'RecognitionUploader.clearMainState()', None),
 (r'(?<![\w.])RecognitionUploader\.lastError\b', 'RecognitionUploader.mainState', None),
 (r'(?<![\w.])RecognitionUploader\.flushSync\(', 'RecognitionUploader.shutdownExecutor(', None),
 (r'(?<![\w.])RecognitionUploader\.scheduler\b', 'RecognitionUploader.executor', None),
]


def rewrite_file(path, rel):
    src = open(path, encoding='utf-8').read()
    orig = src
    renamed = set()
    for pat, rep, base in MEMBER_RENAMES:
        src, n = re.subn(pat, rep, src)
        if n and base:
            renamed.add(base)
    java = path.endswith('.java')
    edits = []
    used_recv = set()
    for m in PAT.finditer(src):
        recv, dot, name = m.group(1), m.group(2), m.group(3)
        base = 'RecognitionUploader' if 'RecognitionUploader' in recv else recv
        if name not in NAMES[base]:
            continue
        if base == 'DiagnosticLog' and not rel.endswith('automation/DerivedSignals.kt'):
            continue
        if base == 'EventLog' and rel.endswith('recording/EncoderPipeline.kt'):
            continue
        if rel.startswith('app/telemetry/RecognitionUploader'):
            continue
        close, spans = split_args(src, m.end() - 1)
        args = [parse_arg(src[a:b]) for a, b in spans]
        line = src.count('\n', 0, m.start()) + 1
        key = f'{rel}:{line}'
        if name == 'sendInfoEvent' and len(args) <= 2:
            continue
        if name in ('reportError', 'logException'):
            if len(args) == 8 and all(n is None for n, v in args):
                args = args[:7]
            parts = []
            for i, (n, v) in enumerate(args):
                v = v.strip()
                parts.append(v if n is None else f'{REPORT_ERROR.get(n, n)} = {v}')
            new = f'{recv}{dot}reportError(' + ', '.join(parts) + ')'
            if new == src[m.start():close + 1]:
                continue
            edits.append((m.start(), close + 1, new)); used_recv.add(base)
            continue
        slots = plan(key, args, java)
        npos = 0
        for n, v in args:
            if n is None: npos += 1
            else: break
        if OVR.get(key, {}).get('__bypass__'):
            slots = {s: t for s, t in slots.items()}
            new_recv = 'RecognitionUploader.reporter?.recordEvent'
            parts = render(slots, REC, False, npos)
        else:
            if recv.startswith('(payload'):
                new_recv = recv + '.postEvent'
            elif java:
                new_recv = 'RecognitionUploader.INSTANCE.postEvent'
            elif recv.startswith('app.telemetry.'):
                new_recv = 'app.telemetry.RecognitionUploader.postEvent'
            else:
                new_recv = 'RecognitionUploader.postEvent'
            parts = render(slots, POST, java, npos)
        new = new_recv + '(' + ', '.join(parts) + ')'
        edits.append((m.start(), close + 1, new))
        used_recv.add(base)
    used_recv |= renamed
    if not edits and src == orig:
        return 0
    for a, b, t in sorted(edits, reverse=True):
        src = src[:a] + t + src[b:]
    # imports: the old receiver's import goes (its line becomes the RecognitionUploader import if missing)
    semi = ';' if java else ''
    pkg = re.search(r'^package\s+([\w.]+)', src, re.M)
    same_pkg = pkg and pkg.group(1) == 'app.telemetry'
    have_ru = re.search(r'^import ' + re.escape(RU_IMPORT) + r'\b', src, re.M) is not None or same_pkg
    need_ru = bool(re.search(r'(?<![\w.])RecognitionUploader\.', src)) and not have_ru
    for base in sorted(used_recv):
        for imp in OLD_IMPORTS.get(base, []):
            simple = imp.rsplit('.', 1)[1]
            im = re.search(r'^import ' + re.escape(imp) + r';?[ \t]*\n', src, re.M)
            if not im:
                continue
            rest = src[:im.start()] + src[im.end():]
            code = re.sub(r'//[^\n]*|/\*.*?\*/', '', re.sub(r'^import .*$', '', rest, flags=re.M), flags=re.S)
            if re.search(r'(?<![\w.])' + re.escape(simple) + r'\b', code):
                continue  # the old name is still used for something else in this file
            want = NEW_IMPORT.get(base, RU_IMPORT)
            if need_ru and not have_ru:
                want = RU_IMPORT
            have = (want == RU_IMPORT and have_ru) or re.search(r'^import ' + re.escape(want) + r'\b', rest, re.M) or (same_pkg and want.startswith('app.telemetry.'))
            if not have:
                src = src[:im.start()] + f'import {want}{semi}\n' + src[im.end():]
                if want == RU_IMPORT:
                    have_ru = True
            else:
                src = rest
    if not have_ru and need_ru:
        # no old import found (same package or wildcard): add ours after the package line
        im = re.search(r'^import ', src, re.M)
        pm = re.search(r'^package .*\n', src, re.M)
        if im:
            src = src[:im.start()] + f'import {RU_IMPORT}{semi}\n' + src[im.start():]
        elif pm:
            src = src[:pm.end()] + f'\nimport {RU_IMPORT}{semi}\n' + src[pm.end():]
    for frel, a, b in POST_FIXES:
        if rel == frel:
            src = src.replace(a, b)
    open(path, 'w', encoding='utf-8').write(src)
    return len(edits)


total = 0
for dp, dn, fn in os.walk(ROOT):
    for f in sorted(fn):
        if f.endswith('.kt') or f.endswith('.java'):
            p = os.path.join(dp, f)
            n = rewrite_file(p, os.path.relpath(p, ROOT))
            if n:
                print(f'{n:3d} {os.path.relpath(p, ROOT)}')
            total += n
print('calls rewritten:', total)
