/*
 * A plain, mutable holder for an integer x and y coordinate pair.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

final class Point {

    int x;
    int y;
}
