#!/usr/bin/env python3
"""Keeps build-tools/excluded-sources.txt at the fixpoint: compiles (mvn -o compile) and moves every
file that the compilers report an error in onto the list, with the first error as the reason, until
the build passes.
usage: tools/exclusions.py [--retry]   (--retry first takes every file off the list, to bring in
whatever compiles now; without it only files that stopped compiling are added)
Under --retry a listed file that errs, or has the name of a built file that errs (its repeat), goes
back out with its reason; built files go out only when no listed file is to blame. A file whose
reason starts with 'repeat of' stays out (one copy of a class is built)."""
import os, re, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
LIST = 'build-tools/excluded-sources.txt'
STAGED = re.escape(os.path.join(root, 'target', 'src-main')) + '/'
ERR = re.compile(r'\[ERROR\] (?:file://)?' + STAGED + r'(\S+?\.(?:kt|java))(?::\[\d+,\d+\] |: \(\d+, \d+\) )(.*)(?:\n\s*symbol:\s*(.*))?')


def read():
    out = {}
    for line in open(LIST):
        path, _, why = line.partition('#')
        if path.strip():
            out[path.strip()] = why.strip()
    return out


old = read()
ex = {p: w for p, w in old.items() if '--retry' not in sys.argv or w.startswith('repeat of')}
for it in range(1, 30):
    open(LIST, 'w').write(''.join(f'{p}  # {w}\n' for p, w in sorted(ex.items())))
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    open(f'target/exclusions-{it}.log', 'w').write(r.stdout)
    if r.returncode == 0:
        print(f'build passes; {len(ex)} files left out; in:', *sorted(old.keys() - ex.keys()),
              '\nout:', *sorted(ex.keys() - old.keys())); break
    bad = {}
    for path, msg, symbol in ERR.findall(r.stdout):
        bad.setdefault(path, (msg.strip() + (': ' + symbol.strip() if symbol else ''))[:120])
    if not bad:
        sys.exit(f'build fails outside src/main/java: see target/exclusions-{it}.log')
    back = {p: old[p] for p in old.keys() - ex.keys()
            if p in bad or p.split('.')[0] in {b.split('.')[0] for b in bad.keys() - old.keys()}}
    ex.update(back or bad)
    print(f'round {it}: {len(back or bad)} more left out ({len(ex)} in all)', flush=True)
