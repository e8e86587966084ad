"""Rewrites an unpacked AAR's res/ into forms Debian's aapt1 (API 29 framework) accepts:
<id name> tags, <macro>s (inlined), formats on framework attrs in styleables, attrs newer than API 29,
forward @id references in layouts, and API 30+ configurations."""
import re, sys, pathlib
res = pathlib.Path(sys.argv[1])
import shutil
for d in list(res.iterdir()):  # configurations for API 30+ name framework resources aapt1 lacks
    if re.search(r'-v(3\d|[4-9]\d)\b', d.name):
        shutil.rmtree(d)
files = list(res.rglob('*.xml'))
macros = {}
for f in files:
    if f.parent.name.startswith('values'):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text('utf-8')):
            macros[m.group(1)] = m.group(2).strip()
NEW = r'(lStar)'
for f in files:
    s = o = f.read_text('utf-8')
    s = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    if f.parent.name.startswith('values'):
        s = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro\b[^>]*>.*?</macro>', '', s, flags=re.S)
        s = re.sub(r'<item name="android:' + NEW + r'"[^>]*>[^<]*</item>', '', s)
        def styleable(m):
            # a framework attr newer than API 29 keeps its place in the styleable (the library reads its
            # index) as an attr of the library's own that nothing sets
            d = re.sub(r'<attr name="android:' + NEW + r'"\s*/>', r'<attr name="android_\1"/>', m.group(0))
            return re.sub(r'<attr( [^>]*name="android:[^"]*"[^>]*)/>',
                          lambda a: '<attr' + re.sub(r'\s+format="[^"]*"', '', a.group(1)) + '/>', d)
        s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, s, flags=re.S)
        s = re.sub(r'<attr name="android:' + NEW + r'"\s*/>', '', s)
    else:
        s = re.sub(r'\s+android:' + NEW + r'="[^"]*"', '', s)
        if f.parent.name.startswith('layout'):
            s = s.replace('"@id/', '"@+id/')
    if s != o:
        f.write_text(s, 'utf-8')
