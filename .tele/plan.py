import json, sys, os
sys.path.insert(0, os.path.dirname(__file__))
from mapping import *
from overrides import OVR
calls = json.load(open('/tmp/tele-calls.json'))
def plan(c):
    key = f"{c['file']}:{c['line']}"
    ov = OVR.get(key, {})
    args = list(c['args'])
    if c['name'] == 'sendEvent$default' or (len(args) == 12 and all(n is None for n, v in args)):
        args = args[:11]   # drop the $default mask
    slots = {}
    extra = []
    pos = 0
    for i, (n, v) in enumerate(args):
        if n is None:
            s = pos + 1; pos += 1
        elif n in ov:
            s = ov[n]
        elif i < 3 and pos == i:
            s = i + 1; pos += 1
        else:
            s = DEFAULT.get(n, 7)
        if s in slots:
            extra.append((s, n, v))
        else:
            slots[s] = (n, v)
    # resolve conflicts: free text to 8 / tokens to 7 / else to 5
    for s, n, v in extra:
        for alt in ([8, 7, 5, 6] if s in (7, 8) else [7, 8, 5, 6]):
            if alt not in slots:
                slots[alt] = (n, v); break
        else:
            slots.setdefault('x', []).append((n, v))
    return slots
if __name__ == '__main__':
    for i, c in enumerate(calls):
        s = plan(c)
        out = ' | '.join(f"{k}:{(s[k][0] or '')}={' '.join(s[k][1].split())[:40]}" for k in sorted(x for x in s if x != 'x'))
        flag = ' !!X ' + str(s['x']) if 'x' in s else ''
        print(f"#{i} {c['file']}:{c['line']} {c['name']}: {out}{flag}")
