#!/usr/bin/env python3
"""Keeps build-tools/excluded-sources.txt at the fixpoint: compiles (mvn -o compile) and moves every
file that the compilers report an error in onto the list, until the build passes.
usage: tools/exclusions.py [--retry]   (--retry first takes every file off the list, to bring in
whatever compiles now; without it only files that stopped compiling are added)"""
import os, re, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
LIST = 'build-tools/excluded-sources.txt'
STAGED = re.escape(os.path.join(root, 'target', 'src-main')) + '/'
if '--retry' in sys.argv:
    open(LIST, 'w').close()
for it in range(1, 30):
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    open(f'target/exclusions-{it}.log', 'w').write(r.stdout)
    if r.returncode == 0:
        print(f'build passes; {sum(1 for l in open(LIST) if l.strip())} files left out'); break
    bad = set(re.findall(STAGED + r'(\S+?\.(?:kt|java))(?::\[|: \()', r.stdout))
    if not bad:
        sys.exit(f'build fails outside src/main/java: see target/exclusions-{it}.log')
    ex = {l.strip() for l in open(LIST) if l.strip()} | bad
    open(LIST, 'w').write(''.join(sorted(f + '\n' for f in ex)))
    print(f'round {it}: {len(bad)} more left out ({len(ex)} in all)', flush=True)
