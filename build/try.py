#!/usr/bin/env python3
"""Which files on the excludes list of pom.xml compile now? (javac + aapt, without Maven's full build)

usage: build/try.py NAME [--part PART] [--all] [--res DIR] [--src DIR] [--apply] [files...]
  NAME     your own work name (build output under target/try/NAME)
  --part   candidates = excluded files of this part (parts.tsv prefixes, longest wins)
  files    candidates given explicitly (paths relative to src/main/java); both may be given
  --res    a scratch res dir added to aapt (resources not yet in src/main/res)
  --src    a scratch source root compiled along (new classes not yet in the tree)
  --all    candidates = every excluded file (files of several parts that need each other)
  --apply  remove the compiling candidates from pom.xml <excludes> (under a lock)
Writes target/try/NAME/errors.txt (errors of candidates that do not compile yet).
"""
import argparse, fcntl, glob, os, re, subprocess, sys, tempfile
REPO = os.path.dirname(os.path.dirname(os.path.abspath(__file__))); SRC = REPO + '/src/main/java'
ap = argparse.ArgumentParser()
ap.add_argument('name'); ap.add_argument('--part', action='append', default=[])
ap.add_argument('--res', action='append', default=[]); ap.add_argument('--src', action='append', default=[])
ap.add_argument('--apply', action='store_true'); ap.add_argument('--all', action='store_true'); ap.add_argument('files', nargs='*')
a = ap.parse_intermixed_args()
hb = f'{REPO}/target/try/{a.name}'; os.makedirs(hb, exist_ok=True)

def excludes():
    return re.findall(r'<exclude>([^<]+)</exclude>', open(REPO + '/pom.xml').read())

parts = []
for line in open(os.path.join(REPO, '..', 'shared', 'parts.tsv')):
    if line.startswith('#') or not line.strip(): continue
    p, prefs = line.rstrip('\n').split('\t'); parts += [(x, p) for x in prefs.split()]
def part_of(rel):
    best = None
    for pre, p in parts:
        if (rel == pre or rel.startswith(pre + '/') or rel.startswith(pre + '.')) and (best is None or len(pre) > len(best[0])):
            best = (pre, p)
    return best[1] if best else None

ex = excludes(); exset = set(ex)
cands = set(a.files)
for p in a.part:
    cands |= {e for e in ex if part_of(e) == p}
if a.all: cands |= set(ex)
cands = {c for c in cands if c.endswith('.java')}

# classpath (cached per pom)
cpf = hb + '/cp.txt'
if not os.path.exists(cpf) or os.path.getmtime(cpf) < os.path.getmtime(REPO + '/pom.xml'):
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', f'-Dmdep.outputFile={cpf}', '-Dmdep.includeScope=compile', f'-DbuildDir={hb}/target'], cwd=REPO, capture_output=True)
    if not os.path.exists(f'{hb}/target/aar') or os.path.getmtime(f'{hb}/target/aar') < os.path.getmtime(REPO + '/pom.xml'):
        subprocess.run(['mvn', '-q', 'generate-sources', f'-DbuildDir={hb}/target'], cwd=REPO, capture_output=True)
    subprocess.run(['rm', '-rf', hb + '/aarclasses']); os.makedirs(hb + '/aarclasses')
    for j in glob.glob(f'{hb}/target/aar/*/classes.jar'):
        subprocess.run(['unzip', '-o', '-q', j, '-d', hb + '/aarclasses'])
cp = [c for c in open(cpf).read().strip().split(':') if c.endswith('.jar')] + [hb + '/aarclasses']
# Kotlin classes: kotlin-maven-plugin compiles the .kt files that compile at process-sources, into a
# build dir of their own (no javac output there, so nothing stale stands in for an excluded Java file)
ktd = hb + '/kt'
subprocess.run(['rm', '-rf', ktd + '/classes'])
r = subprocess.run(['mvn', '-q', 'process-sources', f'-DbuildDir={ktd}'], cwd=REPO, capture_output=True, text=True)
if r.returncode:
    print('KOTLIN COMPILE FAILED (Kotlin classes left off the class path):\n' + (r.stdout + r.stderr)[-3000:])
cp.append(ktd + '/classes')

# R via aapt (own output)
rdir = hb + '/r'; subprocess.run(['rm', '-rf', rdir]); os.makedirs(rdir)
resargs = []
for d in sorted(glob.glob(f'{hb}/target/aar/*/res')):
    resargs += ['-S', d]
pk = ['com.belralor.business', 'com.belralor.library', 'com.tencent.navix.publish', 'com.tencent.map.navisdk',
      'com.caltavex.pjsip', 'com.caltavex.hollyphonesdk_a', 'com.evterix.dordetec']
for m in glob.glob(f'{hb}/target/aar/*/AndroidManifest.xml'):
    mm = re.search(r'package="([^"]+)"', open(m).read())
    if mm: pk.append(mm.group(1))
extra_res = []
for r in a.res:
    if os.path.isdir(r) and os.listdir(r): extra_res += ['-S', r]
r = subprocess.run(['aapt', 'package', '-f', '-m', '-J', rdir, '-M', REPO + '/src/main/AndroidManifest.xml'] + extra_res +
                   ['-S', REPO + '/src/main/res'] + resargs + ['--auto-add-overlay', '--extra-packages', ':'.join(pk),
                   '-I', '/usr/share/android-framework-res/framework-res.apk'], capture_output=True, text=True)
if r.returncode:
    print('AAPT FAILED:\n' + r.stderr[-4000:]); sys.exit(2)

def javas(root):
    out = []
    for d, _, fs in os.walk(root):
        out += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    return out
base = [f for f in javas(SRC) if os.path.relpath(f, SRC) not in exset]
base += javas(REPO + '/stubs') + javas(rdir)
for s in a.src: base += javas(s)
cur = {SRC + '/' + c for c in cands}
dropped = {}
broken_outside = set()
rnd = 0
while True:
    rnd += 1
    files = base + sorted(cur)
    with tempfile.TemporaryDirectory() as tmp:
        open(tmp + '/args', 'w').write('\n'.join(files))
        r = subprocess.run(['javac', '-d', tmp + '/o', '-cp', ':'.join(cp), '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                            '-Xmaxerrs', '1000000', '-source', '17', '-target', '17', '@' + tmp + '/args'], capture_output=True, text=True)
    if rnd == 1: open(hb + '/first.txt', 'w').write(r.stderr)  # every error of the whole set, before any is dropped
    errs = {}
    curfile = None
    for line in r.stderr.splitlines():
        m = re.match(r'^(/[^:]+\.java):\d+: error:', line)
        if m:
            curfile = m.group(1); errs.setdefault(curfile, []).append(line)
        elif curfile and not re.match(r'^\d+ errors?$', line):
            errs[curfile].append(line)
    outside = [f for f in errs if f not in cur]
    if outside:
        # Somebody's file in the tree (or a scratch dir) does not compile: leave it out of this
        # check and say so; if it is yours, fix it at once.
        print('WARNING: files outside the candidates do not compile (left out of this check):')
        for f in outside[:20]:
            print('\n'.join(errs[f][:4]))
        base = [b for b in base if b not in outside]
        broken_outside.update(outside)
        continue
    if not errs: break
    for f in errs:
        dropped.setdefault(f, errs[f])
    cur -= set(errs)
ok = sorted(os.path.relpath(f, SRC) for f in cur)
with open(hb + '/errors.txt', 'w') as o:
    for f, e in sorted(dropped.items()):
        if f in cur: continue
        o.write('\n'.join(e[:40]) + '\n')
if broken_outside:
    print('NOTE: these tree/scratch files did not compile and were left out:', ', '.join(sorted(os.path.relpath(f, REPO) for f in broken_outside)))
print(f'{len(ok)} of {len(cands)} candidates compile now; {len(cands)-len(ok)} do not (errors: {hb}/errors.txt)')
for f in ok: print('  OK', f)
if a.apply and ok:
    with open(REPO + '/target/try/pom.lock', 'w') as lk:
        fcntl.flock(lk, fcntl.LOCK_EX)
        p = open(REPO + '/pom.xml').read()
        for f in ok:
            p = p.replace(f'            <exclude>{f}</exclude>\n', '')
        open(REPO + '/pom.xml', 'w').write(p)
    print('removed from excludes:', len(ok))
