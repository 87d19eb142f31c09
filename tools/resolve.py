#!/usr/bin/env python3
"""Resolve the Android (androidJvm/jvm runtime) dependency closure of a set of roots
using Gradle module metadata (.module) from Maven Central, like Gradle would
(highest version wins, constraints align, KMP roots redirect via available-at).
Prints a flat list g:a:v:type (only artifacts that have a file)."""
import json, os, re, sys, urllib.request, urllib.error, xml.etree.ElementTree as ET
from collections import defaultdict
def central():
    """The URL of Maven's own central repository, as this machine's Maven is set up."""
    if os.environ.get('CENTRAL_URL'):
        return os.environ['CENTRAL_URL'].rstrip('/')
    import subprocess, tempfile
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            '<artifactId>x</artifactId><version>1</version></project>')
        out = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'help:evaluate',
                              '-Dexpression=project.repositories[0].url', '-DforceStdout'],
                             capture_output=True, text=True).stdout.strip()
    return re.sub(r'\x1b\[[0-9;]*m', '', out).strip().rstrip('/')
REPO = central()
CACHE = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'target', 'resolver-cache')
os.makedirs(CACHE, exist_ok=True)

def get(path):
    f = os.path.join(CACHE, path.replace('/', '_'))
    if os.path.exists(f):
        d = open(f, 'rb').read()
        return None if d == b'__404__' else d
    try:
        d = urllib.request.urlopen(REPO + '/' + path, timeout=60).read()
    except urllib.error.HTTPError as e:
        if e.code in (400, 403, 404, 410):
            print(f"# HTTP {e.code} {path}", file=sys.stderr)
            open(f, 'wb').write(b'__404__'); return None
        raise
    open(f, 'wb').write(d); return d

QUAL = {'dev': 0, 'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3, 'rc': 4, 'cr': 4, 'snapshot': 5}
def vkey(v):
    parts = re.split(r'[.\-+_]', v)
    out = []
    for p in parts:
        m = re.match(r'^(\d+)(.*)$', p)
        if m:
            out.append((2, int(m.group(1)), ''))
            if m.group(2): out.append((0, QUAL.get(m.group(2).lower(), 6), m.group(2)))
        else:
            out.append((0, QUAL.get(p.lower(), 6), p))
    out.append((1, 0, ''))  # release > qualifier
    return out

def served_versions(g, a):
    d = get(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not d: return []
    return [e.text for e in ET.fromstring(d).iter('version')]

def clean(v):
    if v is None: return None
    v = v.strip()
    m = re.match(r'^\[([^,\]]+)\]$', v)
    if m: return m.group(1)
    m = re.match(r'^[\[(]([^,]*),', v)
    if m and m.group(1): return m.group(1)
    return v

def req_version(d):
    vv = d.get('version') or {}
    return clean(vv.get('strictly') or vv.get('requires') or vv.get('prefer'))

PLAT = {'androidJvm': 3, 'jvm': 2, None: 1}
def pick_variant(mod):
    best, bs = None, -1
    for var in mod.get('variants', []):
        at = var.get('attributes', {})
        if at.get('org.gradle.usage') not in ('java-runtime', 'java-runtime-jars', 'kotlin-runtime'): continue
        if at.get('org.gradle.category', 'library') != 'library': continue
        if at.get('org.gradle.libraryelements', 'jar') not in ('jar', 'aar'): continue
        p = at.get('org.jetbrains.kotlin.platform.type')
        if p not in PLAT: continue
        s = PLAT[p] * 10
        if at.get('org.gradle.jvm.environment') == 'android': s += 2
        if at.get('com.android.build.api.attributes.BuildTypeAttr') == 'debug': s -= 5
        if s > bs: best, bs = var, s
    return best

def pom_deps(g, a, v):
    d = get(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if d is None: return None
    ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
    root = ET.fromstring(d)
    props = {'project.version': v, 'project.groupId': g}
    pe = root.find('m:properties', ns)
    if pe is not None:
        for c in pe: props[c.tag.split('}')[1]] = (c.text or '').strip()
    def sub(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    packaging = sub(root.findtext('m:packaging', 'jar', ns))
    deps = []
    ds = root.find('m:dependencies', ns)
    if ds is not None:
        for dep in ds.findall('m:dependency', ns):
            sc = dep.findtext('m:scope', 'compile', ns)
            if sc not in ('compile', 'runtime'): continue
            if dep.findtext('m:optional', 'false', ns) == 'true': continue
            dv = clean(sub(dep.findtext('m:version', None, ns)))
            if not dv or '${' in dv:  # version managed by a parent POM: not followed
                print(f"# unversioned dep skipped in {g}:{a}:{v}: {dep.findtext('m:artifactId', None, ns)}", file=sys.stderr); continue
            deps.append((sub(dep.findtext('m:groupId', None, ns)), sub(dep.findtext('m:artifactId', None, ns)), dv))
    return deps, packaging

def bom_constraints(g, a, v):
    d = get(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if d is None: return []
    ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
    root = ET.fromstring(d)
    out = []
    for dep in root.findall('m:dependencyManagement/m:dependencies/m:dependency', ns):
        vv = dep.findtext('m:version', None, ns)
        if vv and '${' not in vv:
            out.append((dep.findtext('m:groupId', None, ns), dep.findtext('m:artifactId', None, ns), clean(vv)))
    return out

DESC = {}
def describe(g, a, v):
    """-> (deps, constraints, filetype or None)"""
    k = (g, a, v)
    if k in DESC: return DESC[k]
    base = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
    md = get(base + '.module')
    res = None
    if md:
        mod = json.loads(md)
        var = pick_variant(mod)
        if var is None:
            print(f"# no runtime variant in {g}:{a}:{v} (skipped)", file=sys.stderr)
            res = ([], [], None)
        elif 'available-at' in var:
            t = var['available-at']
            res = ([(t['group'], t['module'], t['version'])], [], None)
        else:
            deps = [(d['group'], d['module'], req_version(d)) for d in var.get('dependencies', [])
                    if (d.get('attributes') or {}).get('org.gradle.category') not in ('platform', 'enforced-platform')]
            cons = [(d['group'], d['module'], req_version(d)) for d in var.get('dependencyConstraints', [])]
            for d in var.get('dependencies', []):
                if (d.get('attributes') or {}).get('org.gradle.category') in ('platform', 'enforced-platform'):
                    cons += bom_constraints(d['group'], d['module'], req_version(d))
            files = var.get('files', [])
            ft = files[0]['name'].rsplit('.', 1)[1] if files else None
            res = (deps, cons, ft)
    else:
        pd = pom_deps(g, a, v)
        if pd is None:
            res = None
        else:
            deps, packaging = pd
            ft = {'bundle': 'jar', 'pom': None}.get(packaging, packaging)
            res = (deps, [], ft)
    DESC[k] = res
    return res

def resolve(roots, forced):
    sel = dict(forced)
    missing = set()
    for it in range(50):
        seen, stack = {}, [(g, a, v) for g, a, v in roots]
        reqs, cons = defaultdict(list), defaultdict(list)
        for g, a, v in roots: reqs[(g, a)].append(v)
        while stack:
            g, a, v = stack.pop()
            key = (g, a)
            if key in seen: continue
            ver = sel.get(key, v)
            d = describe(g, a, ver)
            if d is None:
                missing.add((g, a, ver)); seen[key] = None; continue
            seen[key] = d[2]
            for dg, da, dv in d[0]:
                if dv is None: continue
                reqs[(dg, da)].append(dv); stack.append((dg, da, dv))
            for cg, ca, cv in d[1]:
                if cv: cons[(cg, ca)].append(cv)
        changed = False
        for key in seen:
            if key in forced: continue
            cand = [x for x in reqs[key] + cons.get(key, []) + [sel.get(key)] if x]
            if not cand: continue
            best = max(cand, key=vkey)
            if describe(key[0], key[1], best) is None:
                sv = sorted([x for x in served_versions(*key) if vkey(x) >= vkey(best)], key=vkey)
                if sv:
                    print(f"# {key[0]}:{key[1]}:{best} not served -> {sv[0]}", file=sys.stderr); best = sv[0]
            if sel.get(key) != best:
                sel[key] = best; changed = True
        if not changed: break
    missing = {m for m in missing if describe(m[0], m[1], sel.get((m[0], m[1]), m[2])) is None}
    return {k: (sel[k], seen[k]) for k in seen}, missing

if __name__ == '__main__':
    spec = json.load(open(sys.argv[1]))
    forced = {tuple(x.split(':')[:2]): x.split(':')[2] for x in spec.get('force', [])}
    main, miss1 = resolve([tuple(x.split(':')) for x in spec['main']], forced)
    test, miss2 = resolve([tuple(x.split(':')) for x in spec['main'] + spec['test']], forced)
    for m in sorted(miss1 | miss2): print('# MISSING', ':'.join(m), file=sys.stderr)
    out = []
    for (g, a), (v, ft) in sorted(test.items()):
        if ft is None: continue
        if (g, a) in main and main[(g, a)][0] != v:
            print(f"# NOTE {g}:{a} main={main[(g,a)][0]} test={v}", file=sys.stderr)
        scope = 'compile' if (g, a) in main else 'test'
        out.append(f"{g}:{a}:{v}:{ft}:{scope}")
    print('\n'.join(out))
