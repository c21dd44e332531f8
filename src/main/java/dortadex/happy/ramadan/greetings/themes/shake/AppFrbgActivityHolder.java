/*
 * Keeps a reference to an AppFrbgSimpleActivity as a ColorChangeListener and adds no behavior of
 * its own.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

final class AppFrbgActivityHolder implements com.ktmt.vlcamera.editor.tools.ColorChangeListener {
    final AppFrbgSimpleActivity activity;

    AppFrbgActivityHolder(AppFrbgSimpleActivity activity) {
        this.activity = activity;
    }
}
