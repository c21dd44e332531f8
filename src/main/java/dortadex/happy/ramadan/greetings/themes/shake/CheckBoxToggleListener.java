package dortadex.happy.ramadan.greetings.themes.shake;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxToggleListener implements View.OnClickListener {
    final ChoiceHolder owner;
    CheckBoxToggleListener(ChoiceHolder choiceholder) {
        this.owner = choiceholder;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkbox = (CheckBox)v;
        // The view id doubles as an index into checkedItems. Any id outside 0..length-1 makes the
        // lookup throw.
        int id = checkbox.getId();
        // the box id indexes the stored checked state; flip it and mirror it on the box
        if (owner.parent.checkedItems[id]) {
            checkbox.setChecked(false);
            owner.parent.checkedItems[id] = false;
        }
        else {
            checkbox.setChecked(true);
            owner.parent.checkedItems[id] = true;
        }
    }
}
