#!/usr/bin/env python3
"""Turns the first commit's R tables (src/main/ids) into aapt <public> pins, so each resource the
project defines keeps its number. Ids are declared too; other types are pinned once src/main/res
defines them."""
import glob, os, re, sys
res, out = 'src/main/res', sys.argv[1]
defined = set()
for f in glob.glob(res + '/*/*'):
    kind = os.path.basename(os.path.dirname(f)).split('-')[0]
    if kind == 'values':
        for t, n in re.findall(r'<(string|color|style|attr|dimen|array|string-array|integer|bool)\s[^>]*name="([^"]+)"', open(f).read()):
            defined.add(('array' if t == 'string-array' else t, n))
    else:
        defined.add((kind, os.path.basename(f).split('.')[0]))
pins = {}
for f in glob.glob('src/main/ids/**/R$*.java', recursive=True):
    t = f.split('R$')[1][:-5]
    for n, v in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', open(f).read()):
        if t != 'styleable':
            pins[(t, n)] = int(v, 0)
names = {(t, n.replace('.', '_')): n for t, n in defined}
with open(out + '/values/ids.xml', 'w') as ids, open(out + '/values/public.xml', 'w') as pub:
    ids.write('<resources>\n'); pub.write('<resources>\n')
    for (t, n), v in sorted(pins.items(), key=lambda x: x[1]):
        if t == 'id':
            ids.write(f'  <item type="id" name="{n}"/>\n')
        elif (t, n) not in names:
            continue
        else:
            n = names[(t, n)]
        pub.write(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>\n')
    ids.write('</resources>\n'); pub.write('</resources>\n')
