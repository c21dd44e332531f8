/*
 * Transliterates typed Latin letters into the activity's preview using three maps in keyMaps,
 * chosen by keyPrefix: consonants ("c"), vowels ("v") and signs ("d"). A letter that does not
 * complete a pair is converted alone and held in pending with toggleFlag set. If it forms a
 * two-letter key with the next letter, the pair's value replaces it; otherwise pending is flushed
 * into committed. Non-letters are copied as they are. history keeps one committed+pending snapshot
 * per added character, and a shorter text restores the earlier snapshot. All state lives on the
 * MainActivityT, which TextComposer also drives.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

final class TextChangeWatcher implements TextWatcher {
    final MainActivityT activity;

    TextChangeWatcher(MainActivityT activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only a non-letter addition sets isSymbol to 1, and that blocks both conversion branches
        // below.
        this.activity.isSymbol = 0;
        this.activity.currentLength = editable.length();
        this.activity.currentText = editable.toString();
        String consonantMapKey = new StringBuilder(String.valueOf(this.activity.keyPrefix)).append("c").toString();
        String vowelMapKey = new StringBuilder(String.valueOf(this.activity.keyPrefix)).append("v").toString();
        String signMapKey = new StringBuilder(String.valueOf(this.activity.keyPrefix)).append("d").toString();
        // The key lists are rebuilt on every change, so keyPrefix can switch maps between
        // keystrokes. keyMaps must hold all three prefixed entries, because a missing one throws
        // here outside any try. vowelKeyList and vowelKeys both hold the vowel map's keys.
        this.activity.consonantKeys = new ArrayList<String>(this.activity.keyMaps.get(consonantMapKey).keySet());
        this.activity.vowelKeyList = new ArrayList<String>(this.activity.keyMaps.get(vowelMapKey).keySet());
        this.activity.vowelKeys = new ArrayList<String>(this.activity.keyMaps.get(vowelMapKey).keySet());
        // When removeFlag is set and at least four snapshots exist, the newest four are dropped
        // once and the flag is cleared.
        if (this.activity.history.size() >= 4 && this.activity.removeFlag == 1) {
            this.activity.history.remove(this.activity.history.size() - 1);
            this.activity.history.remove(this.activity.history.size() - 1);
            this.activity.history.remove(this.activity.history.size() - 1);
            this.activity.history.remove(this.activity.history.size() - 1);
            this.activity.removeFlag = 0;
        }

        // A reset empties history and seeds it with two single-space snapshots, so early deletions
        // have an older entry to read.
        if (this.activity.resetFlag == 1) {
            this.activity.resetFlag = 0;
            this.activity.history.clear();
            this.activity.history.add(" ");
            this.activity.history.add(" ");
        }

        // A shorter text undoes one step: committed takes the snapshot before the newest, pending
        // empties, and the newest snapshot is popped. Example: history [" ", " ", "A", "AB"] gives
        // committed "A" and leaves [" ", " ", "A"].
        if (this.activity.currentLength < this.activity.previousLength) {
            try {
                if (this.activity.history.size() == 1) {
                    this.activity.committed = "";
                    this.activity.pending = "";
                } else {
                    this.activity.committed = this.activity.history.get(this.activity.history.size() - 2).toString();
                    this.activity.pending = "";
                }

                this.activity.history.remove(this.activity.history.size() - 1);
            } catch (Exception e) {
                // An empty history makes the index lookup throw. The error is printed and nothing
                // is popped.
                e.printStackTrace();
            }

            // Deletion flips toggleFlag, which decides which conversion branch the next added
            // character takes.
            if (this.activity.toggleFlag == 1) {
                this.activity.toggleFlag = 0;
            } else {
                this.activity.toggleFlag = 1;
            }
        }

        try {
            if (this.activity.currentLength > this.activity.previousLength) {
                if (this.activity.currentLength > 0 && this.activity.currentLength != this.activity.previousLength) {
                    this.activity.lastChar = String.valueOf(editable.charAt(editable.length() - 1));
                }

                if (!this.activity.lastChar.matches("[a-zA-Z]") && this.activity.currentLength != this.activity.previousLength) {
                    if (this.activity.pending != "") {
                        this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.pending).toString();
                        this.activity.pending = "";
                    }

                    // A non-letter first flushes pending, so the symbol lands after the held
                    // output, and is then appended unchanged.
                    this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.lastChar).toString();
                    this.activity.isSymbol = 1;
                } else {
                    this.activity.isSymbol = 0;
                }

                this.activity.fullText = "" + editable.toString();
                // Holds the last two typed characters, or "" when only one exists. The next checks
                // use it to decide whether the held letter can still pair.
                this.activity.lastTwo = this.activity.currentLength > 1 ? this.activity.fullText.substring(this.activity.fullText.length() - 2, this.activity.fullText.length()) : "";
                if ((this.activity.vowelKeyList.contains(this.activity.lastTwo) || this.activity.consonantKeys.contains(this.activity.lastTwo) || this.activity.vowelKeys.contains(this.activity.lastTwo)) && this.activity.toggleFlag == 1 && this.activity.isSymbol != 1) {
                    this.activity.toggleFlag = 1;
                }

                // If the last two characters form no key in any map, the held pending output
                // becomes final. It is appended to committed and toggleFlag clears, so the newest
                // letter is converted alone below.
                if (!this.activity.vowelKeyList.contains(this.activity.lastTwo) && !this.activity.consonantKeys.contains(this.activity.lastTwo) && !this.activity.vowelKeys.contains(this.activity.lastTwo) && this.activity.isSymbol != 1) {
                    this.activity.toggleFlag = 0;
                    this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.pending).toString();
                    this.activity.pending = "";
                }

                this.activity.changedFlag = 0;
                // For fullText "abcd", lastTwo is "cd", charBeforeKey is "b" (one char before the
                // pair) and pairBeforeKey is "ab" (two chars before it).
                if (this.activity.currentLength > 1 && this.activity.toggleFlag == 1 && this.activity.currentLength > this.activity.previousLength && this.activity.isSymbol != 1) {
                    // Pair branch: toggleFlag is still 1 here only when the previous letter is
                    // held in pending and the pair is a key. The pair's value goes into committed,
                    // and pending is dropped afterwards, replacing the single-letter output.
                    // Example: with consonant keys p→P and ph→F, typing "p" holds P, then typing
                    // "h" appends F and the preview shows " F ".
                    this.activity.lastTwo = this.activity.fullText.substring(this.activity.fullText.length() - 2, this.activity.fullText.length());
                    this.activity.charBeforeKey = this.activity.currentLength > 2 ? this.activity.fullText.substring(this.activity.fullText.length() - 3, this.activity.fullText.length() - 2) : "";
                    this.activity.pairBeforeKey = this.activity.currentLength > 3 ? this.activity.fullText.substring(this.activity.fullText.length() - 4, this.activity.fullText.length() - 2) : "";
                    // A vowel pair right after a consonant letter appends the sign map's value for
                    // the pair.
                    if (this.activity.vowelKeys.contains(this.activity.lastTwo) && this.activity.consonantKeys.contains(this.activity.charBeforeKey)) {
                        this.activity.shortKey = this.activity.lastTwo.substring(0, this.activity.lastTwo.length() - 1);
                        this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.keyMaps.get(signMapKey).get(this.activity.lastTwo)).toString();
                    } else if (this.activity.vowelKeys.contains(this.activity.lastTwo) && this.activity.consonantKeys.contains(this.activity.pairBeforeKey)) {
                        // A vowel pair after a two-letter consonant key removes the last committed
                        // character unless the pair starts with "a". An empty committed makes
                        // substring throw, which the catch below handles.
                        this.activity.shortKey = this.activity.lastTwo.substring(0, this.activity.lastTwo.length() - 1);
                        if (!this.activity.shortKey.equals("a")) {
                            this.activity.committed = this.activity.committed.substring(0, this.activity.committed.length() - 1);
                        }

                        this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.keyMaps.get(signMapKey).get(this.activity.lastTwo)).toString();
                    } else if (this.activity.consonantKeys.contains(this.activity.lastTwo)) {
                        // Consonant pair: if nothing was pending and the first letter alone is
                        // also a consonant key, the last two committed characters are removed
                        // before the pair's value is appended.
                        this.activity.baseKey = this.activity.lastTwo.substring(0, this.activity.lastTwo.length() - 1);
                        if (this.activity.pending.equals("") && this.activity.consonantKeys.contains(this.activity.baseKey)) {
                            this.activity.committed = this.activity.committed.substring(0, this.activity.committed.length() - 2);
                        }

                        this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.keyMaps.get(consonantMapKey).get(this.activity.lastTwo)).toString();
                        this.activity.changedFlag = 1;
                    } else if (this.activity.vowelKeyList.contains(this.activity.lastTwo)) {
                        // Vowel pair: one committed character is removed when nothing was pending
                        // and the first letter alone is a vowel key.
                        this.activity.baseVowelKey = this.activity.lastTwo.substring(0, this.activity.lastTwo.length() - 1);
                        if (this.activity.pending.equals("") && this.activity.vowelKeyList.contains(this.activity.baseVowelKey)) {
                            this.activity.committed = this.activity.committed.substring(0, this.activity.committed.length() - 1);
                        }

                        this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.keyMaps.get(vowelMapKey).get(this.activity.lastTwo)).toString();
                        this.activity.changedFlag = 1;
                    }

                    // Dropping pending discards the held single-letter output, and the cleared
                    // toggleFlag makes the next letter start fresh.
                    this.activity.pending = "";
                    this.activity.toggleFlag = 0;
                } else if (this.activity.toggleFlag == 0 && this.activity.isSymbol != 1) {
                    // lastTwo holds only the newest character here, while charBeforeKey and
                    // pairBeforeKey are the one and two characters before it.
                    this.activity.lastTwo = String.valueOf(editable.charAt(editable.length() - 1));
                    this.activity.charBeforeKey = this.activity.currentLength > 1 ? this.activity.fullText.substring(this.activity.fullText.length() - 2, this.activity.fullText.length() - 1) : "";
                    this.activity.pairBeforeKey = this.activity.currentLength > 2 ? this.activity.fullText.substring(this.activity.fullText.length() - 3, this.activity.fullText.length() - 1) : "";
                    // A vowel letter after a consonant letter, or after a two-letter consonant
                    // key, becomes a sign. One character is trimmed from committed when nothing is
                    // pending, otherwise from pending, and pending then holds the sign value.
                    if (this.activity.vowelKeys.contains(this.activity.lastTwo) && this.activity.consonantKeys.contains(this.activity.charBeforeKey)) {
                        if (this.activity.pending.length() == 0) {
                            this.activity.committed = this.activity.committed.substring(0, this.activity.committed.length() - 1);
                        } else {
                            this.activity.pending = this.activity.pending.substring(0, this.activity.pending.length() - 1);
                        }

                        this.activity.pending = this.activity.keyMaps.get(signMapKey).get(this.activity.lastTwo);
                    } else if (this.activity.vowelKeys.contains(this.activity.lastTwo) && this.activity.consonantKeys.contains(this.activity.pairBeforeKey)) {
                        if (this.activity.pending.length() == 0) {
                            this.activity.committed = this.activity.committed.substring(0, this.activity.committed.length() - 1);
                        } else {
                            this.activity.pending = this.activity.pending.substring(0, this.activity.pending.length() - 1);
                        }

                        this.activity.pending = this.activity.keyMaps.get(signMapKey).get(this.activity.lastTwo);
                    } else if (this.activity.consonantKeys.contains(this.activity.lastTwo)) {
                        // A plain consonant or vowel letter puts its mapped value in pending. A
                        // letter in no map leaves pending unchanged.
                        this.activity.pending = this.activity.keyMaps.get(consonantMapKey).get(this.activity.lastTwo);
                    } else if (this.activity.vowelKeyList.contains(this.activity.lastTwo)) {
                        this.activity.pending = this.activity.keyMaps.get(vowelMapKey).get(this.activity.lastTwo);
                    }

                    // The next added letter will now be tried as a pair with this one.
                    this.activity.toggleFlag = 1;
                }
            }
        } catch (Exception e) {
            // An exception, such as substring on an empty committed, is printed and skips the rest
            // of this block. The snapshot and previousLength updates below still run.
            e.printStackTrace();
        }

        if ((this.activity.committed != "" || this.activity.pending != "") && this.activity.currentLength != this.activity.previousLength) {
            // The preview wraps committed+pending in single spaces and is refreshed only when the
            // length changed.
            this.activity.previewView.setText(" " + this.activity.committed + this.activity.pending + " ");
        }

        if (this.activity.currentLength > this.activity.previousLength) {
            // One snapshot is stored per addition; a later deletion pops it.
            this.activity.history.add(new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.pending).toString());
        }

        if (this.activity.currentLength != this.activity.previousLength) {
            // The next call compares against previousLength to tell an addition from a deletion.
            this.activity.previousLength = this.activity.currentLength;
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
