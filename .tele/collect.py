import os, re, sys, json, collections
sys.path.insert(0, os.path.dirname(__file__))
from kscan import split_args, parse_arg
ROOT = sys.argv[1] if len(sys.argv) > 1 else 'src/main/java'
PAT = re.compile(r'(?<![\w.])(RecognitionUploader(?:\.istemci\?)?|\(payload as RecognitionUploader\)|EventLog|OlayGunlugu|Gunluk|EventReporter|Telemetry|DiagnosticLog)\s*\.\s*([A-Za-z_$]+)\s*\(')
NAMES = {
 'RecognitionUploader': {'sendEvent','gonder','log','yayinla','report','record','olay','olayGonder','event','send','trackEvent','sendEvent$default'},
 'EventLog': {'record','log'}, 'OlayGunlugu': {'yaz','kaydet'}, 'Gunluk': {'yaz'},
 'EventReporter': {'sendEvent','report'}, 'Telemetry': {'log','record'}, 'DiagnosticLog': {'record'},
}
calls = []
for dp, dn, fn in os.walk(ROOT):
    for f in fn:
        if not (f.endswith('.kt') or f.endswith('.java')): continue
        p = os.path.join(dp, f)
        s = open(p, encoding='utf-8').read()
        for m in PAT.finditer(s):
            recv = m.group(1); name = m.group(2)
            base = 'RecognitionUploader' if 'RecognitionUploader' in recv else recv
            if name not in NAMES[base]: continue
            rel = os.path.relpath(p, ROOT)
            if base == 'DiagnosticLog' and 'DerivedSignals' not in rel: continue
            if base == 'EventLog' and 'EncoderPipeline' in rel: continue
            if rel.startswith('app/telemetry/RecognitionUploader'): continue
            close, spans = split_args(s, m.end() - 1)
            args = [parse_arg(s[a:b]) for a, b in spans]
            line = s.count('\n', 0, m.start()) + 1
            calls.append(dict(file=rel, line=line, recv=recv, name=name, args=args, start=m.start(), end=close + 1))
json.dump(calls, open(sys.argv[2] if len(sys.argv) > 2 else '/tmp/tele-calls.json', 'w'), ensure_ascii=False, indent=0)
print(len(calls))
c = collections.Counter((x['recv'], x['name']) for x in calls)
for k, v in c.most_common(): print(v, k)
