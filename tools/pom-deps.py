#!/usr/bin/env python3
"""Writes tools/deps.txt (the output of resolve.py) into pom.xml as dependency lines, in place of
the ones between the resolved-closure comment and the end of <dependencies>."""
import os, re
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
rows = [l.split(':') for l in open(os.path.join(root, 'tools', 'deps.txt')).read().split('\n') if l.strip()]
lines = ''.join(
    f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    + ('<type>aar</type>' if t == 'aar' else '') + ('<scope>test</scope>' if s == 'test' else '')
    + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
    for g, a, v, t, s in rows)
pom = os.path.join(root, 'pom.xml')
text = open(pom).read()
text = re.sub(r'(Kotlin-Multiplatform libraries by itself\. -->\n)(.*?)(  </dependencies>)', lambda m: m.group(1) + lines + m.group(3), text, flags=re.S)
open(pom, 'w').write(text)
