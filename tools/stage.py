#!/usr/bin/env python3
"""Finds which sources compile: builds, adds every source that has an error to build-excludes.txt,
and builds again until the build passes. With --retry, the listed files are put back first
(all of them, or those under the given path prefixes) to see which of them compile now.

  python3 tools/stage.py                 # shrink the build until it passes
  python3 tools/stage.py --retry app/ui  # try app/ui/** again
"""
import argparse, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build-excludes.txt')
STAGED = 'target/staged/java/'
ERR = re.compile(r'(?:^e: |^\[ERROR\] )(?:file://)?(/\S+?\.(?:kt|java))[:\[ ]', re.M)


def read():
    return [l.strip() for l in open(LIST) if l.strip()] if os.path.exists(LIST) else []


def write(items):
    with open(LIST, 'w') as f:
        f.write(''.join(i + '\n' for i in sorted(set(items))))


def build(log):
    cmd = ['mvn', '-B', '-q', '-o', 'compile']
    with open(log, 'w') as out:
        return subprocess.run(cmd, cwd=ROOT, stdout=out, stderr=subprocess.STDOUT).returncode


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--retry', nargs='*')
    ap.add_argument('--log', default='/tmp/stage.log')
    a = ap.parse_args()
    excluded = read()
    if a.retry is not None:
        prefixes = a.retry or ['']
        excluded = [e for e in excluded if not any(e.startswith(p) for p in prefixes)]
        write(excluded)
    for round_ in range(60):
        rc = build(a.log)
        text = open(a.log, encoding='utf-8', errors='replace').read()
        bad = set()
        for path in ERR.findall(text):
            i = path.find(STAGED)
            if i >= 0:
                bad.add(path[i + len(STAGED):])
        print(f'round {round_}: rc={rc}, {len(bad)} files with errors', flush=True)
        if rc == 0:
            return 0
        if not bad:
            print(text[-3000:])
            return 1
        excluded = list(set(excluded) | bad)
        write(excluded)
    return 1


if __name__ == '__main__':
    sys.exit(main())
