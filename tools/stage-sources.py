#!/usr/bin/env python3
"""Copies src/main/java, less the files named in build-tools/excluded-sources.txt (a path a line,
relative to src/main/java; '#' starts a comment), to the folder the compilers read.
usage: stage-sources.py <project-dir> <out-dir>"""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')
excluded = set()
for line in open(os.path.join(base, 'build-tools', 'excluded-sources.txt')):
    line = line.split('#', 1)[0].strip()
    if line:
        excluded.add(line)
shutil.rmtree(out, ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in excluded:
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))
        n += 1
print(f'stage-sources: {n} files, {len(excluded)} left out')
