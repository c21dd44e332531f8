/*
 * Runs the same transliteration as the text watcher over a whole string. The constructor calls
 * processText at once, which replays each prefix from empty to the full text through the
 * MainActivityT's shared state. Each pass updates the preview and history, and the last pass calls
 * finishText.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

import java.util.ArrayList;

final class TextComposer {
    /**
     * Each pass reads and writes this activity's fields, so the result depends on the history,
     * previousLength and flags left by earlier typing or composing.
     */
    final MainActivityT activity;

    TextComposer(MainActivityT activity, String text) {
        this.activity = activity;
        // Composition happens inside the constructor; a null text throws here.
        this.processText(text);
    }

    // Feeds the text in one character at a time, transliterating it as if it were being typed.
    private void processText(String text) {
        // Covers lengths 0 through text.length() inclusive, so "ab" yields "", "a", "ab". The
        // empty first prefix counts as a deletion when previousLength is above 0, and it pops one
        // snapshot. After that, previousLength is 0, so each later prefix adds exactly one
        // character.
        for(int length = 0; length <= text.length(); ++length) {
            String typed = text.substring(0, length);
            this.activity.isSymbol = 0;
            this.activity.currentLength = typed.length();
            this.activity.currentText = typed;
            String consonantMapKey = new StringBuilder(String.valueOf(this.activity.keyPrefix)).append("c").toString();
            String vowelMapKey = new StringBuilder(String.valueOf(this.activity.keyPrefix)).append("v").toString();
            String signMapKey = new StringBuilder(String.valueOf(this.activity.keyPrefix)).append("d").toString();
            // The key lists are rebuilt each pass. A missing keyMaps entry throws outside any try,
            // which aborts the whole composition before finishText.
            this.activity.consonantKeys = new ArrayList<String>(this.activity.keyMaps.get(consonantMapKey).keySet());
            this.activity.vowelKeyList = new ArrayList<String>(this.activity.keyMaps.get(vowelMapKey).keySet());
            this.activity.vowelKeys = new ArrayList<String>(this.activity.keyMaps.get(vowelMapKey).keySet());
            // Both flags are cleared when acted on, so each affects only the first pass that sees
            // it.
            if (this.activity.history.size() >= 4 && this.activity.removeFlag == 1) {
                this.activity.history.remove(this.activity.history.size() - 1);
                this.activity.history.remove(this.activity.history.size() - 1);
                this.activity.history.remove(this.activity.history.size() - 1);
                this.activity.history.remove(this.activity.history.size() - 1);
                this.activity.removeFlag = 0;
            }

            if (this.activity.resetFlag == 1) {
                this.activity.resetFlag = 0;
                this.activity.history.clear();
                this.activity.history.add(" ");
                this.activity.history.add(" ");
            }

            // Only the first, empty prefix can take this path, because later prefixes always grow
            // by one.
            if (this.activity.currentLength < this.activity.previousLength) {
                try {
                    if (this.activity.history.size() == 1) {
                        this.activity.committed = "";
                        this.activity.pending = "";
                    } else {
                        // Restores the snapshot taken before the newest one, dropping its pending
                        // part.
                        this.activity.committed = this.activity.history.get(this.activity.history.size() - 2).toString();
                        this.activity.pending = "";
                    }

                    this.activity.history.remove(this.activity.history.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (this.activity.toggleFlag == 1) {
                    this.activity.toggleFlag = 0;
                } else {
                    this.activity.toggleFlag = 1;
                }
            }

            try {
                if (this.activity.currentLength > this.activity.previousLength) {
                    if (this.activity.currentLength > 0 && this.activity.currentLength != this.activity.previousLength) {
                        // The newest character of the prefix; a non-letter is appended to
                        // committed unchanged after pending is flushed.
                        this.activity.lastChar = String.valueOf(typed.charAt(typed.length() - 1));
                    }

                    if (!this.activity.lastChar.matches("[a-zA-Z]") && this.activity.currentLength != this.activity.previousLength) {
                        if (this.activity.pending != "") {
                            this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.pending).toString();
                            this.activity.pending = "";
                        }

                        this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.lastChar).toString();
                        this.activity.isSymbol = 1;
                    } else {
                        this.activity.isSymbol = 0;
                    }

                    // Here fullText is the prefix itself rather than the content of an editable.
                    this.activity.fullText = typed;
                    // "" for a one-character prefix, so the first letter never pairs.
                    this.activity.lastTwo = this.activity.currentLength > 1 ? this.activity.fullText.substring(this.activity.fullText.length() - 2, this.activity.fullText.length()) : "";
                    if ((this.activity.vowelKeyList.contains(this.activity.lastTwo) || this.activity.consonantKeys.contains(this.activity.lastTwo) || this.activity.vowelKeys.contains(this.activity.lastTwo)) && this.activity.toggleFlag == 1 && this.activity.isSymbol != 1) {
                        this.activity.toggleFlag = 1;
                    }

                    // When the pair is no key, the held pending output is appended to committed
                    // and the newest letter is converted alone below.
                    if (!this.activity.vowelKeyList.contains(this.activity.lastTwo) && !this.activity.consonantKeys.contains(this.activity.lastTwo) && !this.activity.vowelKeys.contains(this.activity.lastTwo) && this.activity.isSymbol != 1) {
                        this.activity.toggleFlag = 0;
                        this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.pending).toString();
                        this.activity.pending = "";
                    }

                    this.activity.changedFlag = 0;
                    // The two-character branch runs when the previous character is still held. For
                    // fullText "abcd", lastTwo is "cd", charBeforeKey is "b" and pairBeforeKey is "ab".
                    if (this.activity.currentLength > 1 && this.activity.toggleFlag == 1 && this.activity.currentLength > this.activity.previousLength && this.activity.isSymbol != 1) {
                        // Example: with consonant keys p→P and ph→F, the prefix "p" holds P in
                        // pending, and "ph" appends F to committed, so "ph" composes to F.
                        this.activity.lastTwo = this.activity.fullText.substring(this.activity.fullText.length() - 2, this.activity.fullText.length());
                        this.activity.charBeforeKey = this.activity.currentLength > 2 ? this.activity.fullText.substring(this.activity.fullText.length() - 3, this.activity.fullText.length() - 2) : "";
                        this.activity.pairBeforeKey = this.activity.currentLength > 3 ? this.activity.fullText.substring(this.activity.fullText.length() - 4, this.activity.fullText.length() - 2) : "";
                        if (this.activity.vowelKeys.contains(this.activity.lastTwo) && this.activity.consonantKeys.contains(this.activity.charBeforeKey)) {
                            this.activity.shortKey = this.activity.lastTwo.substring(0, this.activity.lastTwo.length() - 1);
                            this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.keyMaps.get(signMapKey).get(this.activity.lastTwo)).toString();
                        } else if (this.activity.vowelKeys.contains(this.activity.lastTwo) && this.activity.consonantKeys.contains(this.activity.pairBeforeKey)) {
                            this.activity.shortKey = this.activity.lastTwo.substring(0, this.activity.lastTwo.length() - 1);
                            // Unless the vowel pair starts with "a", the last committed character
                            // is removed before the sign value is appended.
                            if (!this.activity.shortKey.equals("a")) {
                                this.activity.committed = this.activity.committed.substring(0, this.activity.committed.length() - 1);
                            }

                            this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.keyMaps.get(signMapKey).get(this.activity.lastTwo)).toString();
                        } else if (this.activity.consonantKeys.contains(this.activity.lastTwo)) {
                            // Consonant pair: when nothing is pending and the first letter alone
                            // is a consonant key, two committed characters are removed before the
                            // pair's value is added.
                            this.activity.baseKey = this.activity.lastTwo.substring(0, this.activity.lastTwo.length() - 1);
                            if (this.activity.pending.equals("") && this.activity.consonantKeys.contains(this.activity.baseKey)) {
                                this.activity.committed = this.activity.committed.substring(0, this.activity.committed.length() - 2);
                            }

                            this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.keyMaps.get(consonantMapKey).get(this.activity.lastTwo)).toString();
                            this.activity.changedFlag = 1;
                        } else if (this.activity.vowelKeyList.contains(this.activity.lastTwo)) {
                            // Vowel pair: one committed character is removed when nothing is
                            // pending and the first letter alone is a vowel key.
                            this.activity.baseVowelKey = this.activity.lastTwo.substring(0, this.activity.lastTwo.length() - 1);
                            if (this.activity.pending.equals("") && this.activity.vowelKeyList.contains(this.activity.baseVowelKey)) {
                                this.activity.committed = this.activity.committed.substring(0, this.activity.committed.length() - 1);
                            }

                            this.activity.committed = new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.keyMaps.get(vowelMapKey).get(this.activity.lastTwo)).toString();
                            this.activity.changedFlag = 1;
                        }

                        // The held single-letter output is discarded, and the next letter starts
                        // fresh.
                        this.activity.pending = "";
                        this.activity.toggleFlag = 0;
                    } else if (this.activity.toggleFlag == 0 && this.activity.isSymbol != 1) {
                        this.activity.lastTwo = String.valueOf(typed.charAt(typed.length() - 1));
                        this.activity.charBeforeKey = this.activity.currentLength > 1 ? this.activity.fullText.substring(this.activity.fullText.length() - 2, this.activity.fullText.length() - 1) : "";
                        this.activity.pairBeforeKey = this.activity.currentLength > 2 ? this.activity.fullText.substring(this.activity.fullText.length() - 3, this.activity.fullText.length() - 1) : "";
                        // A vowel after a consonant letter or a two-letter consonant key becomes a
                        // sign. One character is trimmed from committed when nothing is pending,
                        // otherwise from pending, and pending then holds the sign value.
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
                            // A plain consonant or vowel letter puts its mapped value in pending;
                            // an unmapped letter leaves pending as it was.
                            this.activity.pending = this.activity.keyMaps.get(consonantMapKey).get(this.activity.lastTwo);
                        } else if (this.activity.vowelKeyList.contains(this.activity.lastTwo)) {
                            this.activity.pending = this.activity.keyMaps.get(vowelMapKey).get(this.activity.lastTwo);
                        }

                        // The next prefix's newest letter will be tried as a pair with this one.
                        this.activity.toggleFlag = 1;
                    }
                }
            } catch (Exception e) {
                // The error is printed and the pass continues, so a failed prefix still stores a
                // snapshot and advances previousLength.
                e.printStackTrace();
            }

            if ((this.activity.committed != "" || this.activity.pending != "") && this.activity.currentLength != this.activity.previousLength) {
                this.activity.previewView.setText(" " + this.activity.committed + this.activity.pending + " ");
            }

            // This refresh runs on every pass, even when both parts are empty, in which case the
            // preview shows two spaces.
            this.activity.previewView.setText(" " + this.activity.committed + this.activity.pending + " ");
            if (this.activity.currentLength > this.activity.previousLength) {
                // Composing "ab" from an empty previous length stores two snapshots, one per added
                // character.
                this.activity.history.add(new StringBuilder(String.valueOf(this.activity.committed)).append(this.activity.pending).toString());
            }

            if (this.activity.currentLength != this.activity.previousLength) {
                this.activity.previousLength = this.activity.currentLength;
            }

            // Only the final prefix equals text. For an empty text that is the first and only
            // pass, so finishText runs once when the loop completes.
            if (typed.equals(text)) {
                this.activity.finishText();
            }
        }

    }
}
