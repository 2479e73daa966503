"""Small Kotlin/Java call scanner: find `Recv.name(` calls, return arg spans."""
import re

def skip_string(s, i):
    """s[i] is '"'. Return index after the string literal (handles raw strings and templates)."""
    if s.startswith('"""', i):
        j = i + 3
        while j < len(s):
            if s.startswith('"""', j):
                j += 3
                while j < len(s) and s[j] == '"':
                    j += 1
                return j
            if s[j] == '$' and j + 1 < len(s) and s[j+1] == '{':
                j = skip_brace(s, j + 1)
                continue
            j += 1
        return j
    j = i + 1
    while j < len(s):
        c = s[j]
        if c == '\\':
            j += 2
            continue
        if c == '"':
            return j + 1
        if c == '$' and j + 1 < len(s) and s[j+1] == '{':
            j = skip_brace(s, j + 1)
            continue
        j += 1
    return j

def skip_brace(s, i):
    """s[i] is '{'. Return index after matching '}'."""
    depth = 0
    j = i
    while j < len(s):
        c = s[j]
        if c == '"':
            j = skip_string(s, j); continue
        if c == "'":
            j = skip_char(s, j); continue
        if s.startswith('//', j):
            j = s.find('\n', j); j = len(s) if j < 0 else j; continue
        if s.startswith('/*', j):
            j = s.find('*/', j); j = len(s) if j < 0 else j + 2; continue
        if c in '({[':
            depth += 1
        elif c in ')}]':
            depth -= 1
            if depth == 0:
                return j + 1
        j += 1
    return j

def skip_char(s, i):
    j = i + 1
    if j < len(s) and s[j] == '\\':
        j += 2
        while j < len(s) and s[j] != "'":
            j += 1
        return j + 1
    # normal char literal 'x'
    if j + 1 < len(s) and s[j+1] == "'":
        return j + 2
    return i + 1

def split_args(s, open_idx):
    """s[open_idx] == '('. Return (close_idx, [(start,end) of each top-level arg])."""
    depth = 0
    j = open_idx
    args = []
    start = open_idx + 1
    while j < len(s):
        c = s[j]
        if c == '"':
            j = skip_string(s, j); continue
        if c == "'":
            j = skip_char(s, j); continue
        if s.startswith('//', j):
            j = s.find('\n', j); j = len(s) if j < 0 else j; continue
        if s.startswith('/*', j):
            j = s.find('*/', j); j = len(s) if j < 0 else j + 2; continue
        if c in '({[':
            depth += 1
        elif c in ')}]':
            depth -= 1
            if depth == 0:
                args.append((start, j))
                return j, [a for a in args if s[a[0]:a[1]].strip()]
        elif c == ',' and depth == 1:
            args.append((start, j))
            start = j + 1
        j += 1
    raise ValueError('unbalanced')

NAMED = re.compile(r'\s*([A-Za-z_][A-Za-z0-9_]*)\s*=(?!=)')

def parse_arg(text):
    m = NAMED.match(text)
    if m:
        return m.group(1), text[m.end():].strip()
    return None, text.strip()
